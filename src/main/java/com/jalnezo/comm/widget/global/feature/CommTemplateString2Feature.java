/*
 * Text feature under "template_string_2" whose text field caches the stored value. refresh reloads
 * it, passing the previous text as the default, before running the inherited refresh.
 */
package com.jalnezo.comm.widget.global.feature;

import unnamed.ClickFeature;

public class CommTemplateString2Feature extends ClickFeature {
  public final String hint;
  public String text;

  public CommTemplateString2Feature(String title, String hint, String text) {
    super(title, "template_string_2", 28);
    this.hint = hint;
    this.text = text;
  }

  @Override
  public void refresh() {
    text = getStyle().get(text, String.class, key);
    super.refresh();
  }
}
