/*
 * Application base with static helpers that post, delay or cancel runnables on a single
 * main-looper Handler, so any thread can hand work to the UI thread.
 */
package com.xxxlin.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class BaseApplication extends Application {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  public static void post(Runnable runnable) {
    MAIN.post(runnable);
  }

  public static void postDelayed(Runnable runnable, long delayMillis) {
    MAIN.postDelayed(runnable, delayMillis);
  }

  public static void removeCallbacks(Runnable runnable) {
    MAIN.removeCallbacks(runnable);
  }
}
