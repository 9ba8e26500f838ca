package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

/**
 * Wraps a row layout's left frame, right frame and image. Each is looked up by a fixed id in the
 * given LayoutViews, which must contain all three.
 */
public class FirstImageRow {
  public final LayoutViews root;
  public final RVFrameLayout frameLeft;
  public final RVFrameLayout frameRight;
  public final RVImageView image;

  public FirstImageRow(LayoutViews views, int kind) {
    root = views;
    frameLeft = new RVFrameLayout(views, R.id.frame_left);
    frameRight = new RVFrameLayout(views, R.id.frame_right);
    image = new RVImageView(views, R.id.row_img);
  }
}
