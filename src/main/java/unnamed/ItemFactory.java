package unnamed;

import android.widget.RemoteViews;

import com.jalnezo.widget.picture.PictureStyle3Widget;

/**
 * Gallery item factory that builds each item's container through
 * PictureStyle3Widget.createContainer from the item string; index and kind do not change the
 * result.
 */
public final class ItemFactory implements ImageGallery.Factory<String> {
  public final int kind;
  public final RenderContext res;

  public ItemFactory(int kind, RenderContext res) {
    this.kind = kind;
    this.res = res;
  }

  @Override
  public RemoteViews create(int index, String item) {
    return PictureStyle3Widget.createContainer(res, 0, item);
  }
}
