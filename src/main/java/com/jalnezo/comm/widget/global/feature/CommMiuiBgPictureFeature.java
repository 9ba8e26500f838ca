/*
 * Click feature stored under the "miui_bg_picture" key, with a public selectedPicture that starts
 * at -1.
 */
package com.jalnezo.comm.widget.global.feature;

import unnamed.ClickFeature;

public class CommMiuiBgPictureFeature extends ClickFeature {
  public int selectedPicture = -1;

  public CommMiuiBgPictureFeature() {
    super("背景图片", "miui_bg_picture", 20);
  }
}
