/*
 * Supplies the SQL that deletes widget_store rows whose serial_id matches the single bound
 * parameter.
 */
package unnamed;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

public final class DeleteBySerialIdQuery extends SqlStatement {
    public DeleteBySerialIdQuery(WidgetDatabase widgetDatabase) {
        super(widgetDatabase);
    }

    @Override
    public final String getSql() {
        return "delete from widget_store where serial_id=?";
    }
}
