/*
 * Drives the widget design screen. It reads either a saved serial id or a widget type id from its
 * arguments, then loads or creates the WidgetStyle and instantiates the widget's BaseDesign by
 * reflection. It builds one tab per design page, and selecting a tab rebuilds the feature list
 * from that page. onStyleChanged refreshes the shown page's features and re-renders the preview
 * off the main thread. Saving persists the style, then either notifies an already placed system
 * widget or calls requestPin, showing a step dialog when that returns false.
 */
package com.example.raccoon.dialogwidget.app.activity.design;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.JsonObject;
import com.jalnezo.comm.widget.global.dialog.AddWgtStepCommDialog;
import com.jalnezo.comm.widget.global.dialog.AddWgtStepVivoDialog;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.xxxlin.core.BaseApplication;

import java.util.UUID;

import unnamed.BaseDesign;
import unnamed.WidgetFeature;
import unnamed.WidgetInfo2;
import unnamed.WidgetStyle;

public class DesignFragment extends Fragment {
  public String widgetSerialId;
  public int systemWidgetId;
  public View contentView;
  public WidgetStyle style;
  public WidgetInfo2 info;
  private BaseDesign design;
  private BaseDesign.Page page;
  private ActivityResultCallback<ActivityResult> pendingCallback;
  /**
   * Both launchers must be registered while the fragment is constructed, which is why they are
   * field initialisers. Only one pending callback is held, so a second launch before the first
   * result replaces it.
   */
  private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(), result -> pendingCallback.onActivityResult(result));

  private Runnable pendingGrant;
  private final ActivityResultLauncher<String[]> permissions = registerForActivityResult(
      new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        // The granted action runs only when every requested permission came back granted; any
        // denial silently drops it.
        if (!result.containsValue(false)) {
          pendingGrant.run();
        }
      });

  /**
   * Runs granted at once if every listed permission is already held, including when none are
   * listed. Otherwise it requests the whole array, not just the missing ones, and defers granted
   * until the result arrives.
   */
  public void requestPermissions(Runnable granted, String... asked) {
    for (String permission : asked) {
      if (requireContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        pendingGrant = granted;
        permissions.launch(asked);
        return;
      }
    }
    granted.run();
  }

  public void launchForResult(Intent intent, ActivityResultCallback<ActivityResult> callback) {
    // The callback is stored before launching so the shared launcher's result reaches this caller.
    pendingCallback = callback;
    launcher.launch(intent);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    AppWidgetCenter center = AppWidgetCenter.get();
    Bundle args = requireArguments();
    widgetSerialId = args.getString("_widget_serial_id");
    // Defaults to 0 when absent, which save treats as a widget that is not yet placed.
    systemWidgetId = args.getInt("_system_widget_id");
    // A serial id means editing a saved style; without one, a fresh style with a new random serial
    // is built for the widget type in _widgetId.
    if (widgetSerialId != null) {
      style = center.database.load(widgetSerialId);
    } else {
      widgetSerialId = UUID.randomUUID().toString();
      style = new WidgetStyle(widgetSerialId, args.getInt("_widgetId"), new JsonObject());
    }
    // info always comes from the style's widget id, so for a loaded style the stored widget id
    // picks the design.
    info = center.getWidgetInfoByWidgetId(style.widgetId);
    try {
      // The design class needs a public no-argument constructor; any reflective failure aborts the
      // screen.
      design = (BaseDesign) info.designClass.getConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    design.onCreateFragment();
    contentView = inflater.inflate(R.layout.activity_widget_design, container, false);
    LinearLayout tabs = contentView.findViewById(R.id.design_tabs);
    // Tabs are added in page order, and showPage relies on tab child i matching design.pages index
    // i.
    for (BaseDesign.Page each : design.pages) {
      TextView tab = new TextView(getContext());
      tab.setText(each.titleRes);
      tab.setCompoundDrawablesWithIntrinsicBounds(0, each.iconRes, 0, 0);
      tab.setGravity(android.view.Gravity.CENTER);
      tab.setOnClickListener(view -> showPage(each));
      tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
    contentView.findViewById(R.id.design_add).setOnClickListener(view -> save());
    // Assumes the design has at least one page; an empty page list throws here.
    showPage(design.pages.get(0));
    renderPreview();
    return contentView;
  }

  private void showPage(BaseDesign.Page shown) {
    page = shown;
    ViewGroup tabs = contentView.findViewById(R.id.design_tabs);
    for (int i = 0; i < tabs.getChildCount(); i++) {
      // Dims every tab except the shown one to 40 percent opacity.
      tabs.getChildAt(i).setAlpha(design.pages.get(i) == shown ? 1f : 0.4f);
    }
    ViewGroup list = contentView.findViewById(R.id.design_features);
    // Feature views are recreated on every switch, not cached per page.
    list.removeAllViews();
    for (WidgetFeature feature : shown.features) {
      list.addView(feature.createView(this, list));
    }
  }

  public void onStyleChanged() {
    // Only the current page's features are refreshed; other pages get new views on their next
    // showPage.
    for (WidgetFeature feature : page.features) {
      feature.refresh();
    }
    renderPreview();
  }

  private void renderPreview() {
    // Rendering runs on the RENDER executor, and the view swap is posted through
    // BaseApplication.post; each call replaces the whole preview.
    AppWidgetCenter.RENDER.execute(() -> {
      RemoteViews views = AppWidgetCenter.get().renderViews(info, style);
      BaseApplication.post(() -> {
        ViewGroup preview = contentView.findViewById(R.id.design_preview);
        preview.removeAllViews();
        preview.addView(views.apply(preview.getContext().getApplicationContext(), preview));
      });
    });
  }

  private void save() {
    AppWidgetCenter center = AppWidgetCenter.get();
    Activity activity = requireActivity();
    center.database.save(style);
    // RESULT_OK is set before branching, so a caller such as AddedSearchActivity sees a change
    // even when the step dialog is shown.
    activity.setResult(Activity.RESULT_OK);
    // A nonzero system id means the widget is already placed, so it is only notified.
    if (systemWidgetId != 0) {
      center.notifyWidget(widgetSerialId);
    } else if (!center.requestPin(activity, widgetSerialId, info)) {
      Dialog steps = "vivo".equalsIgnoreCase(Build.MANUFACTURER) ? new AddWgtStepVivoDialog(activity) : new AddWgtStepCommDialog(activity);
      steps.setOnDismissListener(dialog -> activity.finish());
      steps.show();
      return;
    }
    activity.finish();
  }
}
