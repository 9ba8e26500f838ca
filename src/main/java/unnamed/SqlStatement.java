/*
 * Base for SQL statements: subclasses supply getSql, and compile turns that text into an
 * SQLiteStatement.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

public abstract class SqlStatement {
  public final WidgetDatabase database;

  public SqlStatement(WidgetDatabase database) {
    this.database = database;
  }

  public abstract String getSql();

  /**
   * Compiles against the writable database on every call, with nothing cached.
   */
  public SQLiteStatement compile() {
    return database.getWritableDatabase().compileStatement(getSql());
  }
}
