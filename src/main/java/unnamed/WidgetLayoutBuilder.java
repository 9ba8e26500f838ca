/*
 * Builds the remote-views tree of a widget layout in its constructor. It starts with a root
 * relative layout, then calls ViewUpdater helpers in a chain, each taking the previous view and
 * its id and returning the next view: wgt_view_layout, chip_bg_img, head_img, content_tv and
 * wgt_top_layout. The resulting views are kept in fields, and getContext returns the LayoutViews
 * passed in.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class WidgetLayoutBuilder implements PictureItem {

    public final LayoutViews context;

    public RVRelativeLayout rootLayout;
    public RVRelativeLayout wgtViewLayout;
    public RVImageView chipBgImage;
    public RVImageView headImage;
    public RVTextView contentText;
    public RVFrameLayout topLayout;

    public WidgetLayoutBuilder(LayoutViews context) {
        // viewMap is local, so the id-to-view entries gathered here are lost when the constructor
        // returns; only the fields keep the views.
        HashMap viewMap = new HashMap<>();

        this.context = context;
        rootLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = ViewUpdater.putAndCreateRelativeLayout(viewMap, R.id.parent_layout, rootLayout, context, R.id.wgt_view_layout);
        chipBgImage = ViewUpdater.putAndCreateImageView(viewMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.chip_bg_img);
        headImage = ViewUpdater.putAndCreateImageView(viewMap, R.id.chip_bg_img, chipBgImage, context, R.id.head_img);
        contentText = ViewUpdater.putAndCreateTextView(viewMap, R.id.head_img, headImage, context, R.id.content_tv);
        topLayout = ViewUpdater.putAndCreateFrameLayout(viewMap, R.id.content_tv, contentText, context, R.id.wgt_top_layout);
        // The last view has no following helper call that takes it, so it is put into the map here
        // under its own id.
        viewMap.put(R.id.wgt_top_layout, topLayout);
    }

    @Override
    public LayoutViews getContext() {
        return context;
    }
}
