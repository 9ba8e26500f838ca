/*
 * View binding for the home fragment layout, resolving the logo, search box, search icon and
 * recycler view once after a parentless inflation.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.UiRecyclerView;

public final class FragmentMainHomeBinding {
  private final View root;
  public final View logo;
  public final View searchBox;
  public final View searchIcon;
  public final UiRecyclerView recyclerView;

  private FragmentMainHomeBinding(View root) {
    this.root = root;
    logo = root.findViewById(R.id.logo);
    searchBox = root.findViewById(R.id.search_box);
    searchIcon = root.findViewById(R.id.search_icon);
    // findViewById's generic return casts here, so recycler_view must be a UiRecyclerView or a
    // ClassCastException is thrown.
    recyclerView = root.findViewById(R.id.recycler_view);
  }

  public static FragmentMainHomeBinding inflate(LayoutInflater inflater) {
    return new FragmentMainHomeBinding(inflater.inflate(R.layout.fragment_main_home, null, false));
  }

  public View getRoot() {
    return root;
  }
}
