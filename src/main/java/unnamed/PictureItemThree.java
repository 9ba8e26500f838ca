/*
 * PictureSlot subclass adding nothing; it binds picture_img in the given LayoutViews.
 */
package unnamed;

public final class PictureItemThree extends PictureSlot {
  public PictureItemThree(LayoutViews views) {
    super(views);
  }
}
