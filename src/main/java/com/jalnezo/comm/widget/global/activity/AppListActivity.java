/*
 * Lets the user pick an installed launcher app from a list. It returns that app's package name
 * under the "package" extra with RESULT_OK.
 */
package com.jalnezo.comm.widget.global.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class AppListActivity extends ListActivity {
  /**
   * apps and labels are filled in the same order, so a row position indexes both.
   */
  protected List<ResolveInfo> apps;
  protected final List<CharSequence> labels = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    apps = getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
    for (ResolveInfo app : apps) {
      // All labels are loaded up front, one per app, before the list is shown.
      labels.add(app.loadLabel(getPackageManager()));
    }
    setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
  }

  @Override
  protected void onListItemClick(ListView list, View view, int position, long id) {
    setResult(RESULT_OK, new Intent().putExtra("package", apps.get(position).activityInfo.packageName));
    finish();
  }
}
