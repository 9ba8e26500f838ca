/*
 * Full-screen WebView that loads the URL passed in the "url" extra; launch builds that intent.
 */
package com.jalnezo.comm.widget.global.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class BuiltInWebActivity extends Activity {
  public static void launch(Context context, String url) {
    // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, which is not added here.
    context.startActivity(new Intent(context, BuiltInWebActivity.class).putExtra("url", url));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WebView web = new WebView(this);
    setContentView(web);
    web.loadUrl(getIntent().getStringExtra("url"));
  }
}
