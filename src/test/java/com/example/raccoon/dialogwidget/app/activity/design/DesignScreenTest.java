package com.example.raccoon.dialogwidget.app.activity.design;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class DesignScreenTest {
  ActivityController<WidgetDesignActivity> controller;
  WidgetDesignActivity activity;
  DesignFragment fragment;

  static void settle() throws Exception {
    for (int i = 0; i < 3; i++) {
      AppWidgetCenter.RENDER.submit(() -> { }).get();
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  void open(Intent extras) throws Exception {
    controller = Robolectric.buildActivity(WidgetDesignActivity.class,
        extras.setClass(RuntimeEnvironment.getApplication(), WidgetDesignActivity.class)).setup();
    activity = controller.get();
    fragment = (DesignFragment) activity.getSupportFragmentManager().getFragments().get(0);
    settle();
  }

  View find(int id) {
    return activity.findViewById(id);
  }

  ViewGroup rows() {
    return (ViewGroup) find(R.id.design_features);
  }

  void tab(int index) {
    ((ViewGroup) find(R.id.design_tabs)).getChildAt(index).performClick();
  }

  Uri picture(int color) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    File file = new File(activity.getCacheDir(), "picked.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return Uri.fromFile(file);
  }

  Intent answer(Intent data) {
    Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
    return started;
  }

  @Test public void pagesAreTabsAndPicturesProgressAndLaunchEditThePreview() throws Exception {
    open(new Intent().putExtra("_widgetId", 154));
    assertEquals(3, ((ViewGroup) find(R.id.design_tabs)).getChildCount());
    assertEquals(4, rows().getChildCount());
    rows().getChildAt(0).performClick();
    assertEquals(Intent.ACTION_GET_CONTENT, answer(new Intent().setData(picture(Color.GREEN))).getAction());
    settle();
    ImageView first = (ImageView) ((ViewGroup) find(R.id.gallery_layout)).getChildAt(0).findViewById(R.id.picture_img);
    assertEquals(Color.GREEN, ((BitmapDrawable) first.getDrawable()).getBitmap().getPixel(1, 1));

    ControlSeekbar seekbar = (ControlSeekbar) ((ViewGroup) rows().getChildAt(3)).getChildAt(2);
    seekbar.binding.minus.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(334));
    settle();
    assertEquals(7, (int) fragment.style.get(0, Integer.class, "template_progress_0"));
    View slot = ((ViewGroup) find(R.id.gallery_layout)).getChildAt(0);
    assertEquals(Math.round(14 * activity.getResources().getDisplayMetrics().density), slot.getPaddingBottom());

    tab(1);
    rows().getChildAt(0).performClick();
    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.hex_input)).setText("#00FF00");
    ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
    assertEquals(0xFF00FF00, (int) fragment.style.get(0, Integer.class, "bg_color"));
    tab(2);
    assertEquals(3, rows().getChildCount());
    rows().getChildAt(1).performClick();
    Intent started = answer(new Intent().putExtra("package", "com.example.clock"));
    assertEquals(AppListActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("com.example.clock", fragment.style.get("", String.class, "launch_cmd_0"));
    assertEquals("com.example.clock", ((TextView) rows().getChildAt(1).findViewById(R.id.feature_value)).getText().toString());
  }

  @Test public void seekbarStopsAtMinAndDeliversOnlyTheLastStep() throws Exception {
    open(new Intent().putExtra("_widgetId", 154));
    ControlSeekbar seekbar = (ControlSeekbar) ((ViewGroup) rows().getChildAt(3)).getChildAt(2);
    List<Integer> delivered = new ArrayList<>();
    seekbar.listener = delivered::add;
    seekbar.binding.minus.performClick();
    seekbar.binding.minus.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    seekbar.binding.minus.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(334));
    assertEquals(List.of(5), delivered);
    seekbar.binding.indicatorSeekBar.setProgress(0);
    seekbar.binding.minus.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(334));
    assertEquals(0, seekbar.binding.indicatorSeekBar.getProgress());
    assertEquals(List.of(5), delivered);
  }

  @Test public void squareAndGravityAreStoredAndReadByTheWidget() throws Exception {
    open(new Intent().putExtra("_widgetId", 153));
    rows().getChildAt(2).performClick();
    rows().getChildAt(3).performClick();
    AlertDialog gravity = (AlertDialog) ShadowDialog.getLatestDialog();
    gravity.getListView().performItemClick(null, 2, 2);
    settle();
    assertEquals(View.VISIBLE, find(R.id.square_layout).getVisibility());
    assertEquals("底部", ((TextView) rows().getChildAt(3).findViewById(R.id.feature_value)).getText().toString());
  }

  @Test public void templateColorPicksOpaqueRefusesBadCodesAndResets() throws Exception {
    open(new Intent().putExtra("_widgetId", 154));
    CommTemplateColor2Feature feature = new CommTemplateColor2Feature();
    View row = feature.createView(fragment, rows());
    row.performClick();
    View root = ShadowDialog.getLatestDialog().findViewById(R.id.hex_input).getRootView();
    TextView hex = root.findViewById(R.id.hex_input);
    hex.setText("#12zz56");
    assertNotEquals("", ((TextView) root.findViewById(R.id.tips)).getText().toString());
    root.findViewById(R.id.confirm).performClick();
    assertEquals(activity.getString(R.string.color_code_fail), ShadowToast.getTextOfLatestToast());
    hex.setText("#123456");
    root.findViewById(R.id.confirm).performClick();
    assertEquals(0xFF123456, (int) fragment.style.get(0, Integer.class, "template_color_2"));
    fragment.style.put("template_color_alpha_2", 80);
    feature.valueView.performClick();
    assertNull(fragment.style.get(null, Integer.class, "template_color_2"));
    assertNull(fragment.style.get(null, Integer.class, "template_color_alpha_2"));
  }

  @Test public void addSavesAndPinsAndEditingRerendersThePlacedWidget() throws Exception {
    shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).setRequestPinAppWidgetSupported(true);
    open(new Intent().putExtra("_widgetId", 153));
    rows().getChildAt(2).performClick();
    find(R.id.design_add).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertTrue(activity.isFinishing());
    AppWidgetCenter center = AppWidgetCenter.get();
    WidgetStyle saved = center.database.load(fragment.widgetSerialId);
    assertTrue(saved.get(false, Boolean.class, "square"));

    unnamed.AccountStore.saveVipInfo(activity, new unnamed.VipInfo(System.currentTimeMillis() + 60_000));
    settle();
    int systemId = center.database.systemIdsOf(saved.serialId).get(0);
    assertEquals(View.VISIBLE, shadowOf(AppWidgetManager.getInstance(activity)).getViewFor(systemId).findViewById(R.id.square_layout).getVisibility());
    open(new Intent().putExtra("_widget_serial_id", saved.serialId).putExtra("_system_widget_id", systemId));
    assertEquals("开", ((TextView) rows().getChildAt(2).findViewById(R.id.feature_value)).getText().toString());
    rows().getChildAt(2).performClick();
    find(R.id.design_add).performClick();
    settle();
    assertEquals(View.GONE, shadowOf(AppWidgetManager.getInstance(activity)).getViewFor(systemId).findViewById(R.id.square_layout).getVisibility());
  }
}
