/*
 * Routes a view click to one of several behaviours picked by an integer kind, with target holding
 * the object that behaviour acts on. Cases 0 to 28 each have a branch, and every other kind falls
 * to the default. Many branches only cast target and hand it to a static handleClick of its type.
 * The rest act inline: they open a screen through the target's super fragment with a result
 * callback, build a formatting dialog, step a seekbar down, drop cached notifications, or end a
 * task. Kind and target must be created as a matching pair, because each branch casts target to
 * one fixed type and a mismatch throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.activity.SortMultipleAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature;
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.comm.widget.global.view.SeekbarValueTask;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.app.box.feature.AppBoxSortFeatureView;
import com.jalnezo.widget.app.box.feature.GridColNumFeature;
import com.jalnezo.widget.app.box.feature.GridRowNumFeature;
import com.jalnezo.widget.calendar.feature.CalendarPermissionFeature;
import com.jalnezo.widget.chat.feature.ChatPickUserFeature;
import com.jalnezo.widget.check.in.activity.CheckSortActivity;
import com.jalnezo.widget.check.in.feature.CheckInSortFeature;
import com.jalnezo.widget.check.in.feature.CheckInSortFeature$1;
import com.jalnezo.widget.chronometer.feature.IconColorFeature;
import com.jalnezo.widget.count.tool.feature.CountToolTextFormatFeature;
import com.jalnezo.widget.express.activity.ExpressSortActivity;
import com.jalnezo.widget.express.feature.ExpressSortFeature;
import com.jalnezo.widget.gif.feature.ChooseGifFeature;
import com.jalnezo.widget.interesting.feature.MuYuStyleFeature;
import com.jalnezo.widget.mihoyo.activity.GenshinChooseGameRoleActivity;
import com.jalnezo.widget.mihoyo.activity.MihoyoWebActivity;
import com.jalnezo.widget.mihoyo.activity.RpgChooseGameRoleActivity;
import com.jalnezo.widget.mihoyo.feature.MihoyoLoginFeature;
import com.jalnezo.widget.mihoyo.feature.RpgGameRolesFeature;
import com.jalnezo.widget.music.feature.MusicAppFeature;
import com.jalnezo.widget.music.feature.MusicPermissionFeature;
import com.jalnezo.widget.news.feature.RssSubFeature;
import com.jalnezo.widget.notification.box.feature.NotificationFeature;
import com.jalnezo.widget.picture.feature.MIUINewImageFeature;
import com.jalnezo.widget.picture.feature.NewImageFeature;
import com.jalnezo.widget.pr.site.logo.feature.LeftTextContentFeature;
import com.jalnezo.widget.quick.start.feature.QuickAppLaunchAppFeature;
import com.jalnezo.widget.sentence.feature.HitokotoTypeFeature;
import com.jalnezo.widget.sentence.feature.LyricsCategoryFeature;
import com.jalnezo.widget.target.feature.ProgressBarColorFeature;
import com.jalnezo.widget.time.feature.TimeFormatFeature;
import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;
import com.jalnezo.widget.usage.stats.feature.AppUsageStatsTextFormatFeature;
import com.xxxlin.core.BaseApplication;
import com.xxxlin.core.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ClickDispatcher implements View.OnClickListener {
  /**
   * Chooses the branch in onClick; values 0 to 28 have their own case, and any other value,
   * negative ones included, reaches the default usage-stats format dialog.
   */
  public final int kind;
  /**
   * Cast in onClick to the single type its kind expects, e.g. kind 1 needs a ControlSeekbar and
   * kind 28 a QuadrantTitleEditActivity.
   */
  public final Object target;

  public ClickDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override public void onClick(View view) {
    switch (kind) {
      // Kinds 0, 3, 6, 9 to 15, 18, 20 to 22, 25 and 26 only cast target and pass it, with the
      // clicked view, to a static handleClick of its type; kind 24 does the same without the view.
      case 0: {
        CommTimeZoneFeature.handleClick((CommTimeZoneFeature) target, view); break;
      }
      case 1: {
        // Steps the bar down by one only when a listener is attached, and stops at min: with
        // progress 5 and min 3 the bar moves to 4, while at progress 3 the candidate 2 is below
        // min and the click does nothing.
        ControlSeekbar seekbar = (ControlSeekbar) target;
        if (seekbar.listener == null) break;
        int progress = seekbar.binding.indicatorSeekBar.getProgress() - 1;
        if (progress < seekbar.min) break;
        seekbar.binding.indicatorSeekBar.setProgress(progress);
        // A task still waiting is handed to removeCallbacks before a new SeekbarValueTask carrying
        // the new progress is posted 334 ms later, so pendingTask then refers to the task for the
        // latest click.
        ValueTask<Integer> pendingTask = seekbar.pendingTask;
        if (pendingTask != null) {
          BaseApplication.removeCallbacks(pendingTask);
        }
        seekbar.pendingTask = new SeekbarValueTask(seekbar, progress);
        BaseApplication.postDelayed(seekbar.pendingTask, 334);
        break;
      }
      case 2: {
        AppBoxSortFeatureView appBoxSortFeatureView = (AppBoxSortFeatureView) target;
        // Sorting the app box requires a valid VIP status; without it the click returns with no
        // feedback.
        if (!RaccoonComm.validVip(AccountStore.getVipInfo(appBoxSortFeatureView.getContext()))) break;
        // The app list and the column and row counts come from the feature's style and travel as
        // the apps, col and row extras; the list is copied into an ArrayList because
        // putStringArrayListExtra accepts only that type.
        List apps = CommPickMultipleAppFeature.getApps(appBoxSortFeatureView.getStyle());
        int col = GridColNumFeature.getColNum(appBoxSortFeatureView.getStyle());
        int row = GridRowNumFeature.getRowNum(appBoxSortFeatureView.getStyle());
        Intent intent = new Intent(appBoxSortFeatureView.getContext(), SortMultipleAppActivity.class);
        intent.putStringArrayListExtra("apps", new ArrayList<>(apps));
        intent.putExtra("col", col);
        intent.putExtra("row", row);
        // The sort result is delivered to a ResultCallback of kind 4 bound to this same feature
        // view.
        appBoxSortFeatureView.getSuperFragment().launchForResult(intent, new ResultCallback(appBoxSortFeatureView, 4));
        break;
      }
      case 3: {
        CalendarPermissionFeature.handleClick((CalendarPermissionFeature) target, view); break;
      }
      case 4: {
        ChatPickUserFeature chatPickUserFeature = (ChatPickUserFeature) target;
        // Both buttons are registered with null listeners; the only feature-specific object
        // attached to this dialog is the PickUserDialogHandler given to setHandler.
        DialogBuilder builder = new DialogBuilder(chatPickUserFeature.getContext());
        builder.setHandler(new PickUserDialogHandler(chatPickUserFeature));
        builder.params.mTitle = "查找好友";
        builder.setPositiveButton("查找", null);
        builder.setNegativeButton("取消", null);
        builder.show();
        break;
      }
      case 5: {
        CheckInSortFeature checkInSortFeature = (CheckInSortFeature) target;
        // Opens the check-in sort screen with no extras, passing CheckInSortFeature$1 as the
        // result callback.
        checkInSortFeature.getSuperFragment().launchForResult(new Intent(checkInSortFeature.getContext(), CheckSortActivity.class), new CheckInSortFeature$1(checkInSortFeature));
        break;
      }
      case 6: {
        IconColorFeature.handleClick((IconColorFeature) target, view); break;
      }
      case 7: {
        CountToolTextFormatFeature countToolTextFormatFeature = (CountToolTextFormatFeature) target;
        DialogBuilder builder = new DialogBuilder(countToolTextFormatFeature.getContext());
        // Cases 7 and 27 and the default build the same three-button format dialog; they differ
        // only in the sample message, the handler class and, for the default, a %s placeholder in
        // place of %d.
        AlertController.AlertParams params = builder.params;
        params.mTitle = "设置显示规则";
        params.mMessage = "表达式：今日喝水次数：%d\n效  果：今日喝水次数：5";
        builder.setHandler(new CountFormatDialogHandler(countToolTextFormatFeature));
        builder.setPositiveButton("确定", null);
        builder.setNeutralButton("插入%d", null);
        builder.setNegativeButton("重置", null);
        builder.show();
        break;
      }
      case 8: {
        ExpressSortFeature expressSortFeature = (ExpressSortFeature) target;
        expressSortFeature.getClass();
        Intent intent2 = new Intent(expressSortFeature.getContext(), ExpressSortActivity.class);
        // The sort screen receives both the system widget id and the widget serial id from the
        // super fragment, and its result goes to a ResultCallback of kind 6.
        intent2.putExtra("_system_widget_id", expressSortFeature.getSuperFragment().systemWidgetId);
        intent2.putExtra("_widget_serial_id", expressSortFeature.getSuperFragment().widgetSerialId);
        expressSortFeature.getSuperFragment().launchForResult(intent2, new ResultCallback(expressSortFeature, 6));
        break;
      }
      case 9: {
        ChooseGifFeature.handleClick((ChooseGifFeature) target, view); break;
      }
      case 10: {
        MuYuStyleFeature.handleClick((MuYuStyleFeature) target, view); break;
      }
      case 11: {
        GenshinChooseGameRoleActivity.handleClick((GenshinChooseGameRoleActivity) target, view); break;
      }
      case 12: {
        MihoyoWebActivity.handleClick((MihoyoWebActivity) target, view); break;
      }
      case 13: {
        RpgChooseGameRoleActivity.handleClick((RpgChooseGameRoleActivity) target, view); break;
      }
      case 14: {
        MihoyoLoginFeature.handleClick((MihoyoLoginFeature) target, view); break;
      }
      case 15: {
        RpgGameRolesFeature.handleClick((RpgGameRolesFeature) target, view); break;
      }
      // Calls notifyStyle on the music feature with the launch_app_package_name key, with no
      // dialog or confirmation first.
      case 16: {
        ((MusicAppFeature) target).notifyStyle("launch_app_package_name", "");
        break;
      }
      case 17: {
        WidgetFeature feature = (MusicPermissionFeature) target;
        // Permission prompt built from string resources; it can be dismissed with back or by
        // touching outside, the first button uses SimpleDialogListener kind 24 and the second
        // FeatureDialogListener kind 9 bound to the feature.
        new CommAlertDialog(feature.getContext(), false).setTitle(R.string.submit_notify_permissions).setMessage(R.string.submit_notify_permissions_tip).setCancelable(true).setCanceledOnTouchOutside(true).setFirstBtn(R.string.cancel, new SimpleDialogListener(24)).setSecondlyBtn(R.string.go_to_open, new FeatureDialogListener(9, feature)).show();
        break;
      }
      case 18: {
        RssSubFeature.handleClick((RssSubFeature) target, view); break;
      }
      case 19: {
        WidgetFeature feature = (NotificationFeature) target;
        // Cached notifications for this widget are dropped by assigning a new empty map, not by
        // clearing the old one; a widget with no cache entry skips that step, and in both cases
        // notifyWidget is then called with the same serial id.
        String serialId = feature.getSuperFragment().widgetSerialId;
        CommNotificationListenerService.WidgetCache cache = (CommNotificationListenerService.WidgetCache) CommNotificationListenerService.widgetCaches.get(serialId);
        if (cache != null) {
          cache.notifications = new ConcurrentHashMap<>();
        }
        AppWidgetCenter.get().notifyWidget(feature.getSuperFragment().widgetSerialId);
        break;
      }
      case 20: {
        MIUINewImageFeature.handleClick((MIUINewImageFeature) target, view); break;
      }
      case 21: {
        NewImageFeature.handleClick((NewImageFeature) target, view); break;
      }
      case 22: {
        LeftTextContentFeature.handleClick((LeftTextContentFeature) target, view); break;
      }
      case 23: {
        WidgetFeature feature = (QuickAppLaunchAppFeature) target;
        feature.getClass();
        // The app picker starts with no extras, and its result goes to a ResultHandler of kind 5
        // bound to the feature.
        Intent intent3 = new Intent(feature.getContext(), AppListActivity.class);
        feature.getSuperFragment().launchForResult(intent3, new ResultHandler(5, feature));
        break;
      }
      case 24: {
        HitokotoTypeFeature.handleClick((HitokotoTypeFeature) target); break;
      }
      case 25: {
        LyricsCategoryFeature.handleClick((LyricsCategoryFeature) target, view); break;
      }
      case 26: {
        ProgressBarColorFeature.handleClick((ProgressBarColorFeature) target, view); break;
      }
      case 27: {
        TimeFormatFeature timeFormatFeature = (TimeFormatFeature) target;
        DialogBuilder builder = new DialogBuilder(timeFormatFeature.getContext());
        AlertController.AlertParams params = builder.params;
        params.mTitle = "设置显示规则";
        params.mMessage = "表达式：还有%d天过生日\n效  果：还有8天过生日";
        builder.setHandler(new TimeFormatDialogHandler(timeFormatFeature));
        builder.setPositiveButton("确定", null);
        builder.setNeutralButton("插入%d", null);
        builder.setNegativeButton("重置", null);
        builder.show();
        break;
      }
      case 28: {
        BaseActivity activity = (QuadrantTitleEditActivity) target;
        // finishAndRemoveTask ends the whole task this activity belongs to and removes it from
        // recents, not only this one screen.
        activity.getActivity().finishAndRemoveTask();
        break;
      }
      default: {
        // Any kind without its own case lands here, so a stray kind paired with another target
        // type throws ClassCastException on this cast.
        AppUsageStatsTextFormatFeature appUsageStatsTextFormatFeature = (AppUsageStatsTextFormatFeature) target;
        DialogBuilder builder = new DialogBuilder(appUsageStatsTextFormatFeature.getContext());
        AlertController.AlertParams params = builder.params;
        params.mTitle = "设置显示规则";
        params.mMessage = "表达式：已使用：%s\n效  果：已使用：8分钟";
        builder.setHandler(new UsageFormatDialogHandler(appUsageStatsTextFormatFeature));
        builder.setPositiveButton("确定", null);
        builder.setNeutralButton("插入%s", null);
        builder.setNegativeButton("重置", null);
        builder.show();
        break;
      }
    }
  }
}
