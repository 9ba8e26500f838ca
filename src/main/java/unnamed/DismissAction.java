package unnamed;

/**
 * ButtonClick with a kind chosen by the caller; clicking only dismisses the dialog.
 */
public final class DismissAction extends ButtonClick {
  public DismissAction(int kind) {
    super(kind);
  }
}
