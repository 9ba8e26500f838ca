/*
 * Builds the discover tab in code: a scrolling vertical list headed by an "added" entry, followed
 * by one preview per widget in AppWidgetCenter. Tapping a preview opens the design screen for that
 * widget type. The header click goes to a ClickHandler, and onDiscoverClick opens
 * AddedSearchActivity. Reselecting the tab scrolls the list back to the top.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.search.AddedSearchActivity;
import com.example.raccoon.dialogwidget.app.view.DiscoverWidgetViewer;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import unnamed.ClickHandler;
import unnamed.DisplayUtils;
import unnamed.TabPage;
import unnamed.WidgetInfo2;

public class DiscoverFragment extends Fragment implements TabPage {
  private ScrollView scroll;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Context context = requireContext();
    scroll = new ScrollView(context);
    LinearLayout list = new LinearLayout(context);
    list.setOrientation(LinearLayout.VERTICAL);
    scroll.addView(list);
    TextView added = new TextView(context);
    added.setText("已添加");
    // Padding is in raw pixels, not dp, so its size varies with screen density.
    added.setPadding(32, 32, 32, 32);
    added.setOnClickListener(new ClickHandler(2, this));
    list.addView(added);
    for (WidgetInfo2 info : AppWidgetCenter.get().widgets) {
      DiscoverWidgetViewer viewer = new DiscoverWidgetViewer(context);
      // The lambda serves as the PickedWidget, supplying only the widget class to preview.
      viewer.show(() -> info.widgetClass, context.getApplicationContext());
      // Passes just the widget type id, so the design screen creates a new style rather than
      // loading one.
      viewer.setOnClickListener(view -> startActivity(new Intent(context, WidgetDesignActivity.class).putExtra("_widgetId", info.widgetId)));
      // Each preview fills the width and is 160 dp tall.
      list.addView(viewer, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 160));
    }
    return scroll;
  }

  public static void onDiscoverClick(DiscoverFragment fragment) {
    // Uses request code 1, with the fragment as the result target.
    fragment.startActivityForResult(new Intent(fragment.getContext(), AddedSearchActivity.class), 1);
  }

  @Override
  public void onBackTop() {
    // scroll is set in onCreateView, so this must not run before the view exists.
    scroll.smoothScrollTo(0, 0);
  }
}
