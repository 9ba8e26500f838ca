/*
 * Starts whatever a stored launch command names. A string containing "://" is opened as a VIEW
 * intent on that URI; anything else is taken as a package name and started through its launcher
 * intent.
 */
package com.jalnezo.comm.widget.global.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class LaunchUtils {
  public static void launch(Context context, String cmd) {
    // Null or empty commands return at once.
    if (TextUtils.isEmpty(cmd)) {
      return;
    }
    Intent intent = cmd.contains("://") ? new Intent(Intent.ACTION_VIEW, Uri.parse(cmd))
        : context.getPackageManager().getLaunchIntentForPackage(cmd);
    // A package with no launch intent gives null here and nothing starts; NEW_TASK lets a
    // non-activity context start it.
    if (intent != null) {
      context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
  }
}
