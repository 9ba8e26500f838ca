/*
 * Holds one event entry's title, as listed by RemoteConfig.
 */
package com.jalnezo.comm.widget.global.app.bean;

public final class EventBean {
  public String title;
}
