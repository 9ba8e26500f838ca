/*
 * Hosts DesignFragment as the whole content, passing the launching intent's extras as its
 * arguments.
 */
package com.example.raccoon.dialogwidget.app.activity.design;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class WidgetDesignActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Added only on first creation; after recreation the fragment manager restores the existing
    // fragment, so adding again would duplicate it.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(android.R.id.content, DesignFragment.class, getIntent().getExtras())
          .commitNow();
    }
  }
}
