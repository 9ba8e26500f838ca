/*
 * Robolectric tests open the design screen for widgets 154 and 153 and drive its tabs, feature
 * rows, dialogs and seekbar. They check the stored style, the rendered preview and the pinned
 * home-screen widget.
 */
package com.example.raccoon.dialogwidget.app.activity.design;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestKit.*;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.io.File;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class DesignScreenTest {
  DesignFragment fragment;

  /**
   * Returns the feature row at index among design_features of the tab currently shown.
   */
  View row(int index) {
    return child(fragment.contentView, R.id.design_features, index);
  }

  void tab(int index) {
    child(fragment.contentView, R.id.design_tabs, index).performClick();
  }

  /**
   * The seekbar is the third child of the fourth row on the first tab.
   */
  ControlSeekbar seekbar() {
    return (ControlSeekbar) ((ViewGroup) row(3)).getChildAt(2);
  }

  /**
   * Fills the open color dialog's hex field and confirms it.
   */
  void hex(String code) {
    ((TextView) dialog(R.id.hex_input)).setText(code);
    dialog(R.id.confirm).performClick();
  }

  @Test public void pagesAreTabsAndEveryFeatureEditsThePreview() throws Exception {
    fragment = design(new Intent().putExtra("_widgetId", 154));
    assertEquals(3, ((ViewGroup) fragment.contentView.findViewById(R.id.design_tabs)).getChildCount());
    // The first row starts a picture picker. The GET_CONTENT request is answered with a green PNG,
    // whose colour must then appear in the first gallery item.
    row(0).performClick();
    Uri picked = Uri.fromFile(png(new File(app().getCacheDir(), "p.png"), Color.GREEN));
    assertEquals(Intent.ACTION_GET_CONTENT, answer(fragment.requireActivity(), new Intent().setData(picked)).getAction());
    settle();
    assertEquals(Color.GREEN, pixel(child(fragment.contentView, R.id.gallery_layout, 0), R.id.picture_img));
    seekbar().binding.minus.performClick();
    // Waiting 334 ms lets the seekbar's delayed delivery fire before the preview settles.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(334));
    settle();
    // The expected bottom padding is twice 7 dp in pixels; at density 1.5, round(10.5) = 11,
    // giving 22.
    int px = Math.round(7 * app().getResources().getDisplayMetrics().density);
    assertEquals(px * 2, child(fragment.contentView, R.id.gallery_layout, 0).getPaddingBottom());
    tab(1);
    row(0).performClick();
    hex("#00FF00");
    // The six-digit code gains a full alpha byte and is stored as 0xFF00FF00.
    assertEquals(0xFF00FF00, (int) fragment.style.get(0, Integer.class, "bg_color"));
    tab(2);
    row(1).performClick();
    // The package from the app-list result is stored as launch_cmd_0 and shown as the row's value.
    assertTrue(answer(fragment.requireActivity(), new Intent().putExtra("package", "com.example.clock")).getComponent().getClassName().endsWith("AppListActivity"));
    assertEquals("com.example.clock", fragment.style.get("", String.class, "launch_cmd_0"));
    assertEquals("com.example.clock", text(row(1), R.id.feature_value));
  }

  /**
   * Three minus clicks 100 ms apart collapse into a single delivery of 5. At progress 0, a further
   * click neither lowers the value nor delivers anything.
   */
  @Test public void seekbarStopsAtMinAndDeliversOnlyTheLastStep() throws Exception {
    fragment = design(new Intent().putExtra("_widgetId", 154));
    List<Integer> delivered = new ArrayList<>();
    seekbar().listener = delivered::add;
    for (int i = 0; i < 3; i++) {
      seekbar().binding.minus.performClick();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(334));
    seekbar().binding.indicatorSeekBar.setProgress(0);
    seekbar().binding.minus.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(334));
    assertEquals(List.of(5), delivered);
    assertEquals(0, seekbar().binding.indicatorSeekBar.getProgress());
  }

  @Test public void templateColorPicksOpaqueRefusesBadCodesAndResets() throws Exception {
    fragment = design(new Intent().putExtra("_widgetId", 154));
    CommTemplateColor2Feature feature = new CommTemplateColor2Feature();
    tap(fragment, feature);
    // A code containing non-hex letters shows a tip and the color_code_fail toast.
    hex("#12zz56");
    assertNotEquals("", text(dialog(R.id.tips).getRootView(), R.id.tips));
    assertEquals(app().getString(R.string.color_code_fail), ShadowToast.getTextOfLatestToast());
    hex("#123456");
    assertEquals(0xFF123456, (int) fragment.style.get(0, Integer.class, "template_color_2"));
    // Clicking the value view clears the whole style, including the alpha key added here, leaving
    // "{}".
    fragment.style.put("template_color_alpha_2", 80);
    feature.valueView.performClick();
    assertEquals("{}", fragment.style.values.toString());
  }

  @Test public void addPinsTheSquareWidgetAndEditingReRendersIt() throws Exception {
    // Pinning must be supported and VIP valid for one more minute so that adding can pin widget
    // 153.
    shadowOf(AppWidgetManager.getInstance(app())).setRequestPinAppWidgetSupported(true);
    AccountStore.saveVipInfo(app(), new VipInfo(System.currentTimeMillis() + 60_000));
    fragment = design(new Intent().putExtra("_widgetId", 153));
    row(2).performClick();
    row(3).performClick();
    ((android.widget.ListView) dialog(R.id.sheet_list)).performItemClick(null, 2, 2);
    assertEquals("底部", text(row(3), R.id.feature_value));
    // Adding returns RESULT_OK and finishes the activity; the widget placed for the new serial
    // then shows square_layout.
    fragment.contentView.findViewById(R.id.design_add).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(fragment.requireActivity()).getResultCode());
    assertTrue(fragment.requireActivity().isFinishing());
    settle();
    String serial = fragment.widgetSerialId;
    int systemId = AppWidgetCenter.get().database.systemIdsOf(serial).get(0);
    View placed = shadowOf(AppWidgetManager.getInstance(app())).getViewFor(systemId);
    assertEquals(View.VISIBLE, placed.findViewById(R.id.square_layout).getVisibility());
    // Reopening by serial and system id shows row 2 in its toggled state. Toggling it and adding
    // again re-renders the placed widget with square_layout hidden.
    fragment = design(new Intent().putExtra("_widget_serial_id", serial).putExtra("_system_widget_id", systemId));
    assertEquals("开", text(row(2), R.id.feature_value));
    row(2).performClick();
    fragment.contentView.findViewById(R.id.design_add).performClick();
    settle();
    placed = shadowOf(AppWidgetManager.getInstance(app())).getViewFor(systemId);
    assertEquals(View.GONE, placed.findViewById(R.id.square_layout).getVisibility());
  }
}
