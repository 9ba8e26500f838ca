package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ColorPreset {
  public final List<ColorEntry> colors = new ArrayList<>();

  /**
   * Splits a comma-separated color list into entries, in order, and keeps duplicates.
   */
  public ColorPreset(String colors) {
    for (String color : colors.split(",")) {
      this.colors.add(new ColorEntry(color));
    }
  }
}
