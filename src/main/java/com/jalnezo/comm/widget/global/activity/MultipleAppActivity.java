/*
 * Shows the inherited app list as a multiple-choice list and pre-checks the packages passed in the
 * "apps" extra. On back it returns every checked package name under the same extra with RESULT_OK.
 * Row i stands for apps.get(i), so the labels and the apps list must stay in the same order.
 */
package com.jalnezo.comm.widget.global.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class MultipleAppActivity extends AppListActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
    getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    ArrayList<String> picked = getIntent().getStringArrayListExtra("apps");
    for (int i = 0; i < apps.size(); i++) {
      // A missing "apps" extra leaves every row unchecked.
      getListView().setItemChecked(i, picked != null && picked.contains(apps.get(i).activityInfo.packageName));
    }
  }

  /**
   * Overridden with no action, so a tap only toggles the row's check state through the list's
   * choice mode.
   */
  @Override
  protected void onListItemClick(ListView list, View view, int position, long id) {
  }

  @Override
  public void onBackPressed() {
    ArrayList<String> picked = new ArrayList<>();
    for (int i = 0; i < apps.size(); i++) {
      if (getListView().isItemChecked(i)) {
        picked.add(apps.get(i).activityInfo.packageName);
      }
    }
    setResult(RESULT_OK, new Intent().putStringArrayListExtra("apps", picked));
    finish();
  }
}
