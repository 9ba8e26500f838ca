/*
 * Builds one remote-views linear layout while constructing, picking its view id by kind: kind 0
 * yields the wrap_vip_tips layout and any other value the parent_layout one, and the layout is
 * stored in viewMap under that same id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;

import java.util.HashMap;

public final class LinearLayoutBuilder implements PictureItem {
    public final LayoutViews context;

    public RVLinearLayout layout;

    public final int kind;

    public final HashMap viewMap;

    public LinearLayoutBuilder(LayoutViews context, int kind) {
        this.kind = kind;
        viewMap = new HashMap<>();
        this.context = context;
        // Runs last because buildViews reads both viewMap and context; calling it again would
        // replace layout and overwrite the map entry.
        buildViews();
    }

    @Override
    public LayoutViews getContext() {
        return context;
    }

    public final void buildViews() {
        switch (kind) {
            default: {
                layout = new RVLinearLayout(context, R.id.parent_layout);
                viewMap.put(R.id.parent_layout, layout);
                break;
            }
            case 0: {
                layout = new RVLinearLayout(context, R.id.wrap_vip_tips);
                viewMap.put(R.id.wrap_vip_tips, layout);
                break;
            }
        }
    }
}
