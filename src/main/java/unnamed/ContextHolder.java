package unnamed;

import android.content.Context;

/** The application context, for the app's singletons. */
public final class ContextHolder {
    private static Context context;

    public static void set(Context applicationContext) {
        context = applicationContext;
    }

    public static Context get() {
        return context;
    }
}
