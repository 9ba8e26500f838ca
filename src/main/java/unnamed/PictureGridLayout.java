/*
 * Binds remote-view wrappers for the parent, background and picture-row layouts to one LayoutViews
 * object.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

public final class PictureGridLayout {
  public final LayoutViews remoteViews;
  public final RVRelativeLayout relative;
  public final RVFrameLayout frame;
  public final RVLinearLayout linear;

  /**
   * Each wrapper is built on the same views object, each with its own fixed view id.
   */
  public PictureGridLayout(LayoutViews views, int kind) {
    remoteViews = views;
    relative = new RVRelativeLayout(views, R.id.parent_layout);
    frame = new RVFrameLayout(views, R.id.bg_layout);
    linear = new RVLinearLayout(views, R.id.picture_row);
  }
}
