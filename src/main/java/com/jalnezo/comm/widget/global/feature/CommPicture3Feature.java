/*
 * Photo row with index 3, so it uses the key "comm_picture_3".
 */
package com.jalnezo.comm.widget.global.feature;

public class CommPicture3Feature extends CommPicture1Feature {
  public CommPicture3Feature(int kind) {
    super(kind, 3);
  }
}
