/*
 * Runtime-retained annotation carrying a widget's id, name, sizes and flags; WidgetInfo2 reads it
 * through reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface WidgetInfo {
  int widgetId();
  String widgetName();
  String widgetDescription();
  int needWidth();
  int needHeight();
  int previewWidth();
  int previewHeight();
  int searchId();
  boolean needVip();
}
