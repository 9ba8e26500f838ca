package unnamed;

import android.app.Activity;
import android.view.Window;

/**
 * Reports whether the activity's window has activity transitions enabled as a window feature.
 */
public final class DeviceUtils {
  public static boolean canUseTransition(Activity activity) {
    return activity.getWindow().hasFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
  }
}
