/*
 * Prompt dialog that shows the install-widget tip and gives its OK button the listener returned by
 * stepListener. The static onStepClick opens the home screen as a new task. Subclasses change what
 * the button does by overriding stepListener.
 */
package com.jalnezo.comm.widget.global.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.example.raccoon.dialogwidget.R;

import unnamed.ClickHandler;

public class AddWgtStepCommDialog extends AppCompatDialog {
  public AddWgtStepCommDialog(Context context) {
    super(context);
    setContentView(R.layout.dialog_prompt);
    ((TextView) findViewById(R.id.prompt_message)).setText(R.string.install_widget_tip);
    ((TextView) findViewById(R.id.prompt_ok)).setText("去桌面添加");
    findViewById(R.id.prompt_ok).setOnClickListener(stepListener());
  }

  /**
   * Called from the constructor, so an override runs before any subclass fields are assigned.
   */
  protected View.OnClickListener stepListener() {
    return new ClickHandler(10, getContext());
  }

  public static void onStepClick(Context context, View view) {
    // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
    context.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
