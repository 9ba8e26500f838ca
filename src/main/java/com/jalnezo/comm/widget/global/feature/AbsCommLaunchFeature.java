package com.jalnezo.comm.widget.global.feature;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.activity.AppListActivity;

import unnamed.WidgetFeature;

public abstract class AbsCommLaunchFeature extends WidgetFeature {
  public final String title;
  public final String key;

  protected AbsCommLaunchFeature(String title, String key) {
    this.title = title;
    this.key = key;
  }

  public static void onLaunchClick(AbsCommLaunchFeature feature, View view) {
    feature.getSuperFragment().launchForResult(new Intent(feature.getContext(), AppListActivity.class), result -> {
      if (result.getResultCode() == Activity.RESULT_OK) {
        feature.notifyStyle(feature.key, result.getData().getStringExtra("package"));
      }
    });
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getValueText() {
    return getStyle().get("", String.class, key);
  }

  @Override
  public void onBindView(View row) {
    row.setOnClickListener(view -> onLaunchClick(this, view));
  }
}
