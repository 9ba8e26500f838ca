package unnamed;

/**
 * Immutable holder for one color string as it appears in a preset.
 */
public final class ColorEntry {
  public final String value;

  public ColorEntry(String value) {
    this.value = value;
  }
}
