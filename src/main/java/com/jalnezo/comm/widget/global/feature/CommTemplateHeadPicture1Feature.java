/*
 * Click feature stored under "template_head_picture_1"; CommTemplateHeadPicture0Feature uses the
 * key ending in _0.
 */
package com.jalnezo.comm.widget.global.feature;

import unnamed.ClickFeature;

public class CommTemplateHeadPicture1Feature extends ClickFeature {
  public CommTemplateHeadPicture1Feature() {
    super("图片 2", "template_head_picture_1", 25);
  }
}
