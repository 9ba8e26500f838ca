/*
 * Robolectric tests start MainActivity against a remote config written to a temp file. They check
 * the home list, the event card, widget entries, search, the about page, tab scrolling, discover
 * previews and the one-time version dialog.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestKit.*;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.home.*;
import com.example.raccoon.dialogwidget.app.activity.other.AboutActivity;
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;
import com.example.raccoon.dialogwidget.app.view.DiscoverWidgetViewer;
import com.jalnezo.comm.widget.sdk.Widget2x2Provider;
import com.jalnezo.widget.picture.*;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  MainActivity main;
  HomeFragment home;

  /**
   * The config is served from a file URI stored as remote_config_url; startup counts as done once
   * the home adapter holds more than one item.
   */
  void start(String config) throws Exception {
    File file = File.createTempFile("config", ".json");
    Files.writeString(file.toPath(), config);
    AppSettings.prefs.edit().putString("remote_config_url", file.toURI().toString()).apply();
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
    until(() -> home.adapter.items.size() > 1);
  }

  /**
   * Walks the adapter to the item of the given type, skipping nth matches, scrolls there and waits
   * for a bound holder. For [Title, Widget, Title, Widget] with nth 1, index 1 matches and only
   * decrements nth, and index 3 matches with nth 0 and stops. With no such item, get throws
   * IndexOutOfBoundsException.
   */
  View row(Class<?> type, int nth) throws Exception {
    int index = 0;
    while (!type.isInstance(home.adapter.items.get(index)) || nth-- > 0) index++;
    RecyclerView list = home.vb.recyclerView;
    list.scrollToPosition(index);
    int at = index;
    until(() -> list.findViewHolderForAdapterPosition(at) != null);
    return list.findViewHolderForAdapterPosition(at).itemView;
  }

  /**
   * Returns the next activity start recorded on the main activity, or null when none is queued.
   */
  Intent started() {
    return shadowOf(main).getNextStartedActivity();
  }

  @Test public void homeFillsFromTheConfigOrWithoutIt() throws Exception {
    // The stub config yields 37 items, with an issued widget at position 3 and the footer last.
    start(Files.readString(new File("stubs/remote_config.json").toPath()));
    assertEquals(37, home.adapter.items.size());
    assertTrue(home.adapter.items.get(3) instanceof HomeAdapter.IssuedWidgetItem && home.adapter.items.get(36) instanceof HomeAdapter.Footer);
    // Span sizes depend on the row: position 1 takes 6 spans and position 7 takes 3.
    GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) home.vb.recyclerView.getLayoutManager()).getSpanSizeLookup();
    assertEquals(3, spans.getSpanSize(7));
    assertEquals(6, spans.getSpanSize(1));
    // After onInit, exactly one item decoration is registered.
    home.onInit();
    assertEquals(1, home.vb.recyclerView.getItemDecorationCount());
    // Refreshing with null modules drops the list to 34 items, with a title at 1 and a widget item
    // at 2.
    HomeFragment.refreshModules(home, null);
    assertEquals(34, home.adapter.items.size());
    assertTrue(home.adapter.items.get(1) instanceof HomeAdapter.TitleItem && home.adapter.items.get(2) instanceof HomeAdapter.WidgetItem);
  }

  @Test public void eventCardRotatesAndItsActionsOpenTheirPages() throws Exception {
    // With two events, the card shows the first title at once and the second after 3.2 s of real
    // time followed by an idle main looper.
    start("{\"newEvent\":[{\"title\":\"一\"},{\"title\":\"二\"}]}");
    View card = row(HomeAdapter.EventItem.class, 0);
    assertEquals("一", text(card, R.id.event_title));
    Thread.sleep(3200);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("二", text(card, R.id.event_title));
    // Action 1 opens a fixed link. Action 2 opens url_first_use through its dialog's second
    // button. The first button of action 3's dialog only closes the dialog and starts nothing.
    card.findViewById(R.id.event_action_1).performClick();
    assertEquals("https://h5.qun.qq.com/s/vOcAYkOVgc", started().getDataString());
    card.findViewById(R.id.event_action_2).performClick();
    dialog(R.id.alert_second).performClick();
    assertEquals(main.getString(R.string.url_first_use), started().getDataString());
    card.findViewById(R.id.event_action_3).performClick();
    dialog(R.id.alert_first).performClick();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertNull(started());
  }

  @Test public void widgetsOpenTheDesignAndTheInstallTipCanBeSilenced() throws Exception {
    // Entry 154 opens its design directly; entry 999 shows a dialog whose second button opens
    // url_update.
    start("{\"newest2Widget\":[{\"widgetId\":154},{\"widgetId\":999}]}");
    row(HomeAdapter.IssuedWidgetItem.class, 0).performClick();
    assertEquals(154, started().getIntExtra("_widgetId", 0));
    row(HomeAdapter.IssuedWidgetItem.class, 1).performClick();
    dialog(R.id.alert_second).performClick();
    assertEquals(main.getString(R.string.url_update), started().getDataString());
    // Each round taps the third widget item once its preview is drawn, then returns RESULT_OK from
    // the design for 153. The first two results show a tip, answered with the second button and
    // then the first; the third shows none. The first widget item ends with height 0.
    for (int round = 0; round < 3; round++) {
      View picture = row(HomeAdapter.WidgetItem.class, 2);
      until(() -> ((ViewGroup) picture).getChildCount() == 1);
      picture.performClick();
      Intent design = shadowOf(main).getNextStartedActivityForResult().intent;
      assertEquals(153, design.getIntExtra("_widgetId", 0));
      ShadowDialog.reset();
      shadowOf(main).receiveResult(design, Activity.RESULT_OK, null);
      if (round < 2) {
        dialog(round == 0 ? R.id.alert_second : R.id.alert_first).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
      }
    }
    assertNull(ShadowDialog.getLatestDialog());
    assertEquals(0, row(HomeAdapter.WidgetItem.class, 0).getHeight());
  }

  @Test public void logoSearchAboutAndTabs() throws Exception {
    start("");
    // Searching "1154" finds one widget, and tapping it starts the design for 154.
    home.vb.searchBox.performClick();
    SearchActivity finder = Robolectric.buildActivity(SearchActivity.class, started()).setup().get();
    ((EditText) finder.findViewById(R.id.search_box)).setText("1154");
    ListView found = finder.findViewById(R.id.search_list);
    assertEquals(1, found.getCount());
    shadowOf(found).performItemClick(0);
    assertEquals(154, shadowOf(finder).getNextStartedActivity().getIntExtra("_widgetId", 0));
    home.vb.logo.performClick();
    AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started()).setup().get();
    // Splitting with limit -1 keeps empty edges, so 4 parts means the app name appears exactly 3
    // times in the story text.
    assertEquals(4, text(about.getWindow().getDecorView(), R.id.our_story_detail_tv).split(main.getString(R.string.app_name), -1).length);
    about.findViewById(R.id.privacy_policy_layout).performClick();
    assertEquals("http://dialog.widget.example/privacy-policy.html", shadowOf(about).getNextStartedActivity().getStringExtra("url"));
    about.findViewById(R.id.open_source_layout).performClick();
    assertTrue(shadowOf(about).getNextStartedActivity().getComponent().getClassName().endsWith("OpenSourceActivity"));
    about.findViewById(R.id.back_img).performClick();
    assertTrue(about.isFinishing());
    // After scrolling to position 30, tapping the home tab brings position 0 back to first visible
    // within 2 s.
    home.vb.recyclerView.scrollToPosition(30);
    shadowOf(Looper.getMainLooper()).idle();
    main.findViewById(R.id.tab_home).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(0, ((GridLayoutManager) home.vb.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
  }

  @Test public void discoverPreviewsEveryWidgetAndUpdatesAreAnnouncedOnce() throws Exception {
    // With a stored version code of 0, startup shows the version dialog; a second launch later
    // shows none.
    AppSettings.prefs.edit().putLong("version_code", 0).apply();
    start("");
    dialog(R.id.version_confirm).performClick();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    main.findViewById(R.id.tab_discover).performClick();
    ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_content)).getChildAt(0)).getChildAt(0);
    DiscoverWidgetViewer first = (DiscoverWidgetViewer) list.getChildAt(1);
    DiscoverWidgetViewer second = (DiscoverWidgetViewer) list.getChildAt(2);
    until(() -> first.getChildCount() == 1 && second.getChildCount() == 1);
    assertEquals("照片#2", second.getContentDescription());
    // After two quick show calls, the first viewer holds one child, described the same way as the
    // second viewer.
    first.show(() -> PictureStyle3Widget.class, app());
    first.show(() -> PictureStyle4Widget.class, app());
    until(() -> first.getChildCount() == 1);
    assertEquals("照片#2", first.getContentDescription());
    second.performClick();
    assertEquals(154, started().getIntExtra("_widgetId", 0));
    ShadowDialog.reset();
    Robolectric.buildActivity(MainActivity.class).setup();
    assertNull(ShadowDialog.getLatestDialog());
    AppWidgetManager manager = AppWidgetManager.getInstance(app());
    // An unbound 2x2 widget still renders parent_layout, and tapping it starts MainActivity.
    int unbound = shadowOf(manager).createWidget(Widget2x2Provider.class, R.layout.appwidget_background);
    until(() -> shadowOf(manager).getViewFor(unbound).findViewById(R.id.parent_layout) != null);
    shadowOf(manager).getViewFor(unbound).performClick();
    assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
  }
}
