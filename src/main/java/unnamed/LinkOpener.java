/*
 * Opens a URL through a VIEW intent restricted to one package; NEW_TASK lets a non-Activity
 * context start it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class LinkOpener {
  public static void open(Context context, String url, String packageName) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName);
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
