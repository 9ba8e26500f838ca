/*
 * Click feature for the "multiple_apps" key. getPackageNames reads that key as a list of package
 * names, passing a new empty list as the default.
 */
package com.jalnezo.comm.widget.global.feature;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickFeature;
import unnamed.WidgetStyle;

public class CommPickMultipleAppFeature extends ClickFeature {
  public CommPickMultipleAppFeature() {
    super("选择应用", "multiple_apps", 23);
  }

  public static List<String> getPackageNames(WidgetStyle style) {
    return style.get(new ArrayList<String>(), ArrayList.class, "multiple_apps");
  }
}
