/*
 * Static preferences holder that must be assigned before its first use.
 */
package unnamed;

import android.content.SharedPreferences;

public final class AppSettings {
  public static SharedPreferences prefs;
}
