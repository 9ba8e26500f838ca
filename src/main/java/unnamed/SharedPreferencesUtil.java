package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Set;

/**
 * Writes every map entry as a string into the preferences file named by key; mode 0 is
 * MODE_PRIVATE.
 */
public final class SharedPreferencesUtil {
    public static void saveMapToPrefs(Context context, String key, HashMap map) {
        SharedPreferences.Editor edit = context.getSharedPreferences(key, 0).edit();
        if (edit != null) {
            for (String name : (Set<String>) map.keySet()) {
                // Every value must be a String, or this cast throws ClassCastException.
                edit.putString(name, (String) map.get(name));
            }
            // commit() writes synchronously on the calling thread.
            edit.commit();
        }
    }
}
