/*
 * Seek bar from 0 to 30 for "bg_radius", starting at 0 and showing its value.
 */
package com.jalnezo.comm.widget.global.feature;

public class CommBgRadiusFeature extends CommTemplateProgress0Feature {
  public CommBgRadiusFeature(Object kind) {
    super("背景圆角", "bg_radius", 0, 0, 30, true);
  }
}
