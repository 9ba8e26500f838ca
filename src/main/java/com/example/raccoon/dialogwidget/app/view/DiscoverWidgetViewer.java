/*
 * A frame that shows a widget preview. Each show clears the frame, looks up the widget's info by
 * class, and queues a WidgetPreviewTask on the render executor.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import unnamed.PickedWidget;
import unnamed.WidgetInfo2;
import unnamed.WidgetPreviewTask;

public class DiscoverWidgetViewer extends FrameLayout {
  private static int lastSerial;
  public int serial;

  public DiscoverWidgetViewer(Context context) {
    super(context);
  }

  public void show(PickedWidget item, Context widgetContext) {
    removeAllViews();
    // Increments a shared static counter, so every request gets a distinct serial that is recorded
    // on the view and handed to the task.
    serial = ++lastSerial;
    WidgetInfo2 info = AppWidgetCenter.get().getWidgetInfo(item.getWidgetClass());
    AppWidgetCenter.RENDER.execute(new WidgetPreviewTask(this, widgetContext, 0, widgetContext, item, info.name, info.widgetId, serial));
  }
}
