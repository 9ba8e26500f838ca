/*
 * Click feature stored under "template_head_picture_0"; CommTemplateHeadPicture1Feature uses the
 * key ending in _1.
 */
package com.jalnezo.comm.widget.global.feature;

import unnamed.ClickFeature;

public class CommTemplateHeadPicture0Feature extends ClickFeature {
  public CommTemplateHeadPicture0Feature() {
    super("图片 1", "template_head_picture_0", 24);
  }
}
