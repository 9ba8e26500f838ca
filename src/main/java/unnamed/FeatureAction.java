package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * Dialog listener that closes the dialog and then, from the feature's context, asks the system to
 * enable Bluetooth.
 */
public class FeatureAction implements CommAlertDialog.OnClickListener {
  public final WidgetFeature feature;

  public FeatureAction(int kind, WidgetFeature feature) {
    this.feature = feature;
  }

  @Override
  public void onClick(CommAlertDialog dialog) {
    dialog.dismiss();
    feature.getContext().startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
  }
}
