/*
 * RVView for a linear-layout view id; it adds nothing to RVView.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.LayoutViews;

public final class RVLinearLayout extends RVView {
  public RVLinearLayout(LayoutViews views, int viewId) {
    super(views, viewId);
  }
}
