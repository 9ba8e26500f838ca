/*
 * Color row for "template_color_2". The row and its value view each get a
 * TemplateColorClickListener, built with 1 and 0 respectively. The value text shows a default
 * label when the color is unset, or otherwise the hex color followed by a reset label.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import unnamed.TemplateColorClickListener;
import unnamed.WidgetFeature;

public class CommTemplateColor2Feature extends WidgetFeature {
  @Override
  public String getTitle() {
    return "颜色";
  }

  @Override
  public String getValueText() {
    Integer color = getStyle().get(null, Integer.class, "template_color_2");
    return color == null ? "默认" : String.format("#%08X  恢复默认", color);
  }

  @Override
  public void onBindView(View row) {
    row.setOnClickListener(new TemplateColorClickListener(this, 1));
    // valueView is not declared in this class and must already exist when onBindView runs.
    valueView.setOnClickListener(new TemplateColorClickListener(this, 0));
  }
}
