/*
 * RVView for a frame-layout view id; it adds nothing to RVView.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.LayoutViews;

public final class RVFrameLayout extends RVView {
  public RVFrameLayout(LayoutViews views, int viewId) {
    super(views, viewId);
  }
}
