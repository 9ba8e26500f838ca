/*
 * Keeps each widget's style in one SQLite table keyed by serial id, next to the system widget id
 * the row is bound to. save writes styles as JSON text, and query parses rows back into
 * WidgetStyle objects, which load wraps. bind, serialOf and systemIdsOf link the two kinds of id.
 */
package com.jalnezo.comm.widget.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import unnamed.WidgetStyle;

public final class WidgetDatabase extends SQLiteOpenHelper {
  public WidgetDatabase(Context context) {
    super(context, "widget.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // system_id defaults to 0, the value systemIdsOf skips, so a row that is saved but never bound
    // reports no system id.
    db.execSQL("create table widget_store (serial_id text primary key, widget_id integer, system_id integer default 0, style text)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  public void save(WidgetStyle style) {
    ContentValues values = new ContentValues();
    values.put("widget_id", style.widgetId);
    values.put("style", style.values.toString());
    String[] serial = {style.serialId};
    // Updating first and inserting only when no row matched means that saving twice keeps a single
    // row. system_id is not among the values, so a bound id survives later saves.
    if (getWritableDatabase().update("widget_store", values, "serial_id=?", serial) == 0) {
      values.put("serial_id", style.serialId);
      getWritableDatabase().insert("widget_store", null, values);
    }
  }

  public WidgetStyle load(String serialId) {
    List<WidgetStyle> styles = query("serial_id=?", serialId);
    return styles.isEmpty() ? null : styles.get(0);
  }

  public List<WidgetStyle> query(String where, String... args) {
    List<WidgetStyle> styles = new ArrayList<>();
    // Rows come back in insertion order by rowid; a null where clause with no args returns every
    // row.
    try (Cursor c = getReadableDatabase().query("widget_store", new String[]{"serial_id", "widget_id", "style"}, where, args, null, null, "rowid")) {
      while (c.moveToNext()) {
        // A row whose style text is not a JSON object makes getAsJsonObject throw, which ends the
        // whole query.
        styles.add(new WidgetStyle(c.getString(0), c.getInt(1), JsonParser.parseString(c.getString(2)).getAsJsonObject()));
      }
    }
    return styles;
  }

  public void bind(String serialId, int systemId) {
    ContentValues values = new ContentValues();
    values.put("system_id", systemId);
    // This changes nothing when the serial id has no row yet, so binding must follow a save.
    getWritableDatabase().update("widget_store", values, "serial_id=?", new String[]{serialId});
  }

  public String serialOf(int systemId) {
    try (Cursor c = getReadableDatabase().rawQuery("select serial_id from widget_store where system_id=?", new String[]{String.valueOf(systemId)})) {
      return c.moveToFirst() ? c.getString(0) : null;
    }
  }

  public List<Integer> systemIdsOf(String serialId) {
    List<Integer> ids = new ArrayList<>();
    try (Cursor c = getReadableDatabase().rawQuery("select system_id from widget_store where serial_id=? and system_id<>0", new String[]{serialId})) {
      while (c.moveToNext()) {
        ids.add(c.getInt(0));
      }
    }
    return ids;
  }
}
