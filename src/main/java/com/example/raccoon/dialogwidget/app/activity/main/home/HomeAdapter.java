/*
 * Adapter for the home list, a mixed list held in the public items field: event cards, titles,
 * issued widgets, widget previews and a footer. An item's class maps to its view type through its
 * index in TYPES, and all clicks are forwarded to the Callback. Event cards rotate their titles
 * every three seconds on the shared timer. LayoutHelper adds equal gaps around each cell.
 */
package com.example.raccoon.dialogwidget.app.activity.main.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.config.SpanSize;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.example.raccoon.dialogwidget.app.view.DiscoverWidgetViewer;
import com.jalnezo.comm.widget.global.app.bean.EventBean;
import com.jalnezo.comm.widget.global.app.bean.IssuedWidget2Bean;
import com.xxxlin.core.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.DisplayUtils;
import unnamed.PickedWidget;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Receives every click from the list: widget previews, issued widgets and the event card actions
   * numbered 1 to 3.
   */
  public interface Callback {
    void onWidgetPicked(PickedWidget pickedWidget);

    void onIssuedWidgetPicked(IssuedWidget2Bean issuedWidget2Bean);

    void onCardAction(int action);
  }

  public static final class EventItem {
    public final List<EventBean> events;

    public EventItem(List<EventBean> events) {
      this.events = events;
    }
  }

  public static final class TitleItem {
    public final int title;

    public TitleItem(int title) {
      this.title = title;
    }
  }

  public static final class IssuedWidgetItem {
    public final IssuedWidget2Bean bean;

    public IssuedWidgetItem(IssuedWidget2Bean bean) {
      this.bean = bean;
    }
  }

  public static final class WidgetItem implements PickedWidget {
    public final WidgetTypeEnumPlus type;
    public final SpanSize size;

    public WidgetItem(WidgetTypeEnumPlus type, SpanSize size) {
      this.type = type;
      this.size = size;
    }

    @Override
    public Class<?> getWidgetClass() {
      return type.widgetClass;
    }
  }

  public static final class Footer {
  }

  /**
   * Order matters because the index of a class here is its view type: 0 is EventItem and 3 is
   * WidgetItem, as onCreateViewHolder expects. An item of any other class gets -1.
   */
  private static final List<Class<?>> TYPES = Arrays.asList(EventItem.class, TitleItem.class, IssuedWidgetItem.class, WidgetItem.class, Footer.class);
  /**
   * No method here changes this list, so callers fill it and notify the adapter themselves.
   */
  public final List<Object> items = new ArrayList<>();
  public final Timer timer = new Timer();
  public Callback callback;
  private final Context uiContext;
  private final Context widgetContext;
  /**
   * Holds only the latest rotation; binding another non-empty event card cancels the previous one.
   */
  private TimerTask eventTask;

  public HomeAdapter(Activity activity, Context uiContext, Context widgetContext, Callback callback) {
    this.uiContext = uiContext;
    this.widgetContext = widgetContext;
    this.callback = callback;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return TYPES.indexOf(items.get(position).getClass());
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Types 0 and 3 get their own views. Titles, issued widgets and the footer share the platform
    // single-line text row, which onBindViewHolder casts to TextView.
    View view = viewType == 0 ? LayoutInflater.from(uiContext).inflate(R.layout.item_home_event, parent, false)
        : viewType == 3 ? new DiscoverWidgetViewer(uiContext) : LayoutInflater.from(uiContext).inflate(android.R.layout.simple_list_item_1, parent, false);
    return new RecyclerView.ViewHolder(view) {
    };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Object item = items.get(position);
    View view = holder.itemView;
    if (item instanceof EventItem) {
      bindEvent(view, ((EventItem) item).events);
    } else if (item instanceof TitleItem) {
      ((TextView) view).setText(((TitleItem) item).title);
    } else if (item instanceof IssuedWidgetItem) {
      IssuedWidget2Bean bean = ((IssuedWidgetItem) item).bean;
      ((TextView) view).setText(bean.title);
      view.setOnClickListener(v -> callback.onIssuedWidgetPicked(bean));
    } else if (item instanceof WidgetItem) {
      WidgetItem widget = (WidgetItem) item;
      // Entries without a widget class stay in the list but are collapsed to zero height and
      // hidden, so they take no room.
      boolean held = widget.getWidgetClass() != null;
      view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          held ? DisplayUtils.dpToPx(uiContext, 48 * widget.size.rows) : 0));
      view.setVisibility(held ? View.VISIBLE : View.GONE);
      if (held) {
        ((DiscoverWidgetViewer) view).show(widget, widgetContext);
        view.setOnClickListener(v -> callback.onWidgetPicked(widget));
      }
    } else {
      ((TextView) view).setText(R.string.home_footer);
    }
  }

  private void bindEvent(View card, List<EventBean> events) {
    // Action listeners are wired before the empty check, so the buttons work on a card with no
    // events.
    int[] actions = {R.id.event_action_1, R.id.event_action_2, R.id.event_action_3};
    for (int i = 0; i < actions.length; i++) {
      int action = i + 1;
      card.findViewById(actions[i]).setOnClickListener(view -> callback.onCardAction(action));
    }
    // Null or empty returns before the cancel, leaving the title as is and any earlier rotation
    // running.
    if (events == null || events.isEmpty()) {
      return;
    }
    TextView title = card.findViewById(R.id.event_title);
    title.setText(events.get(0).title);
    if (eventTask != null) {
      eventTask.cancel();
    }
    eventTask = new TimerTask() {
      int shown;

      @Override
      public void run() {
        // Advances cyclically from index 0: with 3 events it shows 1, 2, 0, 1 and so on. The text
        // change is posted because the timer runs on its own thread.
        shown = (shown + 1) % events.size();
        String next = events.get(shown).title;
        BaseApplication.post(() -> title.setText(next));
      }
    };
    // First change after 3 seconds, then every 3 seconds.
    timer.schedule(eventTask, 3000, 3000);
  }

  public final class LayoutHelper extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // Half the fragment padding on every side, so neighbouring cells end up one full padding
      // apart.
      int gap = uiContext.getResources().getDimensionPixelOffset(R.dimen.home_fragment_padding) / 2;
      outRect.set(gap, gap, gap, gap);
    }
  }
}
