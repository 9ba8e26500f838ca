package unnamed;

import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;

import java.util.List;

/**
 * Gallery layout whose Factory turns each item into remote views, appended to the gallery
 * container in list order. setItems never clears the container first, so calling it twice adds the
 * items twice.
 */
public final class ImageGallery<T> extends LayoutViews {
  public interface Factory<T> {
    RemoteViews create(int index, T item);
  }

  public final Factory<T> factory;

  public ImageGallery(RenderContext res, Factory<T> factory, int columns, int rows) {
    super(res, R.layout.appwidget_gallery);
    this.factory = factory;
  }

  public void setItems(List<T> items) {
    for (int i = 0; i < items.size(); i++) {
      addView(R.id.gallery_layout, factory.create(i, items.get(i)));
    }
  }
}
