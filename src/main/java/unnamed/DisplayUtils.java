package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Reads the screen size in pixels and the density from the current resources. dpToPx rounds its
 * result: 5 dp at density 1.5 is 7.5, which becomes 8 px.
 */
public final class DisplayUtils {
  public static int[] getScreenSize(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return new int[]{metrics.widthPixels, metrics.heightPixels};
  }

  public static int dpToPx(Context context, int dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }
}
