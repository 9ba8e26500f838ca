/*
 * Shows a short toast using ContextHolder's context, so ContextHolder.set must run first.
 */
package com.xxxlin.core.utils;

import android.widget.Toast;

import unnamed.ContextHolder;

public final class ToastUtils {
  public static void show(int resId) {
    Toast.makeText(ContextHolder.get(), resId, Toast.LENGTH_SHORT).show();
  }
}
