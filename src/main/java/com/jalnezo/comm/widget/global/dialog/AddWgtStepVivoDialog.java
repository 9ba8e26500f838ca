/*
 * Same prompt dialog, but the button's handler is built with the dialog itself, and this
 * onStepClick opens the home screen and then dismisses the dialog.
 */
package com.jalnezo.comm.widget.global.dialog;

import android.content.Context;
import android.view.View;

import unnamed.ClickHandler;

public class AddWgtStepVivoDialog extends AddWgtStepCommDialog {
  public AddWgtStepVivoDialog(Context context) {
    super(context);
  }

  @Override
  protected View.OnClickListener stepListener() {
    return new ClickHandler(11, this);
  }

  public static void onStepClick(AddWgtStepVivoDialog dialog, View view) {
    // Opens the home screen first, then dismisses, using the dialog's context.
    AddWgtStepCommDialog.onStepClick(dialog.getContext(), view);
    dialog.dismiss();
  }
}
