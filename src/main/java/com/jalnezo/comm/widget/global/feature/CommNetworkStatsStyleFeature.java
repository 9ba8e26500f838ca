/*
 * Adds one 32dp square swatch for each ColorPresets entry to the bound row. Each swatch is filled
 * with that preset's color at index 6, tagged with the preset key, and given a ClickHandler built
 * with 21 and this feature.
 */
package com.jalnezo.comm.widget.global.feature;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import unnamed.ClickFeature;
import unnamed.ClickHandler;
import unnamed.ColorPresets;
import unnamed.DisplayUtils;

public class CommNetworkStatsStyleFeature extends ClickFeature {
  public CommNetworkStatsStyleFeature() {
    super("配色", "heat_map_colors", 21);
  }

  @Override
  public void onBindView(View row) {
    LinearLayout swatches = new LinearLayout(row.getContext());
    for (String key : ColorPresets.PRESETS.keySet()) {
      View swatch = new View(row.getContext());
      swatch.setTag(key);
      // colors.get(6) needs every preset to have at least seven colors, and the value must be a
      // string that Color.parseColor accepts.
      swatch.setBackgroundColor(Color.parseColor(ColorPresets.PRESETS.get(key).colors.get(6).value));
      swatch.setOnClickListener(new ClickHandler(21, this));
      // dpToPx turns 32dp into pixels for the current screen density, so swatches keep the same
      // physical size on different screens.
      swatches.addView(swatch, new LinearLayout.LayoutParams(DisplayUtils.dpToPx(row.getContext(), 32), DisplayUtils.dpToPx(row.getContext(), 32)));
    }
    ((ViewGroup) row).addView(swatches);
  }
}
