/*
 * View binding for the version-updated dialog layout; it exposes only the view with id
 * version_confirm as confirm. It has the static inflate(LayoutInflater) and getRoot() pair that
 * BaseAppActivity's reflection calls.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

public final class DialogVersionUpdatedBinding {
  private final View root;
  public final View confirm;

  private DialogVersionUpdatedBinding(View root) {
    this.root = root;
    confirm = root.findViewById(R.id.version_confirm);
  }

  public static DialogVersionUpdatedBinding inflate(LayoutInflater inflater) {
    return new DialogVersionUpdatedBinding(inflater.inflate(R.layout.dialog_version_updated, null, false));
  }

  public View getRoot() {
    return root;
  }
}
