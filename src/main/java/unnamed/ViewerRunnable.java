/*
 * Posts a finished widget preview into a DiscoverWidgetViewer, replacing the viewer's content and
 * setting its content description.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.view.DiscoverWidgetViewer;

public final class ViewerRunnable implements Runnable {
  public final DiscoverWidgetViewer viewer;
  public final String name;
  public final int widgetId;
  public final int serial;
  public final View view;
  public final int kind;

  public ViewerRunnable(DiscoverWidgetViewer viewer, String name, int widgetId, int serial, View view, int kind) {
    this.viewer = viewer;
    this.name = name;
    this.widgetId = widgetId;
    this.serial = serial;
    this.view = view;
    this.kind = kind;
  }

  @Override
  public void run() {
    // The captured serial must still match the viewer's; if the serial has changed since this
    // runnable was made, the viewer is left untouched.
    if (viewer.serial == serial) {
      viewer.removeAllViews();
      viewer.addView(view);
      viewer.setContentDescription(name);
    }
  }
}
