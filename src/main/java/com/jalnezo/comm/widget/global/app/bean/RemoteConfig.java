/*
 * Read-only holder for a list of events and a list of widget entries. The class never assigns
 * either field itself, so either getter can return null.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

public final class RemoteConfig {
  private List<EventBean> newEvent;
  private List<IssuedWidget2Bean> newest2Widget;

  public List<EventBean> getNewEvent() {
    return newEvent;
  }

  public List<IssuedWidget2Bean> getNewest2Widget() {
    return newest2Widget;
  }
}
