/*
 * Click feature stored under "launch_app_package_name"; its behavior comes from ClickFeature.
 */
package com.jalnezo.comm.widget.global.feature;

import unnamed.ClickFeature;

public class CommLaunchAppFeature extends ClickFeature {
  public CommLaunchAppFeature() {
    super("点击打开应用", "launch_app_package_name", 19);
  }
}
