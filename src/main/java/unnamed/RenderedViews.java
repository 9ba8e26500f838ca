/*
 * RemoteViews bound to a render context; its click handlers send a broadcast to the 2x2 provider.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.widget.RemoteViews;

import com.jalnezo.comm.widget.sdk.Widget2x2Provider;
import com.jalnezo.comm.widget.sdk.WidgetProvider;

public class RenderedViews extends RemoteViews {
  public final RenderContext res;

  public RenderedViews(RenderContext res, int layoutId) {
    super(res.context.getPackageName(), layoutId);
    this.res = res;
  }

  /**
   * Adds the serial id and view id to the given extras. The request code is the hash of the
   * intent's URI form, which includes the extras. Views with different ids therefore normally get
   * separate PendingIntents instead of overwriting each other under FLAG_UPDATE_CURRENT.
   */
  public void setOnClickListener(int viewId, Intent extras) {
    Intent intent = new Intent(res.context, Widget2x2Provider.class).setAction(WidgetProvider.ACTION_CLICK)
        .putExtras(extras)
        .putExtra("_widget_serial_id", res.style.serialId)
        .putExtra("_view_id", viewId);
    setOnClickPendingIntent(viewId, PendingIntent.getBroadcast(res.context, intent.toUri(0).hashCode(), intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
  }
}
