/*
 * FirstImageRow subclass adding no behaviour; both arguments pass straight to the superclass.
 */
package unnamed;

public final class SecondImageRow extends FirstImageRow {
  public SecondImageRow(LayoutViews views, int kind) {
    super(views, kind);
  }
}
