/*
 * Collects a widget class with its design class and the metadata read from its annotations, plus a
 * preview style, and builds widget instances reflectively.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonObject;
import com.jalnezo.comm.widget.sdk.SDKWidget;

public final class WidgetInfo2 {
  public final Class<? extends SDKWidget> widgetClass;
  public final Class<?> designClass;
  public final WidgetInfo info;
  public final int widgetId;
  public final String name;
  public final int minSdk = 0;
  public final WidgetStyle config;

  public WidgetInfo2(Class<? extends SDKWidget> widgetClass) {
    this.widgetClass = widgetClass;
    // Both WidgetDesign and WidgetInfo must be present on widgetClass, since getAnnotation returns
    // null when one is absent.
    this.designClass = widgetClass.getAnnotation(WidgetDesign.class).value();
    this.info = widgetClass.getAnnotation(WidgetInfo.class);
    this.widgetId = info.widgetId();
    this.name = info.widgetName();
    // The preview style's serial is "preview_" plus the id, for example preview_154, and it starts
    // with no stored values.
    this.config = new WidgetStyle("preview_" + widgetId, widgetId, new JsonObject());
  }

  /**
   * Needs a public (Context, String) constructor. Any reflective failure, including an exception
   * thrown inside the constructor, is rethrown as IllegalStateException.
   */
  public SDKWidget create(Context context, String serialId) {
    try {
      return widgetClass.getConstructor(Context.class, String.class).newInstance(context, serialId);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
