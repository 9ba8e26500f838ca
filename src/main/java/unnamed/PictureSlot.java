/*
 * Base picture slot that keeps its LayoutViews and binds an image wrapper to picture_img in it.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

public abstract class PictureSlot implements PictureItem {
  public final LayoutViews views;
  public final RVImageView imageView;

  PictureSlot(LayoutViews views) {
    this.views = views;
    this.imageView = new RVImageView(views, R.id.picture_img);
  }

  /**
   * Returns the views, which PictureItem.getRemoteViews also hands back typed as RenderedViews.
   */
  @Override
  public LayoutViews getContext() {
    return views;
  }
}
