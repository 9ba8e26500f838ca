/*
 * RVView for a text view id; it adds nothing to RVView.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.LayoutViews;

public final class RVTextView extends RVView {
  public RVTextView(LayoutViews views, int viewId) {
    super(views, viewId);
  }
}
