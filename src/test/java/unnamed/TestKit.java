/*
 * Static helpers shared by the tests. They give access to the application, wait for background
 * renders and the main looper, write solid-colour PNGs, and read views and dialogs. They also
 * place pinned widgets, answer activity results, and open the design screen.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.*;
import com.google.gson.JsonObject;
import com.jalnezo.comm.widget.sdk.*;

import java.io.*;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

public final class TestKit {
  public static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /**
   * Polls up to 100 rounds; each round drains RENDER by awaiting an empty task, idles the main
   * looper and sleeps 10 ms, then the condition is asserted one last time.
   */
  public static void until(BooleanSupplier done) throws Exception {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      AppWidgetCenter.RENDER.submit(() -> { }).get();
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    Assert.assertTrue(done.getAsBoolean());
  }

  /**
   * Runs exactly three rounds: the counter is 1, 2 and 3 before rounds, reaches 4 at the check
   * that ends the loop, and the final assert sees 5.
   */
  public static void settle() throws Exception {
    int[] rounds = {0};
    until(() -> ++rounds[0] > 3);
  }

  public static File png(File file, int color) throws Exception {
    // Writes an 8×8 single-colour image, so the pixel at (1, 1) that pixel() reads always equals
    // the colour.
    Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  /**
   * Expects the image's drawable to be a BitmapDrawable; any other drawable makes the cast throw.
   */
  public static int pixel(View root, int imageId) {
    return ((BitmapDrawable) ((ImageView) root.findViewById(imageId)).getDrawable()).getBitmap().getPixel(1, 1);
  }

  public static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  public static View child(View root, int id, int index) {
    return ((ViewGroup) root.findViewById(id)).getChildAt(index);
  }

  public static View dialog(int id) {
    return ShadowDialog.getLatestDialog().findViewById(id);
  }

  /**
   * Optionally saves VIP info valid for 60 s from now, saves a style holding one key and value,
   * creates a host widget, and broadcasts ACTION_PINNED with the serial and system id so the
   * provider binds them; returns the system id after settling.
   */
  public static int place(String serial, int widgetId, Class<? extends WidgetProvider> provider, boolean vip, String key, Object value) throws Exception {
    if (vip) AccountStore.saveVipInfo(app(), new VipInfo(System.currentTimeMillis() + 60_000));
    WidgetStyle style = new WidgetStyle(serial, widgetId, new JsonObject());
    style.put(key, value);
    AppWidgetCenter.get().database.save(style);
    int systemId = shadowOf(AppWidgetManager.getInstance(app())).createWidget(provider, R.layout.appwidget_background);
    app().sendBroadcast(new Intent(app(), provider).setAction(WidgetProvider.ACTION_PINNED)
        .putExtra("_widget_serial_id", serial).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, systemId));
    settle();
    return systemId;
  }

  /**
   * Delivers RESULT_OK with data for the next activity started for a result, and returns that
   * started intent so callers can read its extras.
   */
  public static Intent answer(Activity activity, Intent data) {
    Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
    return started;
  }

  /**
   * Opens the design activity with the given extras, settles, and returns its first fragment cast
   * to DesignFragment.
   */
  public static DesignFragment design(Intent extras) throws Exception {
    WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class, extras.setClass(app(), WidgetDesignActivity.class)).setup().get();
    settle();
    return (DesignFragment) activity.getSupportFragmentManager().getFragments().get(0);
  }

  /**
   * Creates the feature's row under design_features, clicks it, and returns the row.
   */
  public static View tap(DesignFragment fragment, WidgetFeature feature) {
    View row = feature.createView(fragment, (ViewGroup) fragment.contentView.findViewById(R.id.design_features));
    row.performClick();
    return row;
  }
}
