/*
 * Seek bar from 0 to 255 for "bg_alpha", starting at 255 and showing its value.
 */
package com.jalnezo.comm.widget.global.feature;

public class CommBgAlphaFeature extends CommTemplateProgress0Feature {
  public CommBgAlphaFeature(int kind) {
    super("背景透明度", "bg_alpha", 255, 0, 255, true);
  }
}
