/*
 * View binding for the main screen layout; it resolves the two tab views and the close button
 * once, at inflation.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

public final class ActivityMainBinding {
  private final View root;
  public final View tabHome;
  public final View tabDiscover;
  public final View close;

  private ActivityMainBinding(View root) {
    this.root = root;
    tabHome = root.findViewById(R.id.tab_home);
    tabDiscover = root.findViewById(R.id.tab_discover);
    // The close field maps to the main_close id.
    close = root.findViewById(R.id.main_close);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
  }

  public View getRoot() {
    return root;
  }
}
