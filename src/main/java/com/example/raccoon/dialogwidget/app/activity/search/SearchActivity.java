/*
 * Runs an incremental search over the widget catalogue. Each text change clears the results and
 * calls match, which adds a label and a design intent for every hit. found and the adapter stay
 * index-aligned, so tapping row n opens found.get(n). Subclasses override match and open to search
 * other data or to launch differently.
 */
package com.example.raccoon.dialogwidget.app.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.WidgetInfo2;

public class SearchActivity extends AppCompatActivity implements TextWatcher {
  /**
   * Runs parallel to the adapter rows; add is the only method that appends to both, and
   * afterTextChanged clears both.
   */
  protected final List<Intent> found = new ArrayList<>();
  private ArrayAdapter<String> adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search);
    adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
    ListView list = findViewById(R.id.search_list);
    list.setAdapter(adapter);
    list.setOnItemClickListener((parent, view, position, id) -> open(found.get(position)));
    EditText box = findViewById(R.id.search_box);
    box.addTextChangedListener(this);
    // Runs once with the initial text, so the list is filled before any typing.
    afterTextChanged(box.getText());
  }

  @Override
  public void afterTextChanged(Editable query) {
    found.clear();
    adapter.clear();
    match(query.toString());
  }

  protected void match(String query) {
    for (WidgetInfo2 info : AppWidgetCenter.get().widgets) {
      // Matches the name or the decimal search id as case-sensitive substrings; for example, the
      // query 12 matches search ids 12 and 112.
      if (info.name.contains(query) || String.valueOf(info.info.searchId()).contains(query)) {
        add(info.name, new Intent(this, WidgetDesignActivity.class).putExtra("_widgetId", info.widgetId));
      }
    }
  }

  protected void add(String label, Intent design) {
    found.add(design);
    adapter.add(label);
  }

  protected void open(Intent design) {
    startActivity(design);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
