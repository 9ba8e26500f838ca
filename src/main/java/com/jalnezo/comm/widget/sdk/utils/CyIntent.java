/*
 * Intent subclass that only copies an existing intent and adds no behaviour.
 */
package com.jalnezo.comm.widget.sdk.utils;

import android.content.Intent;

public class CyIntent extends Intent {
  public CyIntent(Intent intent) {
    super(intent);
  }
}
