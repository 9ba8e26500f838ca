/*
 * Builds a preview View for a picked widget, then hands it back by posting a ViewerRunnable
 * through BaseApplication.post. It chooses a Context by contextKind and looks up the widget info
 * and its preview item in AppWidgetCenter. It then creates a render context with a fresh
 * background shape, lets the component adapter apply to it, and asks the preview widget for its
 * view. A ViewGroup result goes through PreviewViewUtils.prepareViewGroup first.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.view.DiscoverWidgetViewer;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.xxxlin.core.BaseApplication;

public final class WidgetPreviewTask implements Runnable {

    public final PickedWidget item;

    public final String widgetName;
    public final int contextKind;
    public final Context fallbackContext;
    public final Context context;
    public final int widgetId;
    public final int serialId;

    public final DiscoverWidgetViewer viewer;

    public WidgetPreviewTask(DiscoverWidgetViewer viewer, Context context, int contextKind, Context fallbackContext, PickedWidget item, String widgetName, int widgetId, int serialId) {
        this.viewer = viewer;
        this.context = context;
        this.contextKind = contextKind;
        this.fallbackContext = fallbackContext;
        this.item = item;
        this.widgetName = widgetName;
        this.widgetId = widgetId;
        this.serialId = serialId;
    }

    @Override
    public void run() {
        viewer.getClass();
        Context context;
        // contextKind 6 selects fallbackContext, 3 selects ContextHolder.get(), and any other
        // value the constructor's context, e.g. kind 5 uses this.context.
        if (contextKind == 6) {
            context = fallbackContext;
        } else {
            context = contextKind == 3 ? ContextHolder.get() : this.context;
        }
        WidgetInfo2 widgetInfo = AppWidgetCenter.get().getWidgetInfo(item.getWidgetClass());
        // Neither lookup result is checked before use, so both must succeed for the item's widget
        // class or the next lines throw NullPointerException.
        PreviewItem itemPreviewWidget = AppWidgetCenter.get().findItemPreviewWidget(widgetInfo);
        RenderContext renderContext = RenderContext.create(context, widgetInfo.config);
        renderContext.background = BackgroundShape.create();
        AppWidgetCenter.get().getComponentAdapter().apply(renderContext);
        View previewView = itemPreviewWidget.widget.onItemPreviewView(renderContext);
        if (previewView instanceof ViewGroup) {
            PreviewViewUtils.prepareViewGroup((ViewGroup) previewView);
        }
        // The finished view is not delivered directly; the viewer receives it via a posted
        // ViewerRunnable of kind 1 carrying the name, widget id and serial id.
        BaseApplication.post(new ViewerRunnable(viewer, widgetName, widgetId, serialId, previewView, 1));
    }
}
