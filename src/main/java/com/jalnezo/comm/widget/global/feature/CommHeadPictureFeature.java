/*
 * Click feature stored under the "head_picture" key; its behavior comes from ClickFeature.
 */
package com.jalnezo.comm.widget.global.feature;

import unnamed.ClickFeature;

public class CommHeadPictureFeature extends ClickFeature {
  public CommHeadPictureFeature() {
    super("头像", "head_picture", 18);
  }
}
