package unnamed;

/**
 * ButtonClick fixed to kind 0, so clicking just dismisses the dialog.
 */
public final class CancelAction extends ButtonClick {
  public CancelAction() {
    super(0);
  }
}
