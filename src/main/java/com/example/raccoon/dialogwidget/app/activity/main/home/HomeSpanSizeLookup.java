/*
 * Gives widget previews their SpanSize column count in the grid, and every other home item the
 * full width of six spans.
 */
package com.example.raccoon.dialogwidget.app.activity.main.home;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  private final HomeAdapter adapter;

  public HomeSpanSizeLookup(HomeAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public int getSpanSize(int position) {
    Object item = adapter.items.get(position);
    return item instanceof HomeAdapter.WidgetItem ? ((HomeAdapter.WidgetItem) item).size.spans : 6;
  }
}
