package unnamed;

/**
 * Writes a picked color into the feature's style: kind 0 targets bg_color, and any other kind
 * targets template_color_2.
 */
public final class ColorPickListener {
  public final WidgetFeature feature;
  public final int kind;

  public ColorPickListener(WidgetFeature feature, int kind) {
    this.feature = feature;
    this.kind = kind;
  }

  public void onColorPicked(int color) {
    feature.notifyStyle(kind == 0 ? "bg_color" : "template_color_2", color);
  }
}
