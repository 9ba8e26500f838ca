package com.example.raccoon.dialogwidget.app.activity.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeAdapter;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.example.raccoon.dialogwidget.app.activity.other.AboutActivity;
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;
import com.example.raccoon.dialogwidget.app.view.DiscoverWidgetViewer;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.Widget2x2Provider;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  MainActivity main;
  HomeFragment home;

  static void until(BooleanSupplier done) throws Exception {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      AppWidgetCenter.RENDER.submit(() -> { }).get();
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(done.getAsBoolean());
  }

  void start(String config) throws Exception {
    File file = File.createTempFile("config", ".json");
    Files.writeString(file.toPath(), config);
    AppSettings.prefs.edit().putString("remote_config_url", file.toURI().toString()).apply();
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
    until(() -> home.adapter.items.size() > 1);
  }

  List<Object> items() {
    return home.adapter.items;
  }

  View row(Class<?> type, int nth) throws Exception {
    int index = -1;
    for (int i = 0; nth >= 0; i++) if (type.isInstance(items().get(i)) && nth-- == 0) index = i;
    home.vb.recyclerView.scrollToPosition(index);
    int at = index;
    until(() -> home.vb.recyclerView.findViewHolderForAdapterPosition(at) != null);
    return home.vb.recyclerView.findViewHolderForAdapterPosition(at).itemView;
  }

  Intent started() {
    return shadowOf(main).getNextStartedActivity();
  }

  void alertButton(int id) {
    ShadowDialog.getLatestDialog().findViewById(id).performClick();
  }

  @Test public void homeFillsFromTheConfigOrWithoutIt() throws Exception {
    start(new String(Files.readAllBytes(new File("stubs/remote_config.json").toPath()), "UTF-8"));
    assertEquals(37, items().size());
    assertTrue(items().get(2) instanceof HomeAdapter.IssuedWidgetItem && items().get(36) instanceof HomeAdapter.Footer);
    GridLayoutManager grid = (GridLayoutManager) home.vb.recyclerView.getLayoutManager();
    assertEquals(3, grid.getSpanSizeLookup().getSpanSize(7));
    assertEquals(6, grid.getSpanSizeLookup().getSpanSize(1));
    home.onInit();
    assertEquals(1, home.vb.recyclerView.getItemDecorationCount());
    HomeFragment.refreshModules(home, null);
    assertEquals(34, items().size());
    assertTrue(items().get(1) instanceof HomeAdapter.TitleItem && items().get(2) instanceof HomeAdapter.WidgetItem);
  }

  @Test public void eventCardRotatesAndItsActionsOpenTheirPages() throws Exception {
    start("{\"newEvent\":[{\"title\":\"一\"},{\"title\":\"二\"}]}");
    TextView title = row(HomeAdapter.EventItem.class, 0).findViewById(R.id.event_title);
    assertEquals("一", title.getText().toString());
    Thread.sleep(3200);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("二", title.getText().toString());
    View card = row(HomeAdapter.EventItem.class, 0);
    card.findViewById(R.id.event_action_1).performClick();
    assertEquals("https://h5.qun.qq.com/s/vOcAYkOVgc", started().getDataString());
    card.findViewById(R.id.event_action_2).performClick();
    alertButton(R.id.alert_second);
    assertEquals(main.getString(R.string.url_first_use), started().getDataString());
    card.findViewById(R.id.event_action_3).performClick();
    alertButton(R.id.alert_first);
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertNull(started());
  }

  @Test public void widgetsOpenTheDesignAndTheInstallTipCanBeSilenced() throws Exception {
    start("{\"newest2Widget\":[{\"widgetId\":154},{\"widgetId\":999}]}");
    row(HomeAdapter.IssuedWidgetItem.class, 0).performClick();
    assertEquals(154, started().getIntExtra("_widgetId", 0));
    row(HomeAdapter.IssuedWidgetItem.class, 1).performClick();
    alertButton(R.id.alert_second);
    assertEquals(main.getString(R.string.url_update), started().getDataString());

    for (int round = 0; round < 3; round++) {
      View picture = row(HomeAdapter.WidgetItem.class, 2);
      until(() -> ((ViewGroup) picture).getChildCount() == 1);
      picture.performClick();
      Intent design = shadowOf(main).getNextStartedActivityForResult().intent;
      assertEquals(153, design.getIntExtra("_widgetId", 0));
      ShadowDialog.reset();
      shadowOf(main).receiveResult(design, Activity.RESULT_OK, null);
      if (round == 2) {
        assertNull(ShadowDialog.getLatestDialog());
      } else {
        alertButton(round == 0 ? R.id.alert_second : R.id.alert_first);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
      }
    }
    assertFalse(AppSettings.prefs.getBoolean("tip_install_widget", true));
    assertEquals(0, row(HomeAdapter.WidgetItem.class, 0).getHeight());
  }

  @Test public void logoSearchAboutAndTabs() throws Exception {
    start("");
    home.vb.searchBox.performClick();
    Intent search = started();
    assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
    SearchActivity finder = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
    ((EditText) finder.findViewById(R.id.search_box)).setText("1154");
    ListView found = finder.findViewById(R.id.search_list);
    assertEquals(1, found.getCount());
    shadowOf(found).performItemClick(0);
    assertEquals(154, shadowOf(finder).getNextStartedActivity().getIntExtra("_widgetId", 0));

    home.vb.logo.performClick();
    AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started()).setup().get();
    String story = ((TextView) about.findViewById(R.id.our_story_detail_tv)).getText().toString();
    assertEquals(3, story.split(main.getString(R.string.app_name), -1).length - 1);
    about.findViewById(R.id.privacy_policy_layout).performClick();
    assertEquals("http://dialog.widget.example/privacy-policy.html", shadowOf(about).getNextStartedActivity().getStringExtra("url"));
    about.findViewById(R.id.open_source_layout).performClick();
    assertTrue(shadowOf(about).getNextStartedActivity().getComponent().getClassName().endsWith("OpenSourceActivity"));
    about.findViewById(R.id.back_img).performClick();
    assertTrue(about.isFinishing());

    home.vb.recyclerView.scrollToPosition(30);
    shadowOf(Looper.getMainLooper()).idle();
    main.findViewById(R.id.tab_home).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    assertEquals(0, ((GridLayoutManager) home.vb.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
  }

  @Test public void discoverPreviewsEveryWidgetAndUpdatesAreAnnouncedOnce() throws Exception {
    AppSettings.prefs.edit().putLong("version_code", 0).apply();
    start("");
    alertButton(R.id.version_confirm);
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    main.findViewById(R.id.tab_discover).performClick();
    ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_content)).getChildAt(0)).getChildAt(0);
    DiscoverWidgetViewer first = (DiscoverWidgetViewer) list.getChildAt(0);
    DiscoverWidgetViewer second = (DiscoverWidgetViewer) list.getChildAt(1);
    until(() -> first.getChildCount() == 1 && second.getChildCount() == 1);
    assertEquals("照片#2", second.getContentDescription());
    first.show(() -> com.jalnezo.widget.picture.PictureStyle3Widget.class, main.getApplicationContext());
    first.show(() -> com.jalnezo.widget.picture.PictureStyle4Widget.class, main.getApplicationContext());
    until(() -> first.getChildCount() == 1);
    assertEquals("照片#2", first.getContentDescription());
    second.performClick();
    assertEquals(154, started().getIntExtra("_widgetId", 0));
    ShadowDialog.reset();
    Robolectric.buildActivity(MainActivity.class).setup();
    assertNull(ShadowDialog.getLatestDialog());

    int unbound = shadowOf(AppWidgetManager.getInstance(main)).createWidget(Widget2x2Provider.class, R.layout.appwidget_background);
    until(() -> shadowOf(AppWidgetManager.getInstance(main)).getViewFor(unbound).findViewById(R.id.parent_layout) != null);
    shadowOf(AppWidgetManager.getInstance(main)).getViewFor(unbound).performClick();
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
  }
}
