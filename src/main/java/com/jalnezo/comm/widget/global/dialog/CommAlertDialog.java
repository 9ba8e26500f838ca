/*
 * Chainable wrapper around an AppCompatDialog inflated from one alert layout. Each setter changes
 * a view in that layout and returns this, so calls chain until show(). Setting a title, message or
 * button text also makes that view visible, so views that are never set keep the visibility the
 * layout gives them. The two button listeners are wired once in the constructor and read the first
 * and second fields at click time, so listeners may be set before or after show(). Each listener
 * receives this wrapper and must call dismiss itself if the dialog should close.
 */
package com.jalnezo.comm.widget.global.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.example.raccoon.dialogwidget.R;

public class CommAlertDialog {
  public enum BtnStyle { SOLID, STROKE }

  public interface OnClickListener {
    void onClick(CommAlertDialog dialog);
  }

  /**
   * Exposed directly; setCancelable, setCanceledOnTouchOutside, show and dismiss all forward to
   * it.
   */
  public final AppCompatDialog dialog;
  private final View root;
  private OnClickListener first;
  private OnClickListener second;

  /**
   * forInput switches the window to SOFT_INPUT_ADJUST_RESIZE, so the soft keyboard resizes the
   * dialog rather than overlapping it.
   */
  public CommAlertDialog(Context context, boolean forInput) {
    dialog = new AppCompatDialog(context);
    root = LayoutInflater.from(context).inflate(R.layout.dialog_comm_alert, null);
    dialog.setContentView(root);
    if (forInput) {
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    // The lambdas read the listener fields on each click instead of capturing their values now.
    button(R.id.alert_first).setOnClickListener(view -> first.onClick(this));
    button(R.id.alert_second).setOnClickListener(view -> second.onClick(this));
  }

  /**
   * Looks up any TextView in the alert layout by id; used for the title and message as well as the
   * two buttons.
   */
  private TextView button(int id) {
    return root.findViewById(id);
  }

  /**
   * Sets the text and forces VISIBLE, so a view the layout hides appears once it is given text.
   */
  private CommAlertDialog text(int id, CharSequence text) {
    button(id).setText(text);
    button(id).setVisibility(View.VISIBLE);
    return this;
  }

  public Context getContext() {
    return dialog.getContext();
  }

  public CommAlertDialog setTitle(String title) {
    return text(R.id.alert_title, title);
  }

  /**
   * Resolves the resource id through the dialog's context, then follows the String path.
   */
  public CommAlertDialog setTitle(int title) {
    return setTitle(getContext().getString(title));
  }

  /**
   * Alias of setTitle(String).
   */
  public CommAlertDialog setTitleText(String title) {
    return setTitle(title);
  }

  /**
   * Changes only the color; it does not make a hidden title visible.
   */
  public CommAlertDialog setTitleColor(int color) {
    button(R.id.alert_title).setTextColor(color);
    return this;
  }

  public CommAlertDialog setMessage(int message) {
    return text(R.id.alert_message, getContext().getString(message));
  }

  /**
   * Alias of setMessage(int).
   */
  public CommAlertDialog setMsgText(int message) {
    return setMessage(message);
  }

  /**
   * Adds to the content container on every call, so calling it twice stacks two views.
   */
  public CommAlertDialog setContentView(View view) {
    ((ViewGroup) root.findViewById(R.id.alert_content)).addView(view);
    return this;
  }

  /**
   * Uses GONE rather than INVISIBLE, so a hidden edit field takes no space.
   */
  public CommAlertDialog showEditText(boolean show) {
    getEditText().setVisibility(show ? View.VISIBLE : View.GONE);
    return this;
  }

  /**
   * Looked up on each call; the layout holds one such view.
   */
  public EditText getEditText() {
    return root.findViewById(R.id.alert_edit);
  }

  public CommAlertDialog setCancelable(boolean cancelable) {
    dialog.setCancelable(cancelable);
    return this;
  }

  public CommAlertDialog setCanceledOnTouchOutside(boolean cancel) {
    dialog.setCanceledOnTouchOutside(cancel);
    return this;
  }

  public CommAlertDialog setFirstBtnText(String text) {
    return text(R.id.alert_first, text);
  }

  public CommAlertDialog setFirstBtnText(int text) {
    return setFirstBtnText(getContext().getString(text));
  }

  public CommAlertDialog setSecondlyBtnText(String text) {
    return text(R.id.alert_second, text);
  }

  public CommAlertDialog setSecondlyBtnText(int text) {
    return setSecondlyBtnText(getContext().getString(text));
  }

  public CommAlertDialog setFirstBtnOnClickEvent(OnClickListener listener) {
    first = listener;
    return this;
  }

  public CommAlertDialog setSecondlyBtnOnClickEvent(OnClickListener listener) {
    second = listener;
    return this;
  }

  /**
   * Sets the text first, which makes the button visible, then stores the listener.
   */
  public CommAlertDialog setFirstBtn(String text, OnClickListener listener) {
    return setFirstBtnText(text).setFirstBtnOnClickEvent(listener);
  }

  public CommAlertDialog setFirstBtn(int text, OnClickListener listener) {
    return setFirstBtnText(text).setFirstBtnOnClickEvent(listener);
  }

  public CommAlertDialog setSecondlyBtn(String text, OnClickListener listener) {
    return setSecondlyBtnText(text).setSecondlyBtnOnClickEvent(listener);
  }

  public CommAlertDialog setSecondlyBtn(int text, OnClickListener listener) {
    return setSecondlyBtnText(text).setSecondlyBtnOnClickEvent(listener);
  }

  public CommAlertDialog setFirstBtnStyle(BtnStyle style) {
    return style(R.id.alert_first, style);
  }

  public CommAlertDialog setSecondlyBtnStyle(BtnStyle style) {
    return style(R.id.alert_second, style);
  }

  /**
   * SOLID fills the button with the accent color and uses white text; STROKE clears the background
   * and uses the accent color for the text.
   */
  private CommAlertDialog style(int id, BtnStyle style) {
    button(id).setBackgroundColor(style == BtnStyle.SOLID ? 0xFF1E88E5 : Color.TRANSPARENT);
    button(id).setTextColor(style == BtnStyle.SOLID ? Color.WHITE : 0xFF1E88E5);
    return this;
  }

  /**
   * Returns this, so the wrapper can be kept from the same chain that shows it.
   */
  public CommAlertDialog show() {
    dialog.show();
    return this;
  }

  public void dismiss() {
    dialog.dismiss();
  }
}
