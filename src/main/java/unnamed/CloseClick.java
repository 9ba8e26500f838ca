package unnamed;

/**
 * ButtonClick fixed to kind 0; clicking only dismisses the dialog.
 */
public final class CloseClick extends ButtonClick {
  public CloseClick() {
    super(0);
  }
}
