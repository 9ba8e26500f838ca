/*
 * App-launch feature stored under "launch_cmd". getCmd reads that key back and passes an empty
 * string as the default.
 */
package com.jalnezo.comm.widget.global.feature;

import unnamed.WidgetStyle;

public class CommLaunchFeature extends AbsCommLaunchFeature {
  public static final String KEY = "launch_cmd";

  public CommLaunchFeature(String title) {
    super(title, KEY);
  }

  public static String getCmd(WidgetStyle style) {
    return style.get("", String.class, KEY);
  }
}
