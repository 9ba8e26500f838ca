package unnamed;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * Turns off the tip_install_widget flag in AppSettings.prefs, which must already be initialised,
 * and then closes the dialog.
 */
public final class DontShowAgainClick implements CommAlertDialog.OnClickListener {
  @Override
  public void onClick(CommAlertDialog dialog) {
    AppSettings.prefs.edit().putBoolean("tip_install_widget", false).apply();
    dialog.dismiss();
  }
}
