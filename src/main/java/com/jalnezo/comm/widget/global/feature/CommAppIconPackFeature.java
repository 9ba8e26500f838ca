/*
 * Lists installed activities that answer the "org.adw.launcher.THEMES" intent in a sheet. When one
 * is picked, its package name is saved under this feature's key.
 */
package com.jalnezo.comm.widget.global.feature;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import java.util.List;

import unnamed.ClickFeature;
import unnamed.SimpleSheetDialog;

public class CommAppIconPackFeature extends ClickFeature {
  public CommAppIconPackFeature() {
    super("图标包", "icon_pack", 16);
  }

  public static void onIconPackClick(CommAppIconPackFeature feature, View view) {
    PackageManager manager = feature.getContext().getPackageManager();
    List<ResolveInfo> packs = manager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0);
    // names and packs share indexes, so the sheet's position maps straight back to packs; with no
    // matching activities the sheet has no rows.
    CharSequence[] names = new CharSequence[packs.size()];
    for (int i = 0; i < names.length; i++) {
      names[i] = packs.get(i).loadLabel(manager);
    }
    // The list is read once per click, so apps installed while the sheet is open are not shown.
    new SimpleSheetDialog(feature.getContext(), names, which -> feature.notifyStyle(feature.key, packs.get(which).activityInfo.packageName)).show();
  }
}
