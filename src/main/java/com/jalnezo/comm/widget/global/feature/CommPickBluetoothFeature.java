/*
 * Lets the user pick one of the already bonded Bluetooth devices from a sheet and stores its
 * hardware address under the "bluetooth_device" key. hasBluetoothPermission checks
 * BLUETOOTH_CONNECT, which Android 12 and later require for getBondedDevices and getName.
 * pickDevice does not check it itself, so it should be called only once the permission is granted.
 */
package com.jalnezo.comm.widget.global.feature;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickFeature;
import unnamed.SimpleSheetDialog;

public class CommPickBluetoothFeature extends ClickFeature {
  public CommPickBluetoothFeature() {
    super("蓝牙设备", "bluetooth_device", 22);
  }

  public static boolean hasBluetoothPermission(Context context) {
    return context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
  }

  public void pickDevice() {
    // Copied from the bonded set into a list, so sheet positions map to devices by index.
    List<BluetoothDevice> devices = new ArrayList<>(BluetoothAdapter.getDefaultAdapter().getBondedDevices());
    CharSequence[] names = new CharSequence[devices.size()];
    for (int i = 0; i < names.length; i++) {
      // getName can return null; the sheet row is then given no label.
      names[i] = devices.get(i).getName();
    }
    new SimpleSheetDialog(getContext(), names, which -> notifyStyle(key, devices.get(which).getAddress())).show();
  }
}
