/*
 * Activity base whose getActivity simply returns this instance.
 */
package com.xxxlin.core.activity;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
  public Activity getActivity() {
    return this;
  }
}
