package com.jalnezo.comm.widget.global.feature;

import unnamed.WidgetStyle;

public class CommBgRadiusFeature extends CommTemplateProgress0Feature {
  public CommBgRadiusFeature(Object kind) {
    super("背景圆角", "bg_radius", 0, 0, 30, true);
  }

  public static int getRadius(WidgetStyle style) {
    return style.get(0, Integer.class, "bg_radius");
  }
}
