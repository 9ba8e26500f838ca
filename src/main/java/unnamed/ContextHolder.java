package unnamed;

import android.content.Context;

/**
 * Process-wide static slot for a context; get returns null until set is called.
 */
public final class ContextHolder {
  private static Context context;

  public static void set(Context applicationContext) {
    context = applicationContext;
  }

  public static Context get() {
    return context;
  }
}
