/*
 * Home tab of the widget app: a 6-column grid that lists an event banner, an optional "newest"
 * section of widgets issued through remote config, a fixed "hot" widget catalogue and a footer,
 * all held in the adapter's items list. onInit must run first, because it builds the adapter, grid
 * layout and spacing that refreshModules and onDestroyView later use. onObserve subscribes to the
 * application-scoped remote config and sets header margins. Picking a catalogue widget starts the
 * design screen for a result, and a successful result shows an install tip dialog unless the
 * stored preference turns it off.
 */
package com.example.raccoon.dialogwidget.app.activity.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;
import com.example.raccoon.dialogwidget.app.config.SpanSize;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.example.raccoon.dialogwidget.databinding.DialogCommInstallTipBinding;
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeBinding;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.IssuedWidget2Bean;
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContextHolder;
import unnamed.PickedWidget;
import unnamed.TabPage;
import unnamed.LinkOpener;
import unnamed.LinkClick;
import unnamed.Logger;
import unnamed.DontShowAgainClick;
import unnamed.ButtonClick;
import unnamed.TransitionHelper;
import unnamed.ClickAction;
import unnamed.CloseClick;
import unnamed.ConfigObserver;
import unnamed.AppSettings;
import unnamed.DeviceUtils;
import unnamed.PendingState;
import unnamed.SharedElement;
import unnamed.WidgetInfo2;
import unnamed.BaseBindingFragment;

/**
 * 首页
 */
public class HomeFragment extends BaseBindingFragment<FragmentMainHomeBinding> implements TabPage {
    /**
     * Target position for onBackTop, the first item, which refreshModules always fills with the
     * event banner.
     */
    public static final int INITIAL_POSITION = 0;

    /**
     * Created in onInit and set to null in onDestroyView; refreshModules dereferences it, so it
     * must not run between those two points.
     */
    public HomeAdapter adapter;

    /**
     * Opens the search screen, animating the search box and icon into it when DeviceUtils allows
     * transitions, and otherwise starting it plainly.
     */
    public static void openSearch(HomeFragment fragment) {
        Intent intent = new Intent(fragment.getContext(), SearchActivity.class);
        if (!DeviceUtils.canUseTransition(fragment.getActivity())) {
            fragment.startActivity(intent);
        } else {
            // Shared element transitions match views by name, so the search screen's views must
            // carry "share_search_box" and "share_search_icon" for the animation to pair them.
            Bundle transition =
                    TransitionHelper.make(
                            fragment.getActivity(),
                            new SharedElement<>(fragment.vb.searchBox, "share_search_box"),
                            new SharedElement<>(fragment.vb.searchIcon, "share_search_icon")
                    ).toBundle();

            fragment.startActivity(intent, transition);
        }
    }

    @Override
    public void onInit() {
        vb.logo.setOnClickListener(new ClickAction(this, 0));
        vb.searchBox.setOnClickListener(new ClickAction(this, 1));

        // Assumes the host activity is a BaseAppActivity; any other host fails here with
        // ClassCastException before the adapter exists.
        BaseAppActivity activity = (BaseAppActivity) getActivity();
        adapter = new HomeAdapter(activity, activity.getUiContext(), activity.getWidgetContext(), new HomeAdapter.Callback() {
            @Override
            public void onWidgetPicked(PickedWidget pickedWidget) {
                // Catalogue items are resolved by widget class. A device whose SDK is below the
                // widget's minSdk only gets a toast, for example SDK 26 against minSdk 29.
                WidgetInfo2 myPickWidget = AppWidgetCenter.get().getWidgetInfo(pickedWidget.getWidgetClass());

                if (Build.VERSION.SDK_INT < myPickWidget.minSdk) {
                    toast(R.string.discover_fragment_widget_mini_sdk_unsupport_toast);
                    return;
                }

                Logger.d("pic widget " + myPickWidget.name);
                Intent intent = new Intent(getContext(), WidgetDesignActivity.class);
                intent.putExtra("_widgetId", myPickWidget.widgetId);
                // Request code 3 is the value onActivityResult checks before it shows the install
                // tip.
                startActivityForResult(intent, 3);
            }

            @Override
            public void onIssuedWidgetPicked(IssuedWidget2Bean issuedWidget2Bean) {
                Logger.d("onPicIssuedWidget " + new Gson().toJson(issuedWidget2Bean));
                // Issued widgets are resolved by widgetId instead. Any exception thrown by the
                // lookup or the launch lands in the catch, which offers cancel or check-update.
                // These are started without a result, so the install tip never follows them.
                try {
                    WidgetInfo2 widgetInfo2 = AppWidgetCenter.get().getWidgetInfoByWidgetId(issuedWidget2Bean.widgetId);
                    if (Build.VERSION.SDK_INT < widgetInfo2.minSdk) {
                        toast(R.string.discover_fragment_widget_mini_sdk_unsupport_toast);
                        return;
                    }

                    Logger.log(Log.DEBUG, "HomeFragment", "pic widget " + widgetInfo2.name);
                    Intent intent = new Intent(getContext(), WidgetDesignActivity.class);
                    intent.putExtra("_widgetId", widgetInfo2.widgetId);
                    startActivity(intent);
                } catch (Exception e) {
                    new CommAlertDialog(getActivity(), false).setMsgText(R.string.version_is_too_low_tip)
                            .setFirstBtnText(R.string.cancel)
                            .setFirstBtnOnClickEvent(new ButtonClick(2))
                            .setSecondlyBtnText(R.string.check_update)
                            .setSecondlyBtnOnClickEvent(new LinkClick(this, 0))
                            .show();
                }
            }

            @Override
            public void onCardAction(int action) {
                // Only actions 1 to 3 are handled: 1 opens an external group link, 2 shows the
                // first-use tips and 3 shows the FAQ tips, each dialog with a browser button. Any
                // other value does nothing.
                if (action == 1) {
                    LinkOpener.open(getContext(), "https://h5.qun.qq.com/s/vOcAYkOVgc", null);
                } else if (action == 2) {
                    new CommAlertDialog(getContext(), false).setMsgText(R.string.first_use_tips)
                            .setCancelable(true)
                            .setFirstBtnText(getString(R.string.cancel))
                            .setFirstBtnOnClickEvent(new ButtonClick(3))
                            .setSecondlyBtnText(R.string.enrty_browser)
                            .setSecondlyBtnOnClickEvent(new LinkClick(this , 1))
                            .show();
                } else if (action == 3) {
                    new CommAlertDialog(getContext(), false).setMsgText(R.string.faq_tips)
                            .setCancelable(true)
                            .setFirstBtnText(getString(R.string.cancel))
                            .setFirstBtnOnClickEvent(new ButtonClick(4))
                            .setSecondlyBtnText(R.string.enrty_browser)
                            .setSecondlyBtnOnClickEvent(new LinkClick(this, 2))
                            .show();
                }
            }

        });

        // RV 设置
        vb.recyclerView.setUiContext(activity.getUiContext());

        // The grid is 6 spans wide; each item's span count comes from HomeSpanSizeLookup, which is
        // handed the adapter so it can inspect the item at each position.
        final GridLayoutManager layoutManager = new GridLayoutManager(ContextHolder.get(), 6);
        layoutManager.setSpanSizeLookup(new HomeSpanSizeLookup(adapter));
        vb.recyclerView.setLayoutManager(layoutManager);

        // Removes every existing decoration, walking from the last index down so that each removal
        // leaves the remaining indices valid. This keeps a second onInit on the same RecyclerView
        // from stacking spacing twice.
        for (int i = vb.recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            vb.recyclerView.removeItemDecorationAt(i);
        }
        // 添加布局间隔
        vb.recyclerView.addItemDecoration(adapter.new LayoutHelper());
        // The adapter is attached only after the layout manager and decoration are in place, so
        // the first layout pass already uses the grid spans and spacing.
        vb.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onObserve() {
        // The LiveData comes from an application-scope view model, so every screen shares one
        // config instance. The fragment is the lifecycle owner, so updates stop when it is
        // destroyed.
        getApplicationScopeViewModel(AppViewModel.class).remoteConfigViewModelData.observe(this, new ConfigObserver(10, this));

        // update margins
        int gap = ((BaseAppActivity) getActivity()).getUiContext().getResources().getDimensionPixelOffset(R.dimen.home_fragment_padding);
        // The padding dimension is read through the activity's UI context resources and applied as
        // the logo's start margin and the search box's end margin, which keeps them mirrored
        // correctly in RTL layouts.
        ViewGroup.MarginLayoutParams lp;
        // The casts require both views to sit directly in a LinearLayout; any other parent throws
        // ClassCastException.
        lp = (LinearLayout.LayoutParams) vb.logo.getLayoutParams();
        lp.setMarginStart(gap);
        vb.logo.setLayoutParams(lp);
        lp = (LinearLayout.LayoutParams) vb.searchBox.getLayoutParams();
        lp.setMarginEnd(gap);
        vb.searchBox.setLayoutParams(lp);
    }

    /**
     * Builds the item order: event banner, then the newest-widgets title and its items, then the
     * hot title and the fixed catalogue, then the footer. The whole list is then swapped into the
     * adapter.
     */
    public static void refreshModules(HomeFragment fragment, RemoteConfig remoteConfig) {
        List items = new ArrayList<>();

        List eventBeans = null;
        if (remoteConfig != null) {
            eventBeans = remoteConfig.getNewEvent();
        }
        // The banner is always added, even when the config is null; in that case it receives a
        // null list.
        HomeAdapter.EventItem eventItem = new HomeAdapter.EventItem(eventBeans);
        items.add(eventItem);

        // The newest section is added only for a non-empty list. With two issued widgets the
        // positions are 0 banner, 1 title, 2 and 3 widgets, and 4 the hot title; with none, the
        // hot title sits at position 1.
        if (remoteConfig != null && remoteConfig.getNewest2Widget() != null && !remoteConfig.getNewest2Widget().isEmpty()) {
            HomeAdapter.TitleItem titleItem = new HomeAdapter.TitleItem(R.string.home_fragment_module_title_new_widget);
            items.add(titleItem);

            List<IssuedWidget2Bean> newestWidgets = remoteConfig.getNewest2Widget();
            for (IssuedWidget2Bean issuedWidgetBean : newestWidgets) {
                HomeAdapter.IssuedWidgetItem widgetItem = new HomeAdapter.IssuedWidgetItem(issuedWidgetBean);
                items.add(widgetItem);
            }
        }

        HomeAdapter.TitleItem titleItem = new HomeAdapter.TitleItem(R.string.home_fragment_module_title_hot_widget);
        items.add(titleItem);

        // Fixed catalogue in display order. Each entry pairs a widget type with a SpanSize, which
        // decides its cell shape in the 6-span grid.
        List<HomeAdapter.WidgetItem> widgetItems = new ArrayList<>();

        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._FlipClockWidget, SpanSize.D6x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._DoubanMovWidget, SpanSize.D3x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._PictureWidget, SpanSize.D3x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._BingWPWidget, SpanSize.D6x3));

        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._StardewvalleyCircleClockWidget, SpanSize.D2x2));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._StardewvalleyGoldClock104Widget, SpanSize.D2x2));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._StardewvalleyPanel105Widget, SpanSize.D2x2));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._CalendarHolidayWidget, SpanSize.D6x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._QuadrantWidget, SpanSize.D6x6));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._UsageStats109Widget, SpanSize.D6x2));

        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._SquareMusicWidget, SpanSize.D3x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._WeekClockWidget, SpanSize.D3x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._MonthWidthTimeClockWidget, SpanSize.D3x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._SystemPanel2Widget, SpanSize.D3x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._ListTodoWidget, SpanSize.D6x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._WechatQuickStart2x1Widget, SpanSize.D3x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._Clock1111Widget, SpanSize.D3x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._Clock2222Widget, SpanSize.D3x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._AlipayQuickStart2x1Widget, SpanSize.D3x3));

        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._CardWeiboHotWidget, SpanSize.D6x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._CalendarLunar2x2Widget, SpanSize.D3x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._GridAppBoxWidget, SpanSize.D3x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._GifWidget, SpanSize.D3x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._Calendar2x2Widget, SpanSize.D3x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._CardSystemPanelWidget, SpanSize.D6x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._CalendarApple2x2Widget, SpanSize.D3x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._DoraemonWidget, SpanSize.D3x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._BirthdayCountTimeWidget, SpanSize.D3x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._CardWeatherWidget, SpanSize.D3x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._Calendar4x2Widget, SpanSize.D6x3));
        widgetItems.add(new HomeAdapter.WidgetItem(WidgetTypeEnumPlus._ListTimeStyle5Widget, SpanSize.D6x3));

        items.addAll(widgetItems);

        HomeAdapter.Footer footer = new HomeAdapter.Footer();
        items.add(footer);

        // Clears the child views, then swaps in the same adapter with
        // removeAndRecycleExistingViews set to true. Together with the pool clear below, this
        // keeps holders bound to the previous list from being reused for positions whose item type
        // may now differ.
        fragment.vb.recyclerView.removeAllViews();
        fragment.vb.recyclerView.removeAllViewsInLayout();
        fragment.vb.recyclerView.swapAdapter(fragment.adapter, true);
        RecyclerView.RecycledViewPool pool = fragment.vb.recyclerView.getRecycledViewPool();
        // drop every cached view holder of all view types
        pool.clear();

        // The items list is replaced in place, so the adapter and span lookup keep their reference
        // to the same list object.
        fragment.adapter.items.clear();
        fragment.adapter.items.addAll(items);

        // Marks every position of the new list as changed. With the views and pool already
        // emptied, this rebinds the whole grid from scratch.
        fragment.adapter.notifyItemRangeChanged(0, fragment.adapter.getItemCount());
    }

    @Override
    public void onBackTop() {
        // Scrolls back to position 0 with animation instead of jumping there.
        vb.recyclerView.smoothScrollToPosition(INITIAL_POSITION);
    }

    public final PendingState pendingState = new PendingState();

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before onInit assigned the adapter. Cancelling
        // the timer and dropping the callback ends the adapter's periodic work and releases its
        // anonymous callback, which holds a reference to this fragment.
        super.onDestroyView();
        if (adapter != null) {
            adapter.timer.cancel();
            adapter.callback = null;
        }

        vb.recyclerView.setAdapter(null);
        // Clearing the field means a later refreshModules would fail until onInit creates a new
        // adapter.
        adapter = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the design screen started in onWidgetPicked qualifies;
        // cancelled results and issued-widget launches show nothing.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // The preference defaults to true, so the tip keeps appearing until
            // "tip_install_widget" is stored as false.
            boolean showTip = AppSettings.prefs.getBoolean("tip_install_widget", true);

            if (showTip) {
                DialogCommInstallTipBinding bind = DialogCommInstallTipBinding.inflate(LayoutInflater.from(getContext()));

                // 添加到桌面的提示
                CommAlertDialog dialog = new CommAlertDialog(getContext(), false);
                // Builds the install-help dialog around the inflated tip layout, with a solid
                // "don't show again" button and an outlined close button.
                dialog.setTitle("如何安装小组件")
                        .setContentView(bind.getRoot())
                        .setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                        .setFirstBtn("不再提示", new DontShowAgainClick())
                        .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.STROKE)
                        .setSecondlyBtn("关闭", new CloseClick());
                dialog.show();
            }
        }
    }
}
