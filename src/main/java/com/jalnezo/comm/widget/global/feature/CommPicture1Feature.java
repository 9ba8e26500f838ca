/*
 * Photo row whose title and stored key both carry its index. For example, index 1 gives the key
 * "comm_picture_1". Subclasses pass 2 or 3 through the protected constructor.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import unnamed.WidgetFeature;

public class CommPicture1Feature extends WidgetFeature {
  public final int index;

  public CommPicture1Feature(int kind) {
    this(kind, 1);
  }

  protected CommPicture1Feature(int kind, int index) {
    this.index = index;
  }

  @Override
  public String getTitle() {
    return "照片" + index;
  }

  @Override
  public void onBindView(View row) {
    row.setOnClickListener(view -> pickPicture("comm_picture_" + index));
  }
}
