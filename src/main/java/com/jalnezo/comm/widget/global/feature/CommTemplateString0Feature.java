/*
 * Text click feature under "template_string_0" that carries an input hint and default text.
 * getText reads the stored string with the caller's default.
 */
package com.jalnezo.comm.widget.global.feature;

import unnamed.ClickFeature;
import unnamed.WidgetStyle;

public class CommTemplateString0Feature extends ClickFeature {
  public final String hint;
  public final String defaultValue;

  public CommTemplateString0Feature(String title, String hint, String defaultValue) {
    super(title, "template_string_0", 27);
    this.hint = hint;
    this.defaultValue = defaultValue;
  }

  public static String getText(WidgetStyle style, String def) {
    return style.get(def, String.class, "template_string_0");
  }
}
