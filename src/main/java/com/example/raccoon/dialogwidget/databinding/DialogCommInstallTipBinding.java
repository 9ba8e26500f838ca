/*
 * Inflates the install tip dialog layout and keeps only its root view, exposing no child views.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

public final class DialogCommInstallTipBinding {
  private final View root;

  private DialogCommInstallTipBinding(View root) {
    this.root = root;
  }

  public static DialogCommInstallTipBinding inflate(LayoutInflater inflater) {
    return new DialogCommInstallTipBinding(inflater.inflate(R.layout.dialog_comm_install_tip, null, false));
  }

  public View getRoot() {
    return root;
  }
}
