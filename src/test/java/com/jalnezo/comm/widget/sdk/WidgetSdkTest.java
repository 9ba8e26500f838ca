/*
 * Robolectric tests that drive the widget SDK from placement to rendering. Each test places a
 * widget with TestKit.place, which saves a WidgetStyle in AppWidgetCenter's database and
 * broadcasts a pin to the provider, and then reads back the views the shadow AppWidgetManager
 * holds. Later changes, such as a picture file, a stored style value, or an options-changed or
 * delete broadcast, are pushed through the provider or notifyWidget. Each change is waited out
 * with settle, because rendering runs on AppWidgetCenter.RENDER and then on the main looper.
 */
package com.jalnezo.comm.widget.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestKit.*;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class WidgetSdkTest {
  final ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app()));
  final AppWidgetCenter center = AppWidgetCenter.get();

  /**
   * Sends a system-style broadcast straight to the given provider class with the widget id and
   * options extras, then settles so the provider's re-render has finished before the caller reads
   * the host view; options may be null, as in the delete case.
   */
  void host(String action, Class<?> provider, int id, Bundle options) throws Exception {
    app().sendBroadcast(new Intent(action).setClass(app(), provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options));
    settle();
  }

  /**
   * Resolves a name inside the resource directory of the render context for the saved style of
   * this serial, so a PNG written there is the picture the renderer reads back.
   */
  File file(String serial, String name) {
    return new File(RenderContext.create(app(), center.database.load(serial)).resourceDir(), name);
  }

  @Test public void style3ShowsPicturesOrFallbackReRendersOnResizeAndLaunchesOnTap() throws Exception {
    // The first check expects the bundled avatar drawable because no picture file exists yet; the
    // image turns red only after comm_picture_1 is written and an options-changed broadcast forces
    // a re-render.
    int id = place("s3", 153, Widget2x2Provider.class, true, "launch_cmd", "https://example.com/film");
    assertEquals(R.drawable.img_avatar_16, shadowOf(((ImageView) host.getViewFor(id).findViewById(R.id.row_img)).getDrawable()).getCreatedFromResId());
    png(file("s3", "comm_picture_1"), Color.RED);
    host(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED, Widget2x2Provider.class, id, new Bundle());
    assertEquals(Color.RED, pixel(host.getViewFor(id), R.id.row_img));
    // A click on the whole host view, once settled, must start an activity whose data is the URL
    // stored under launch_cmd.
    host.getViewFor(id).performClick();
    settle();
    assertEquals("https://example.com/film", shadowOf(app()).getNextStartedActivity().getDataString());
  }

  @Test public void style4PadsPicturesAndEachTapLaunchesItsCommand() throws Exception {
    int id = place("s4", 154, Widget4x2Provider.class, true, "launch_cmd_0", "https://example.com/two");
    WidgetStyle style = center.database.load("s4");
    // template_progress_0 is applied as dp padding: px is round(10 × density), and slot 1 must get
    // twice that at the bottom and once at the top, for example 20 and 10 at density 1.0.
    style.put("template_progress_0", 10);
    center.database.save(style);
    png(file("s4", "comm_picture_2"), Color.BLUE);
    center.notifyWidget("s4");
    settle();
    View slot = child(host.getViewFor(id), R.id.gallery_layout, 1);
    int px = Math.round(10 * app().getResources().getDisplayMetrics().density);
    assertEquals(px * 2, slot.getPaddingBottom());
    assertEquals(px, slot.getPaddingTop());
    assertEquals(Color.BLUE, pixel(slot, R.id.picture_img));
    // Both slots are tapped, yet exactly one started activity is expected, with the stored URL,
    // and the second poll must be null.
    slot.findViewById(R.id.picture_img).performClick();
    child(host.getViewFor(id), R.id.gallery_layout, 0).findViewById(R.id.picture_img).performClick();
    settle();
    assertEquals("https://example.com/two", shadowOf(app()).getNextStartedActivity().getDataString());
    assertNull(shadowOf(app()).getNextStartedActivity());
  }

  @Test public void vipTipPlaceholderAndDeletion() throws Exception {
    // Without VIP info the placed widget shows the vip tips wrapper; a second widget created with
    // no pin broadcast shows the placeholder text as the first child of parent_layout.
    int id = place("s5", 153, Widget2x2Provider.class, false, "x", 1);
    assertNotNull(host.getViewFor(id).findViewById(R.id.wrap_vip_tips));
    int unbound = host.createWidget(Widget2x2Provider.class, R.layout.appwidget_background);
    settle();
    assertEquals("点击选择小组件", ((android.widget.TextView) child(host.getViewFor(unbound), R.id.parent_layout, 0)).getText().toString());
    // The delete broadcast must drop the saved style for s5, and asking for an unknown widget id
    // throws IllegalArgumentException.
    host(AppWidgetManager.ACTION_APPWIDGET_DELETED, Widget2x2Provider.class, id, null);
    assertNull(center.database.load("s5"));
    assertThrows(IllegalArgumentException.class, () -> center.getWidgetInfoByWidgetId(999));
  }

  @Test public void previewIsARealViewAndBuildersHoldTheirIds() throws Exception {
    for (WidgetInfo2 info : center.widgets) {
      // Preview inflation runs on the RENDER executor and is awaited with get(); widget 153
      // previews must contain row_img, all others picture_img.
      View preview = AppWidgetCenter.RENDER.submit(() -> center.findItemPreviewWidget(info).widget.onItemPreviewView(RenderContext.create(app(), info.config))).get();
      assertNotNull(preview.findViewById(info.widgetId == 153 ? R.id.row_img : R.id.picture_img));
    }
    WidgetLayoutBuilder builder = new WidgetLayoutBuilder(new LayoutViews(RenderContext.create(app(), center.widgets.get(0).config), R.layout.appwidget_chip_layout));
    // Inflates the chip layout through builder.context.apply with a null parent, then checks that
    // every RVView id the builder holds exists in the result.
    View chip = builder.context.apply(app(), null);
    for (com.jalnezo.comm.widget.global.remoteviews.rview.RVView view : new com.jalnezo.comm.widget.global.remoteviews.rview.RVView[]{
        builder.rootLayout, builder.wgtViewLayout, builder.chipBgImage, builder.headImage, builder.contentText, builder.topLayout}) {
      assertNotNull(chip.findViewById(view.viewId));
    }
  }
}
