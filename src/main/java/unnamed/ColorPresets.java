package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Static table of named ten-color presets, filled once at class load; in each list the first color
 * appears again in ninth place.
 */
public final class ColorPresets {
  public static final Map<String, ColorPreset> PRESETS = new HashMap<>();

  static {
    PRESETS.put("green", new ColorPreset("#FF1B5E20,#FFE8F5E9,#FFC8E6C9,#FFA5D6A7,#FF81C784,#FF66BB6A,#FF43A047,#FF2E7D32,#FF1B5E20,#FFF1F8E9"));
    PRESETS.put("blue", new ColorPreset("#FF0D47A1,#FFE3F2FD,#FFBBDEFB,#FF90CAF9,#FF64B5F6,#FF42A5F5,#FF1E88E5,#FF1565C0,#FF0D47A1,#FFE1F5FE"));
  }
}
