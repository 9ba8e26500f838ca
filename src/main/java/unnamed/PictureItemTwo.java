/*
 * PictureSlot subclass adding nothing; it binds picture_img in the given LayoutViews.
 */
package unnamed;

public final class PictureItemTwo extends PictureSlot {
  public PictureItemTwo(LayoutViews views) {
    super(views);
  }
}
