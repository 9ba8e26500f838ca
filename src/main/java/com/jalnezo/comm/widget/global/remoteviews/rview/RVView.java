/*
 * Handle for one view id inside a LayoutViews. Each method forwards to the matching remote-view
 * call for that id, so callers can change a single child without passing its id again.
 * setBackground combines three calls into one step.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import unnamed.BackgroundShape;
import unnamed.LayoutViews;
import unnamed.RenderContext;

public class RVView {
  public final LayoutViews views;
  public final int viewId;

  public RVView(LayoutViews views, int viewId) {
    this.views = views;
    this.viewId = viewId;
  }

  public void removeAllViews() {
    views.removeAllViews(viewId);
  }

  public void addView(RemoteViews child) {
    views.addView(viewId, child);
  }

  public void setVisibility(boolean visible) {
    // Hidden views use GONE, so they take no space in the layout.
    views.setViewVisibility(viewId, visible ? View.VISIBLE : View.GONE);
  }

  public void setGravity(int gravity) {
    // setInt calls the target view's setGravity by name, so the view behind viewId must have that
    // method.
    views.setInt(viewId, "setGravity", gravity);
  }

  public void setOnClickListener(Intent extras) {
    views.setOnClickListener(viewId, extras);
  }

  public void setImageBitmap(Bitmap bitmap) {
    views.setImageViewBitmap(viewId, bitmap);
  }

  public void setImageResource(int resId) {
    views.setImageViewResource(viewId, resId);
  }

  /**
   * contextShape picks the render context's background shape over the shape argument. The chosen
   * shape's drawable is then tinted with color and its image alpha set to alpha, which image views
   * take in the range 0 to 255.
   */
  public void setBackground(RenderContext res, int color, int alpha, BackgroundShape shape, boolean contextShape) {
    views.setImageViewResource(viewId, (contextShape ? res.background : shape).drawableRes);
    views.setInt(viewId, "setColorFilter", color);
    views.setInt(viewId, "setImageAlpha", alpha);
  }
}
