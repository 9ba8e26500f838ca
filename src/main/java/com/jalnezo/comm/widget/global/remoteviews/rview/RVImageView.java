/*
 * RVView for an image view id; it adds nothing to RVView.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.LayoutViews;

public final class RVImageView extends RVView {
  public RVImageView(LayoutViews views, int viewId) {
    super(views, viewId);
  }
}
