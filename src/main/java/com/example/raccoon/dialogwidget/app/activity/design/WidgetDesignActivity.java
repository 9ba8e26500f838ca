package com.example.raccoon.dialogwidget.app.activity.design;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Designs a new widget (_widgetId) or a placed one (_widget_serial_id, _system_widget_id). */
public class WidgetDesignActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, DesignFragment.class, getIntent().getExtras())
                    .commitNow();
        }
    }
}
