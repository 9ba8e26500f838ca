/*
 * Same as CommLaunchFeature but stored under "launch_cmd_0", kept apart from the other launch
 * keys; getCmd uses an empty-string default.
 */
package com.jalnezo.comm.widget.global.feature;

import unnamed.WidgetStyle;

public class CommLaunchFeature0 extends AbsCommLaunchFeature {
  public static final String KEY = "launch_cmd_0";

  public CommLaunchFeature0(String title) {
    super(title, KEY);
  }

  public static String getCmd(WidgetStyle style) {
    return style.get("", String.class, KEY);
  }
}
