/*
 * Adapts PictureStyle4Widget.createItem to the gallery's Factory interface by capturing the
 * widget, render context, width and padding once.
 */
package unnamed;

import android.widget.RemoteViews;

import com.jalnezo.widget.picture.PictureStyle4Widget;

public final class PictureItemFactory implements ImageGallery.Factory<PictureItem> {
  public final PictureStyle4Widget widget;
  public final RenderContext res;
  public final int width;
  public final int padding;

  public PictureItemFactory(PictureStyle4Widget widget, RenderContext res, int width, int padding) {
    this.widget = widget;
    this.res = res;
    this.width = width;
    this.padding = padding;
  }

  /**
   * Each call adds the item's index and the item to the captured values and returns the
   * RemoteViews that createItem builds.
   */
  @Override
  public RemoteViews create(int index, PictureItem item) {
    return PictureStyle4Widget.createItem(widget, res, width, padding, index, item);
  }
}
