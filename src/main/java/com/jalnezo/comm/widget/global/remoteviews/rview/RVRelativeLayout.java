/*
 * RVView for a relative-layout view id; it adds nothing to RVView.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.LayoutViews;

public final class RVRelativeLayout extends RVView {
  public RVRelativeLayout(LayoutViews views, int viewId) {
    super(views, viewId);
  }
}
