/*
 * Photo row with index 2, so it uses the key "comm_picture_2".
 */
package com.jalnezo.comm.widget.global.feature;

public class CommPicture2Feature extends CommPicture1Feature {
  public CommPicture2Feature(int kind) {
    super(kind, 2);
  }
}
