/*
 * Click feature for "text_content" that carries a default text. getContent reads the stored string
 * with the caller's default.
 */
package com.jalnezo.comm.widget.global.feature;

import unnamed.ClickFeature;
import unnamed.WidgetStyle;

public class CommTextContentFeature extends ClickFeature {
  public final String defaultText;

  public CommTextContentFeature(String title, String defaultText) {
    super(title, "text_content", 7);
    this.defaultText = defaultText;
  }

  public static String getContent(WidgetStyle style, String def) {
    return style.get(def, String.class, "text_content");
  }
}
