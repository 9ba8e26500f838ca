/*
 * PictureSlot subclass adding nothing; it binds picture_img in the given LayoutViews.
 */
package unnamed;

public final class PictureItemOne extends PictureSlot {
  public PictureItemOne(LayoutViews views) {
    super(views);
  }
}
