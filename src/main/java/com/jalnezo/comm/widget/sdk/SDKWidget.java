/*
 * Base for one placed widget, keyed by a serial id. Subclasses build their views in onUpdateView,
 * and the base looks up the stored style and forwards refresh requests to AppWidgetCenter. The
 * click and option-change hooks do nothing unless a subclass overrides them.
 */
package com.jalnezo.comm.widget.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalnezo.comm.widget.sdk.utils.CyIntent;

import unnamed.RenderContext;
import unnamed.RenderedViews;
import unnamed.WidgetStyle;

public abstract class SDKWidget {
  private final Context context;
  public final String widgetSerialId;

  public SDKWidget(Context context, String widgetSerialId) {
    this.context = context;
    this.widgetSerialId = widgetSerialId;
  }

  public Context getContext() {
    return context;
  }

  public WidgetStyle getStyle() {
    WidgetStyle style = AppWidgetCenter.get().database.load(widgetSerialId);
    // A stored row for this serial id wins; otherwise the default config registered for the
    // runtime subclass is returned.
    return style != null ? style : AppWidgetCenter.get().getWidgetInfo(getClass()).config;
  }

  public void notifyWidget() {
    AppWidgetCenter.get().notifyWidget(widgetSerialId);
  }

  public void onAppWidgetOptionsChanged(WidgetStyle style, Bundle newOptions) {
  }

  public void onClick(Context context, CyIntent intent, int viewId) {
  }

  public abstract RenderedViews onUpdateView(RenderContext res);

  public View onItemPreviewView(RenderContext res) {
    return onUpdateView(res).apply(res.context, null);
  }
}
