/*
 * Seek-bar feature. onBindView adds a ControlSeekbar spanning min to max, starting from the value
 * stored under key or from def, and saves every value the bar reports under key. getValueText
 * shows that stored value only when showValue is set. The public constructor uses the
 * "template_progress_0" key, and subclasses pass their own key through the protected one.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;
import android.view.ViewGroup;

import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.WidgetFeature;
import unnamed.WidgetStyle;

public class CommTemplateProgress0Feature extends WidgetFeature {
  public final String title;
  public final String key;
  public final int def;
  public final int min;
  public final int max;
  public final boolean showValue;

  public CommTemplateProgress0Feature(String title, int def, int min, int max, boolean showValue) {
    this(title, "template_progress_0", def, min, max, showValue);
  }

  protected CommTemplateProgress0Feature(String title, String key, int def, int min, int max, boolean showValue) {
    this.title = title;
    this.key = key;
    this.def = def;
    this.min = min;
    this.max = max;
    this.showValue = showValue;
  }

  public static int getProgress(WidgetStyle style, int def) {
    // Reads "template_progress_0" directly rather than an instance's key, so it matches only
    // features built with the public constructor.
    return style.get(def, Integer.class, "template_progress_0");
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getValueText() {
    // With showValue false the value text is always empty, even when a value is stored.
    return showValue ? String.valueOf(getStyle().get(def, Integer.class, key)) : "";
  }

  @Override
  public void onBindView(View row) {
    ControlSeekbar seekbar = new ControlSeekbar(row.getContext(), min, max, getStyle().get(def, Integer.class, key));
    // Each reported value is saved under this feature's key.
    seekbar.listener = value -> notifyStyle(key, value);
    ((ViewGroup) row).addView(seekbar);
  }
}
