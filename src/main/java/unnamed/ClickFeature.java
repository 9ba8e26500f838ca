package unnamed;

import android.view.View;

import com.google.gson.JsonElement;

/**
 * Feature row tied to one key of the widget style. Its value text comes from that key, and tapping
 * the row runs ClickHandler with this feature's kind.
 */
public abstract class ClickFeature extends WidgetFeature {
  public final String title;
  public final String key;
  public final int kind;

  protected ClickFeature(String title, String key, int kind) {
    this.title = title;
    this.key = key;
    this.kind = kind;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getValueText() {
    JsonElement value = getStyle().values.get(key);
    // A missing key shows empty text; primitives appear unquoted, while objects and arrays appear
    // as JSON.
    return value == null ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
  }

  @Override
  public void onBindView(View row) {
    row.setOnClickListener(new ClickHandler(kind, this));
  }
}
