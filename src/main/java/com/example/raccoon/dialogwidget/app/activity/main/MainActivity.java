/*
 * Main screen with two tabs, home and discover, whose fragments are swapped into main_content.
 * Tapping the current tab again calls its page's onBackTop instead of replacing it. On creation it
 * also compares the installed version code with the one stored in preferences and shows a
 * version-updated dialog when they differ.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.example.raccoon.dialogwidget.databinding.ActivityMainBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import unnamed.AppSettings;
import unnamed.ClickHandler;
import unnamed.TabPage;
import unnamed.VersionUpdatedDialog;

public class MainActivity extends BaseAppActivity<ActivityMainBinding> {
  /**
   * Both fragments are created once and reused across switches, and each must implement TabPage
   * for the reselect cast.
   */
  private final Fragment[] pages = {new HomeFragment(), new DiscoverFragment()};
  /**
   * Starts at -1 so the first select(0) never matches and always performs the replace.
   */
  private int page = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    vb.tabHome.setOnClickListener(view -> select(0));
    vb.tabDiscover.setOnClickListener(view -> select(1));
    vb.close.setOnClickListener(new ClickHandler(1, this));
    select(0);
    showVersionUpdated();
  }

  private void select(int selected) {
    // Reselecting the shown tab returns early, leaving the fragment and tab alphas untouched.
    if (selected == page) {
      ((TabPage) pages[page]).onBackTop();
      return;
    }
    page = selected;
    getSupportFragmentManager().beginTransaction().replace(R.id.main_content, pages[page]).commitNow();
    // The selected tab is fully opaque and the other one is at half opacity.
    vb.tabHome.setAlpha(page == 0 ? 1f : 0.5f);
    vb.tabDiscover.setAlpha(page == 1 ? 1f : 0.5f);
  }

  private void showVersionUpdated() {
    long version;
    try {
      version = getPackageManager().getPackageInfo(getPackageName(), 0).getLongVersionCode();
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
    // Defaults to the installed version, so a first run only stores it and shows nothing. For
    // example, with 12 stored and 13 installed, the dialog shows once and 13 is saved for later
    // launches.
    long seen = AppSettings.prefs.getLong("version_code", version);
    AppSettings.prefs.edit().putLong("version_code", version).apply();
    if (seen != version) {
      VersionUpdatedDialog updated = new VersionUpdatedDialog(this);
      updated.binding.confirm.setOnClickListener(view -> updated.dialog.dismiss());
      updated.dialog.show();
    }
  }
}
