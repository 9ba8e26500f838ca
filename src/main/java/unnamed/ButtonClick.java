/*
 * Dialog button listener that dismisses the dialog; kind is stored, but onClick ignores it.
 */
package unnamed;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public class ButtonClick implements CommAlertDialog.OnClickListener {
  public final int kind;

  public ButtonClick(int kind) {
    this.kind = kind;
  }

  @Override
  public void onClick(CommAlertDialog dialog) {
    dialog.dismiss();
  }
}
