/*
 * Singleton, created when its nested holder is first accessed, that toggles light status-bar
 * icons.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class StatusBarHelper {
  public static final class Holder {
    public static final StatusBarHelper INSTANCE = new StatusBarHelper();
  }

  public void apply(Activity activity, boolean lightBar) {
    // Passing false sets zero, which also clears every other system UI visibility flag on the
    // decor view.
    activity.getWindow().getDecorView().setSystemUiVisibility(lightBar ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
  }
}
