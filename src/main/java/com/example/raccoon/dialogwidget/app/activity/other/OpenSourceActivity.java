/*
 * Shows the names of open source libraries as a fixed list of plain text rows with no click
 * handling.
 */
package com.example.raccoon.dialogwidget.app.activity.other;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

public class OpenSourceActivity extends ListActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{
        "AndroidX", "Material Components", "Glide", "Gson", "RxJava", "PictureSelector", "ColorPickerView", "Kotlin"}));
  }
}
