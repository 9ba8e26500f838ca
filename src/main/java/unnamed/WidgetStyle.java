/*
 * Per-widget style store that keeps its values in a Gson JsonObject keyed by name.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class WidgetStyle {
  private static final Gson GSON = new Gson();
  public final String serialId;
  public final int widgetId;
  public final JsonObject values;

  public WidgetStyle(String serialId, int widgetId, JsonObject values) {
    this.serialId = serialId;
    this.widgetId = widgetId;
    this.values = values;
  }

  /**
   * A missing key and a JSON null both return def. For example, after put("bg_color", 0xFF00FF00),
   * get(0, Integer.class, "bg_color") returns that int, while an absent key returns 0.
   */
  public <T> T get(T def, Class<T> cls, String key) {
    JsonElement value = values.get(key);
    return value == null || value.isJsonNull() ? def : GSON.fromJson(value, cls);
  }

  /**
   * Replaces any value already stored under key.
   */
  public void put(String key, Object value) {
    values.add(key, GSON.toJsonTree(value));
  }

  public void remove(String key) {
    values.remove(key);
  }
}
