package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeAdapter;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * Dialog button that closes the dialog and then, through LinkOpener, opens one of three link
 * strings chosen by kind.
 */
public final class LinkClick implements CommAlertDialog.OnClickListener {
  private static final int[] PAGES = {R.string.url_update, R.string.url_first_use, R.string.url_faq};
  public final HomeAdapter.Callback callback;
  public final int kind;

  public LinkClick(HomeAdapter.Callback callback, int kind) {
    this.callback = callback;
    this.kind = kind;
  }

  @Override
  public void onClick(CommAlertDialog dialog) {
    dialog.dismiss();
    // kind indexes PAGES, so only 0, 1 and 2 are valid; kind 2 opens the url_faq string.
    LinkOpener.open(dialog.getContext(), dialog.getContext().getString(PAGES[kind]), null);
  }
}
