/*
 * Searches the user's saved widget styles rather than the widget catalogue. Each style is matched
 * by widget name or serial id, and each hit opens the design screen for editing. Any design screen
 * that returns RESULT_OK sets resultChanged.
 */
package com.example.raccoon.dialogwidget.app.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.List;

import unnamed.ClickHandler;
import unnamed.WidgetStyle;

public class AddedSearchActivity extends SearchActivity {
  /**
   * A sticky flag: once any design returns OK, it stays true for this activity.
   */
  public boolean resultChanged;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View back = findViewById(R.id.search_back);
    back.setVisibility(View.VISIBLE);
    back.setOnClickListener(new ClickHandler(5, this));
  }

  @Override
  protected void match(String query) {
    AppWidgetCenter center = AppWidgetCenter.get();
    // Scans the styles returned by query(null) on every text change.
    for (WidgetStyle style : center.database.query(null)) {
      String name = center.getWidgetInfoByWidgetId(style.widgetId).name;
      if (name.contains(query) || style.serialId.contains(query)) {
        List<Integer> systemIds = center.database.systemIdsOf(style.serialId);
        // Passes the first linked system widget id, or 0 when there is none, which DesignFragment
        // treats as not yet placed.
        add(name, new Intent(this, WidgetDesignActivity.class).putExtra("_widget_serial_id", style.serialId)
            .putExtra("_system_widget_id", systemIds.isEmpty() ? 0 : systemIds.get(0)));
      }
    }
  }

  @Override
  protected void open(Intent design) {
    // Started for a result so onActivityResult can tell whether the design was saved.
    startActivityForResult(design, 1);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    resultChanged |= resultCode == RESULT_OK;
  }

  public void onClosing() {
    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
  }
}
