/*
 * On/off switch stored under "square". The value text shows the current state, and each tap stores
 * the opposite of it, with false assumed when the key is unset.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import unnamed.WidgetFeature;
import unnamed.WidgetStyle;

public class CommSquareFeature extends WidgetFeature {
  public static boolean getSquare(WidgetStyle style, boolean def) {
    return style.get(def, Boolean.class, "square");
  }

  @Override
  public String getTitle() {
    return "方形";
  }

  @Override
  public String getValueText() {
    return getSquare(getStyle(), false) ? "开" : "关";
  }

  @Override
  public void onBindView(View row) {
    // Reads the current value at tap time, so two taps in a row return it to where it started.
    row.setOnClickListener(view -> notifyStyle("square", !getSquare(getStyle(), false)));
  }
}
