package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** What a widget class tells the widget center about itself. */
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
