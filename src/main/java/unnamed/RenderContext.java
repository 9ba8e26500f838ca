package unnamed;

import android.content.Context;

import java.io.File;

/** What one render of a widget works with: its style, its files and its background shape. */
public final class RenderContext {
    public final Context context;
    public final WidgetStyle style;
    public BackgroundShape background;

    private RenderContext(Context context, WidgetStyle style) {
        this.context = context;
        this.style = style;
    }

    public static RenderContext create(Context context, WidgetStyle config) {
        return new RenderContext(context, config);
    }

    /** files/widget/<serial>/, where the widget's own files (such as its pictures) live. */
    public File resourceDir() {
        File dir = new File(context.getFilesDir(), "widget/" + style.serialId);
        dir.mkdirs();
        return dir;
    }
}
