package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;

/**
 * Wraps the container views of one inflated layout so that rendering code can reach each one by
 * field: root, background, square, gravity and row container.
 */
public final class ContainerLayout {
  public final LayoutViews remoteViews;
  public final RVFrameLayout rootView;
  public final RVFrameLayout rootFrame;
  public final RVFrameLayout visibilityView;
  public final RVLinearLayout gravityView;
  public final RVLinearLayout rowContainer;

  /**
   * The layout behind views must contain all five ids.
   */
  public ContainerLayout(LayoutViews views, int kind) {
    remoteViews = views;
    rootView = new RVFrameLayout(views, R.id.parent_layout);
    rootFrame = new RVFrameLayout(views, R.id.bg_layout);
    visibilityView = new RVFrameLayout(views, R.id.square_layout);
    gravityView = new RVLinearLayout(views, R.id.gravity_layout);
    rowContainer = new RVLinearLayout(views, R.id.row_container);
  }
}
