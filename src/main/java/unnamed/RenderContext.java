/*
 * Pairs an Android context with a widget style and resolves the per-serial folder for widget
 * files.
 */
package unnamed;

import android.content.Context;

import java.io.File;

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

  /**
   * Builds filesDir/widget/<serialId>, for example widget/preview_154, creating it when missing;
   * the result of mkdirs is ignored.
   */
  public File resourceDir() {
    File dir = new File(context.getFilesDir(), "widget/" + style.serialId);
    dir.mkdirs();
    return dir;
  }
}
