package com.jalnezo.comm.widget.sdk.utils;

import android.content.Intent;

/** The click broadcast as a widget's onClick receives it. */
public class CyIntent extends Intent {
    public CyIntent(Intent intent) {
        super(intent);
    }
}
