package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.xxxlin.core.utils.ToastUtils;

/**
 * Confirms a text-edit dialog for a ClickFeature by writing the entered text into the feature's
 * style under its key.
 */
public class EditConfirmAction implements CommAlertDialog.OnClickListener {
  public final int kind;
  public final ClickFeature feature;
  public final CommAlertDialog dialog;

  public EditConfirmAction(int kind, ClickFeature feature, CommAlertDialog dialog) {
    this.kind = kind;
    this.feature = feature;
    this.dialog = dialog;
  }

  @Override
  public void onClick(CommAlertDialog alert) {
    String text = alert.getEditText().getText().toString();
    try {
      // Kind 8 stores a Float, so "1.5" saves 1.5. Text that cannot be parsed shows a toast and
      // leaves the dialog open for correction.
      feature.notifyStyle(feature.key, kind == 8 ? (Object) Float.valueOf(text) : text);
    } catch (NumberFormatException e) {
      ToastUtils.show(R.string.number_invalid);
      return;
    }
    alert.dismiss();
  }
}
