/*
 * Pairs a widget id with a title; RemoteConfig keeps a list of these.
 */
package com.jalnezo.comm.widget.global.app.bean;

public final class IssuedWidget2Bean {
  public int widgetId;
  public String title;
}
