/*
 * Central registry and renderer for the app's home-screen widgets. It keeps a list of known widget
 * types and maps a stored serial id to its style and type through WidgetDatabase. Rendering works
 * by system widget id: build runs on a single-thread executor and picks an unbound tip, a VIP tip
 * or the widget's own views, and the finished views are posted through BaseApplication to
 * AppWidgetManager. requestPin asks the launcher to pin a 2x2 or 4x2 provider and puts the serial
 * id in the callback broadcast.
 */
package com.jalnezo.comm.widget.sdk;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.google.gson.JsonObject;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.picture.PictureStyle3Widget;
import com.jalnezo.widget.picture.PictureStyle4Widget;
import com.xxxlin.core.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AccountStore;
import unnamed.BackgroundShape;
import unnamed.ContextHolder;
import unnamed.LayoutViews;
import unnamed.LinearLayoutBuilder;
import unnamed.PreviewItem;
import unnamed.RenderContext;
import unnamed.RenderedViews;
import unnamed.WidgetInfo2;
import unnamed.WidgetStyle;

public final class AppWidgetCenter {
  /**
   * Single thread, so render jobs run one at a time in the order they are submitted.
   */
  public static final ExecutorService RENDER = Executors.newSingleThreadExecutor();
  private static AppWidgetCenter instance;

  public final Context context;
  public final WidgetDatabase database;
  public final List<WidgetInfo2> widgets = new ArrayList<>();
  private final ComponentAdapter componentAdapter = new ComponentAdapter();

  private AppWidgetCenter(Context context) {
    this.context = context;
    this.database = new WidgetDatabase(context);
    widgets.add(new WidgetInfo2(PictureStyle3Widget.class));
    widgets.add(new WidgetInfo2(PictureStyle4Widget.class));
  }

  /**
   * Synchronized so concurrent callers share one instance. A new center is built whenever
   * ContextHolder returns a different context from the one held.
   */
  public static synchronized AppWidgetCenter get() {
    if (instance == null || instance.context != ContextHolder.get()) {
      instance = new AppWidgetCenter(ContextHolder.get());
    }
    return instance;
  }

  /**
   * Matches by class identity and returns null for a class not in widgets.
   */
  public WidgetInfo2 getWidgetInfo(Class<?> widgetClass) {
    for (WidgetInfo2 info : widgets) {
      if (info.widgetClass == widgetClass) {
        return info;
      }
    }
    return null;
  }

  /**
   * Unlike getWidgetInfo, this throws for an unknown id, and build and createWidget let the
   * exception propagate.
   */
  public WidgetInfo2 getWidgetInfoByWidgetId(int widgetId) {
    for (WidgetInfo2 info : widgets) {
      if (info.widgetId == widgetId) {
        return info;
      }
    }
    throw new IllegalArgumentException("No widget " + widgetId + " in this version");
  }

  public PreviewItem findItemPreviewWidget(WidgetInfo2 info) {
    // A fresh widget is created for each call, using the serial id from the info's config.
    return new PreviewItem(info.create(context, info.config.serialId));
  }

  public ComponentAdapter getComponentAdapter() {
    return componentAdapter;
  }

  /**
   * Loads the stored style to learn the widget type, then creates that widget for the same serial
   * id.
   */
  public SDKWidget createWidget(String serialId) {
    return getWidgetInfoByWidgetId(database.load(serialId).widgetId).create(context, serialId);
  }

  public void notifyWidget(String serialId) {
    // Renders each system id the database links to this serial id, one job per id.
    for (int systemId : database.systemIdsOf(serialId)) {
      render(systemId);
    }
  }

  public void render(int systemId) {
    RENDER.execute(() -> {
      RemoteViews views = build(systemId);
      // The views are built on the render thread, but updateAppWidget is posted through
      // BaseApplication rather than called there.
      BaseApplication.post(() -> AppWidgetManager.getInstance(context).updateAppWidget(systemId, views));
    });
  }

  private RemoteViews build(int systemId) {
    // An unknown system id and a missing stored style both lead to the unbound tip, which opens
    // MainActivity.
    String serialId = database.serialOf(systemId);
    WidgetStyle style = serialId == null ? null : database.load(serialId);
    if (style == null) {
      return tip(new WidgetStyle("", 0, new JsonObject()), R.layout.appwidget_unbound, 1, MainActivity.class);
    }
    WidgetInfo2 info = getWidgetInfoByWidgetId(style.widgetId);
    // Widgets that need VIP render a tip opening PurchaseActivity unless the account's VIP info
    // validates.
    if (info.info.needVip() && !RaccoonComm.validVip(AccountStore.getVipInfo(context))) {
      return tip(style, R.layout.appwidget_vip_tips, 0, PurchaseActivity.class);
    }
    return renderViews(info, style);
  }

  /**
   * Builds a tip layout whose root view opens the given activity when tapped.
   */
  private RemoteViews tip(WidgetStyle style, int layout, int kind, Class<?> opens) {
    LinearLayoutBuilder tip = new LinearLayoutBuilder(new LayoutViews(RenderContext.create(context, style), layout), kind);
    tip.context.setOnClickPendingIntent(tip.layout.viewId, PendingIntent.getActivity(context, 0, new Intent(context, opens), PendingIntent.FLAG_IMMUTABLE));
    return tip.context;
  }

  public RenderedViews renderViews(WidgetInfo2 info, WidgetStyle style) {
    RenderContext res = RenderContext.create(context, style);
    // The background shape is set before the adapter runs, so apply receives a context that
    // already has it.
    res.background = BackgroundShape.create();
    componentAdapter.apply(res);
    return info.create(context, style.serialId).onUpdateView(res);
  }

  public boolean requestPin(Context activity, String serialId, WidgetInfo2 info) {
    AppWidgetManager manager = AppWidgetManager.getInstance(activity);
    // needWidth 4 picks the 4x2 provider; any other width, such as 2 or 3, uses the 2x2 provider.
    Class<?> provider = info.info.needWidth() == 4 ? Widget4x2Provider.class : Widget2x2Provider.class;
    Intent pinned = new Intent(activity, provider).setAction(WidgetProvider.ACTION_PINNED).putExtra("_widget_serial_id", serialId);
    // The serial id's hash code is the request code, so each serial id gets its own PendingIntent.
    // FLAG_MUTABLE lets the system add the new widget id to the callback, and FLAG_UPDATE_CURRENT
    // replaces the extras when the same code is reused.
    PendingIntent callback = PendingIntent.getBroadcast(activity, serialId.hashCode(), pinned,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    // Returns false without asking when the launcher doesn't support pinning; true means only that
    // the request was sent, not that the user accepted it.
    return manager.isRequestPinAppWidgetSupported()
        && manager.requestPinAppWidget(new ComponentName(activity, provider), null, callback);
  }

  /**
   * apply does nothing here; renderViews calls it on every render with the prepared context.
   */
  public static final class ComponentAdapter {
    public void apply(RenderContext res) {
    }
  }
}
