/*
 * A RecyclerView whose left and right padding is set from the home fragment padding of a given
 * context, keeping its top and bottom padding.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

public class UiRecyclerView extends RecyclerView {
  public UiRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setUiContext(Context uiContext) {
    // Resolved from uiContext rather than the view's own context.
    int padding = uiContext.getResources().getDimensionPixelOffset(R.dimen.home_fragment_padding);
    setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
  }
}
