/*
 * Routes widget broadcasts to AppWidgetCenter. The custom click and pin actions carry a serial id
 * extra. The standard update, delete and resize callbacks carry system widget ids, which are
 * mapped back to serial ids through the widget database. Pinning binds the two ids before the
 * first render, so later system callbacks can find the stored style.
 */
package com.jalnezo.comm.widget.sdk;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;

import com.jalnezo.comm.widget.sdk.utils.CyIntent;

import unnamed.DeleteBySerialIdQuery;

public abstract class WidgetProvider extends AppWidgetProvider {
  public static final String ACTION_CLICK = "com.example.raccoon.dialogwidget.WIDGET_CLICK";
  public static final String ACTION_PINNED = "com.example.raccoon.dialogwidget.WIDGET_PINNED";

  @Override
  public void onReceive(Context context, Intent intent) {
    AppWidgetCenter center = AppWidgetCenter.get();
    // The extra is absent, and so null, on standard system broadcasts, and only the else branch
    // handles those.
    String serialId = intent.getStringExtra("_widget_serial_id");
    if (ACTION_CLICK.equals(intent.getAction())) {
      center.createWidget(serialId).onClick(context, new CyIntent(intent), intent.getIntExtra("_view_id", 0));
    } else if (ACTION_PINNED.equals(intent.getAction())) {
      // A missing id extra gives 0, which systemIdsOf in the database treats as unbound.
      int systemId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
      center.database.bind(serialId, systemId);
      center.render(systemId);
    } else {
      super.onReceive(context, intent);
    }
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager manager, int[] systemIds) {
    for (int systemId : systemIds) {
      AppWidgetCenter.get().render(systemId);
    }
  }

  @Override
  public void onDeleted(Context context, int[] systemIds) {
    AppWidgetCenter center = AppWidgetCenter.get();
    for (int systemId : systemIds) {
      String serialId = center.database.serialOf(systemId);
      if (serialId != null) {
        // A fresh statement is compiled for each system id that maps to a serial id. Ids with no
        // bound serial id are skipped, so a repeated delete callback does nothing.
        SQLiteStatement delete = new DeleteBySerialIdQuery(center.database).compile();
        delete.bindString(1, serialId);
        delete.executeUpdateDelete();
      }
    }
  }

  @Override
  public void onAppWidgetOptionsChanged(Context context, AppWidgetManager manager, int systemId, Bundle newOptions) {
    String serialId = AppWidgetCenter.get().database.serialOf(systemId);
    if (serialId != null) {
      SDKWidget widget = AppWidgetCenter.get().createWidget(serialId);
      widget.onAppWidgetOptionsChanged(widget.getStyle(), newOptions);
    }
  }
}
