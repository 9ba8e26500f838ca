/*
 * Exposes an item's LayoutViews; getRemoteViews by default returns that same object typed as
 * RenderedViews.
 */
package unnamed;

public interface PictureItem {
  LayoutViews getContext();

  default RenderedViews getRemoteViews() {
    return getContext();
  }
}
