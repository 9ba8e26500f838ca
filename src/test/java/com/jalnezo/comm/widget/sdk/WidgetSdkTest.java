package com.jalnezo.comm.widget.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.JsonObject;
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature;
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AccountStore;
import unnamed.LayoutViews;
import unnamed.RenderContext;
import unnamed.VipInfo;
import unnamed.WidgetLayoutBuilder;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class WidgetSdkTest {
  final Application app = RuntimeEnvironment.getApplication();
  final ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
  final AppWidgetCenter center = AppWidgetCenter.get();

  static void settle() throws Exception {
    for (int i = 0; i < 3; i++) {
      AppWidgetCenter.RENDER.submit(() -> { }).get();
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  int place(String serial, int widgetId, Class<? extends WidgetProvider> provider, boolean vip) throws Exception {
    if (vip) AccountStore.saveVipInfo(app, new VipInfo(System.currentTimeMillis() + 60_000));
    center.database.save(new WidgetStyle(serial, widgetId, new JsonObject()));
    int systemId = host.createWidget(provider, R.layout.appwidget_unbound);
    app.sendBroadcast(new Intent(app, provider).setAction(WidgetProvider.ACTION_PINNED)
        .putExtra("_widget_serial_id", serial).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, systemId));
    settle();
    return systemId;
  }

  void picture(String serial, String name, int color) throws Exception {
    File dir = RenderContext.create(app, center.database.load(serial)).resourceDir();
    Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  int shown(View root, int imageId) {
    return ((BitmapDrawable) ((ImageView) root.findViewById(imageId)).getDrawable()).getBitmap().getPixel(1, 1);
  }

  @Test public void style3RendersPicturesOrFallbackAndReRendersOnResize() throws Exception {
    int id = place("s3", 153, Widget2x2Provider.class, true);
    View root = host.getViewFor(id);
    assertEquals(R.drawable.img_avatar_16, shadowOf(((ImageView) root.findViewById(R.id.row_img)).getDrawable()).getCreatedFromResId());
    picture("s3", "comm_picture_1", Color.RED);
    WidgetStyle style = center.database.load("s3");
    style.put(CommLaunchFeature.KEY, "https://example.com/film");
    center.database.save(style);
    app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED).setClass(app, Widget2x2Provider.class)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, new Bundle()));
    settle();
    assertEquals(Color.RED, shown(host.getViewFor(id), R.id.row_img));
    host.getViewFor(id).performClick();
    settle();
    assertEquals("https://example.com/film", shadowOf(app).getNextStartedActivity().getDataString());
  }

  @Test public void style4PadsPicturesAndTapsLaunchTheirCommands() throws Exception {
    int id = place("s4", 154, Widget4x2Provider.class, true);
    WidgetStyle style = center.database.load("s4");
    style.put("template_progress_0", 10);
    style.put(CommLaunchFeature0.KEY, "https://example.com/two");
    center.database.save(style);
    picture("s4", "comm_picture_2", Color.BLUE);
    center.notifyWidget("s4");
    settle();
    View slot = ((android.view.ViewGroup) host.getViewFor(id).findViewById(R.id.gallery_layout)).getChildAt(1);
    int px = Math.round(10 * app.getResources().getDisplayMetrics().density);
    assertEquals(px * 2, slot.getPaddingBottom());
    assertEquals(px, slot.getPaddingTop());
    assertEquals(Color.BLUE, shown(slot, R.id.picture_img));
    slot.findViewById(R.id.picture_img).performClick();
    settle();
    assertEquals("https://example.com/two", shadowOf(app).getNextStartedActivity().getDataString());
    ((android.view.ViewGroup) host.getViewFor(id).findViewById(R.id.gallery_layout)).getChildAt(0).findViewById(R.id.picture_img).performClick();
    settle();
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test public void withoutVipTheTipShowsAndUnboundShowsThePlaceholder() throws Exception {
    int id = place("s5", 153, Widget2x2Provider.class, false);
    assertNotNull(host.getViewFor(id).findViewById(R.id.wrap_vip_tips));
    int unbound = host.createWidget(Widget2x2Provider.class, R.layout.appwidget_background);
    settle();
    TextView text = (TextView) ((android.view.ViewGroup) host.getViewFor(unbound).findViewById(R.id.parent_layout)).getChildAt(0);
    assertEquals("点击选择小组件", text.getText().toString());
  }

  @Test public void deletingTheSystemWidgetDropsItsRow() throws Exception {
    int id = place("s6", 154, Widget4x2Provider.class, true);
    app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setClass(app, Widget4x2Provider.class)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(center.database.load("s6"));
    assertThrows(IllegalArgumentException.class, () -> center.getWidgetInfoByWidgetId(999));
  }

  @Test public void previewIsARealViewAndBuildersHoldTheirIds() throws Exception {
    View[] preview = new View[1];
    AppWidgetCenter.RENDER.submit(() -> {
      for (unnamed.WidgetInfo2 info : center.widgets) {
        preview[0] = center.findItemPreviewWidget(info).widget.onItemPreviewView(RenderContext.create(app, info.config));
      }
    }).get();
    assertNotNull(preview[0].findViewById(R.id.picture_img));
    RenderContext res = RenderContext.create(app, new WidgetStyle("x", 0, new JsonObject()));
    WidgetLayoutBuilder builder = new WidgetLayoutBuilder(new LayoutViews(res, R.layout.appwidget_chip_layout));
    View chip = builder.context.apply(app, null);
    for (com.jalnezo.comm.widget.global.remoteviews.rview.RVView view : new com.jalnezo.comm.widget.global.remoteviews.rview.RVView[]{
        builder.rootLayout, builder.wgtViewLayout, builder.chipBgImage, builder.headImage, builder.contentText, builder.topLayout}) {
      assertNotNull(chip.findViewById(view.viewId));
    }
  }
}
