/*
 * Click feature for the "float_0" key that carries an input hint and a float default; the default
 * is boxed to Float when stored.
 */
package com.jalnezo.comm.widget.global.feature;

import unnamed.ClickFeature;

public class CommTemplateInt0Feature extends ClickFeature {
  public final String hint;
  public final Float defaultValue;

  public CommTemplateInt0Feature(String title, String hint, float defaultValue) {
    super(title, "float_0", 26);
    this.hint = hint;
    this.defaultValue = defaultValue;
  }
}
