/*
 * Persists VIP info as a JSON string under one key in the private "account" preferences. Reading
 * returns null until something is saved, and saving is applied asynchronously.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

public final class AccountStore {
  public static VipInfo getVipInfo(Context context) {
    String json = context.getSharedPreferences("account", Context.MODE_PRIVATE).getString("vip_info", null);
    return json == null ? null : new Gson().fromJson(json, VipInfo.class);
  }

  public static void saveVipInfo(Context context, VipInfo info) {
    context.getSharedPreferences("account", Context.MODE_PRIVATE).edit().putString("vip_info", new Gson().toJson(info)).apply();
  }
}
