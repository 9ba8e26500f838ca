/*
 * Background color row. The value text shows the stored "bg_color" as eight-digit hex ARGB, or
 * nothing if it is unset, and a tap opens a ColorPickerPanel.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import unnamed.ColorPickListener;
import unnamed.ColorPickerPanel;
import unnamed.WidgetFeature;

public class CommBgColorFeature extends WidgetFeature {
  @Override
  public String getTitle() {
    return "背景颜色";
  }

  @Override
  public String getValueText() {
    Integer color = getStyle().get(null, Integer.class, "bg_color");
    // For example, 0xFF336699 is shown as #FF336699; %08X pads shorter values with leading zeros.
    return color == null ? "" : String.format("#%08X", color);
  }

  @Override
  public void onBindView(View row) {
    row.setOnClickListener(view -> new ColorPickerPanel(getContext(), new ColorPickListener(this, 0)).show());
  }
}
