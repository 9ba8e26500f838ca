/*
 * Click feature stored under the "usage_stats" key; apart from its title and key, its behavior
 * comes from ClickFeature.
 */
package com.jalnezo.comm.widget.global.feature;

import unnamed.ClickFeature;

public class CommAppUsageStatsPermissionFeature extends ClickFeature {
  public CommAppUsageStatsPermissionFeature() {
    super("APP 使用情况访问权限", "usage_stats", 17);
  }
}
