package com.example.raccoon.dialogwidget;

import com.xxxlin.core.BaseApplication;

import unnamed.ContextHolder;

public class App extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.set(this);
    }
}
