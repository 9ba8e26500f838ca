package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Set;

/**
 * Writes every map entry as a string into the private preferences file named by key.
 */
public final class SharedPreferencesUtil {
    public static void saveMapToPrefs(Context context, String key, HashMap map) {
        SharedPreferences.Editor edit = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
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
