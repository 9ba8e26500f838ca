/*
 * Base for click features that pick an app to launch. onLaunchClick opens AppListActivity for a
 * result and, on RESULT_OK, stores the returned "package" extra under the feature's own key.
 * Subclasses supply only the title and the key.
 */
package com.jalnezo.comm.widget.global.feature;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.activity.AppListActivity;

import unnamed.ClickFeature;

public abstract class AbsCommLaunchFeature extends ClickFeature {
  protected AbsCommLaunchFeature(String title, String key) {
    super(title, key, 15);
  }

  public static void onLaunchClick(AbsCommLaunchFeature feature, View view) {
    feature.getSuperFragment().launchForResult(new Intent(feature.getContext(), AppListActivity.class), result -> {
      // A cancelled or otherwise non-OK result leaves the stored value unchanged.
      if (result.getResultCode() == Activity.RESULT_OK) {
        feature.notifyStyle(feature.key, result.getData().getStringExtra("package"));
      }
    });
  }
}
