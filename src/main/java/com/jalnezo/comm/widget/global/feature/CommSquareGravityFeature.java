/*
 * Lets the user choose a top, center or bottom placement from a sheet and stores the matching
 * Gravity flags under "square_gravity", with CENTER as the default. The value text maps the stored
 * flags back to their label.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.Gravity;
import android.view.View;

import unnamed.SimpleSheetDialog;
import unnamed.WidgetFeature;
import unnamed.WidgetStyle;

public class CommSquareGravityFeature extends WidgetFeature {
  /**
   * NAMES and GRAVITIES are parallel: the sheet's position indexes both, so they must keep the
   * same length and order.
   */
  static final String[] NAMES = {"顶部", "居中", "底部"};
  static final int[] GRAVITIES = {Gravity.TOP | Gravity.CENTER_HORIZONTAL, Gravity.CENTER, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL};

  public static int getGravity(WidgetStyle style) {
    return style.get(Gravity.CENTER, Integer.class, "square_gravity");
  }

  @Override
  public String getTitle() {
    return "方形位置";
  }

  @Override
  public String getValueText() {
    for (int i = 0; i < GRAVITIES.length; i++) {
      // The style is read again on each pass of the loop; all three entries are distinct, so at
      // most one can match.
      if (GRAVITIES[i] == getGravity(getStyle())) return NAMES[i];
    }
    // A stored value that matches none of GRAVITIES is shown as blank.
    return "";
  }

  @Override
  public void onBindView(View row) {
    row.setOnClickListener(view -> new SimpleSheetDialog(getContext(), NAMES, which -> notifyStyle("square_gravity", GRAVITIES[which])).show());
  }
}
