/*
 * Sends messages to Android's log under one fixed tag; d and debug both end in log at DEBUG
 * priority.
 */
package unnamed;

import android.util.Log;

public final class Logger {
  private static final String TAG = "DialogWidget";

  public static void d(String message) {
    log(Log.DEBUG, TAG, message);
  }

  public static void debug(String message) {
    d(message);
  }

  public static void log(int priority, String tag, String message) {
    Log.println(priority, tag, message);
  }
}
