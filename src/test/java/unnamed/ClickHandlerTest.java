/*
 * Robolectric tests of how design-screen feature rows and ClickHandler react to taps. Most tests
 * open the design fragment for widget id 154, tap a row built by TestKit.tap, and then drive the
 * dialog, sheet or activity that tap opened. The result is read from fragment.style, the latest
 * toast or the next started activity. The dialog helpers always act on the most recently shown
 * dialog, so each step must follow the tap that opened it. Other tests cover the purchase flow
 * against BillingService, the main and search screens, and ClickHandler kinds dispatching to a
 * proxy listener.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestKit.*;

import android.Manifest;
import android.app.*;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.*;
import android.view.*;
import android.widget.*;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.DesignFragment;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.search.AddedSearchActivity;
import com.google.gson.JsonObject;
import com.jalnezo.comm.widget.global.feature.*;
import com.jalnezo.comm.widget.sdk.*;
import com.jalnezo.jni.RaccoonComm;
import com.luck.picture.lib.adapter.PictureImageGridAdapter;

import billing.BillingService;

import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ClickHandlerTest {
  /**
   * Set together by design(); row, stored and started need it to have run first, and a later call
   * replaces both.
   */
  Activity activity;
  DesignFragment fragment;

  void design() throws Exception {
    fragment = TestKit.design(new Intent().putExtra("_widgetId", 154));
    activity = fragment.requireActivity();
  }

  /**
   * Returns the row itself so that controls placed inside the row, like the colour swatches, can
   * still be reached.
   */
  View row(WidgetFeature feature) {
    return tap(fragment, feature);
  }

  /**
   * Reads a stored value of any type by key, leaving the cast to the caller; a key that was never
   * confirmed reads as null in the cancel case.
   */
  Object stored(String key) {
    return fragment.style.get(null, Object.class, key);
  }

  Intent started() {
    return shadowOf(activity).getNextStartedActivity();
  }

  /**
   * Passes a null view and uses the position as both position and id for the latest sheet's list.
   */
  void pick(int position) {
    ListView list = (ListView) dialog(R.id.sheet_list);
    list.performItemClick(null, position, position);
  }

  /**
   * Fills the latest alert's edit box, then presses the given button; in these tests alert_second
   * stores the value and alert_first does not.
   */
  void type(String text, int button) {
    ((EditText) dialog(R.id.alert_edit)).setText(text);
    dialog(button).performClick();
  }

  @Test public void textDialogsStoreOnConfirmOnlyAndNumbersMustParse() throws Exception {
    design();
    // "abc" fails to parse and only shows the number_invalid toast; "2.5" is then stored under
    // float_0 and read back as a Double.
    row(new CommTemplateInt0Feature("数值", "0.0", 1.5f));
    type("abc", R.id.alert_second);
    assertEquals(app().getString(R.string.number_invalid), ShadowToast.getTextOfLatestToast());
    type("2.5", R.id.alert_second);
    assertEquals(2.5, (Double) stored("float_0"), 0);
    row(new CommTemplateString0Feature("文字", "", "默认"));
    type("甲", R.id.alert_second);
    // This dialog opens with the feature's third argument already in the edit box, and confirming
    // replaces it with the typed text.
    row(new CommTemplateString2Feature("文字2", "", "乙"));
    assertEquals("乙", ((EditText) dialog(R.id.alert_edit)).getText().toString());
    type("丙", R.id.alert_second);
    assertEquals("丙", stored("template_string_2"));
    // Cancelling the content dialog stores nothing, and the template_string_0 value confirmed
    // earlier is left unchanged.
    row(new CommTextContentFeature("内容", "丁"));
    type("戊", R.id.alert_first);
    assertNull(stored("text_content"));
    assertEquals("甲", stored("template_string_0"));
  }

  @Test public void sheetsPresetsPicturesAndApps() throws Exception {
    design();
    // A fake package answering the launcher themes intent becomes entry 0 of the icon pack sheet,
    // so picking 0 stores its package name.
    ResolveInfo pack = new ResolveInfo();
    pack.activityInfo = new ActivityInfo();
    pack.activityInfo.packageName = "com.example.icons";
    pack.activityInfo.name = "Icons";
    shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), pack);
    row(new CommAppIconPackFeature());
    pick(0);
    assertEquals("com.example.icons", stored("icon_pack"));
    row(new CommAppIconPackFeature());
    dialog(R.id.sheet_close).performClick();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());

    CommMiuiBgPictureFeature miui = new CommMiuiBgPictureFeature();
    row(miui);
    BgPictureSheetDialog sheet = (BgPictureSheetDialog) ShadowDialog.getLatestDialog();
    // The picture sheet's peek height must equal the fragment's content height; tapping child 2 of
    // sheet_pictures records 2 in selectedPicture.
    assertEquals(fragment.contentView.getHeight(), sheet.getBehavior().getPeekHeight());
    ((ViewGroup) dialog(R.id.sheet_pictures)).getChildAt(2).performClick();
    assertEquals(2, miui.selectedPicture);
    row(miui);
    dialog(R.id.sheet_close).performClick();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());

    View swatches = ((ViewGroup) row(new CommNetworkStatsStyleFeature())).getChildAt(2);
    swatches.findViewWithTag("blue").performClick();
    assertEquals("#FFE3F2FD,#FF90CAF9,#FF64B5F6,#FF42A5F5,#FF1E88E5,#FF1565C0", stored("heat_map_colors"));
    assertEquals("color://#FFE1F5FE", stored("bg"));
    View unknown = new View(activity);
    unknown.setTag("none");
    assertThrows(NullPointerException.class, () -> new ClickHandler(21, new CommNetworkStatsStyleFeature()).onClick(unknown));

    row(new CommPickMultipleAppFeature());
    // answer replies to the pending app picker, and the chosen packages are read back through
    // getPackageNames in the same order.
    answer(activity, new Intent().putStringArrayListExtra("apps", new ArrayList<>(List.of("a", "b"))));
    assertEquals(List.of("a", "b"), CommPickMultipleAppFeature.getPackageNames(fragment.style));

    // Tapping the launch-app row resets a previously stored package name to an empty string.
    fragment.style.put("launch_app_package_name", "x");
    row(new CommLaunchAppFeature());
    assertEquals("", stored("launch_app_package_name"));
    row(new CommAppUsageStatsPermissionFeature());
    assertEquals("android.settings.USAGE_ACCESS_SETTINGS", started().getAction());

    // With READ_MEDIA_IMAGES granted, the head picture row starts a GET_CONTENT request for a
    // result.
    shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    row(new CommTemplateHeadPicture1Feature());
    assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
  }

  @Test public void bluetoothNeedsPermissionAndAnAdapterThatIsOn() throws Exception {
    design();
    // Without BLUETOOTH_CONNECT the row only shows a toast; with permission and the adapter off,
    // confirming asks to enable it; with it on, a device sheet list appears.
    row(new CommPickBluetoothFeature());
    assertEquals(app().getString(R.string.no_bluetooth_access), ShadowToast.getTextOfLatestToast());
    shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
    row(new CommPickBluetoothFeature());
    dialog(R.id.alert_second).performClick();
    assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, started().getAction());
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    row(new CommPickBluetoothFeature());
    assertNotNull(dialog(R.id.sheet_list));
  }

  @Test public void purchaseIsRefusedUntilBillingSaysPaid() throws Exception {
    int systemId = place("vip", 153, Widget2x2Provider.class, false, "x", 1);
    AppWidgetManager manager = AppWidgetManager.getInstance(app());
    // Tapping a widget placed without VIP starts the purchase screen; pressing prompt_ok there and
    // in the dialog, while billing answers unpaid, must close the dialog and save no VIP info.
    shadowOf(manager).getViewFor(systemId).performClick();
    Intent buy = shadowOf(app()).getNextStartedActivity();
    PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, buy).setup().get();
    purchase.findViewById(R.id.prompt_ok).performClick();
    dialog(R.id.prompt_ok).performClick();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertNull(AccountStore.getVipInfo(app()));
    // BillingService's answer is static, so it is reset in finally and cannot leak a paid answer
    // into later tests if the click throws.
    BillingService.answerPaid(true);
    try {
      purchase.findViewById(R.id.prompt_ok).performClick();
    } finally {
      BillingService.answerPaid(false);
    }
    // A paid purchase must store info that passes validVip, and re-rendering the "vip" widget must
    // then show its real content.
    assertTrue(RaccoonComm.validVip(AccountStore.getVipInfo(app())));
    AppWidgetCenter.get().notifyWidget("vip");
    settle();
    assertNotNull(shadowOf(manager).getViewFor(systemId).findViewById(R.id.row_img));
  }

  @Test public void screensDialogsAndHandedInActions() throws Exception {
    // The saved "placed" style is the only row the search list starts with; a query for a
    // different text empties it, and "placed" brings it back.
    AppWidgetCenter.get().database.save(new WidgetStyle("placed", 154, new JsonObject()));
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.tab_discover).performClick();
    // Goes from main_content to its first child and then to that child's first child to reach the
    // discover list; tapping item 0 starts the search screen for a result.
    ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_content)).getChildAt(0)).getChildAt(0);
    list.getChildAt(0).performClick();
    Intent added = shadowOf(main).getNextStartedActivityForResult().intent;
    AddedSearchActivity search = Robolectric.buildActivity(AddedSearchActivity.class, added).setup().get();
    ListView found = search.findViewById(R.id.search_list);
    assertEquals(1, found.getCount());
    ((EditText) search.findViewById(R.id.search_box)).setText("天气");
    assertEquals(0, found.getCount());
    ((EditText) search.findViewById(R.id.search_box)).setText("placed");
    // Typing alone leaves resultChanged false; picking the row starts an activity for a result,
    // and the intent returned by answer carries the chosen serial.
    assertFalse(search.resultChanged);
    shadowOf(found).performItemClick(0);
    assertEquals("placed", answer(search, null).getStringExtra("_widget_serial_id"));
    // Back must finish the search screen with RESULT_OK.
    search.findViewById(R.id.search_back).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
    assertTrue(search.isFinishing());
    main.findViewById(R.id.main_close).performClick();
    assertTrue(main.isFinishing());

    // For both manufacturers, prompt_ok starts a home-category intent; only for "vivo" does the
    // steps dialog close afterwards.
    for (String maker : new String[]{"vivo", "other"}) {
      ShadowBuild.setManufacturer(maker);
      design();
      activity.findViewById(R.id.design_add).performClick();
      Dialog steps = ShadowDialog.getLatestDialog();
      steps.findViewById(R.id.prompt_ok).performClick();
      assertTrue(started().hasCategory(Intent.CATEGORY_HOME));
      assertEquals(maker.equals("vivo"), !steps.isShowing());
    }

    // The proxy implements three listener interfaces and records the called method's name plus its
    // argument count: kind 6 calls openCameraClick with no arguments, while kinds 8 and 9 call
    // perform with two.
    Object[] calls = new Object[1];
    Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{PictureImageGridAdapter.OnItemClickListener.class, PendingAction.class, DeferredAction.class},
        (proxy, method, args) -> calls[0] = method.getName() + (args == null ? "" : args.length));
    for (int kind : new int[]{6, 8, 9}) {
      new ClickHandler(kind, listener).onClick(null);
      assertEquals(kind == 6 ? "openCameraClick" : "perform2", calls[0]);
    }
  }
}
