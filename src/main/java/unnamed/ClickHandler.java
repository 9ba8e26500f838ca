/*
 * Dispatches a click to one of many UI actions chosen by an integer kind, casting the stored
 * target to the type that action expects. Most branches dismiss or finish something, hand off to a
 * static handler on the target's class, or build and show a dialog whose buttons carry further
 * action objects. Some write style values through the feature's notifyStyle. Because the cast
 * depends on kind, each handler must be built with a target that matches its kind, or onClick
 * throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.search.AddedSearchActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.jalnezo.comm.widget.global.activity.MultipleAppActivity;
import com.jalnezo.comm.widget.global.databinding.CommDialogColorPickerBinding;
import com.jalnezo.comm.widget.global.dialog.AddWgtStepCommDialog;
import com.jalnezo.comm.widget.global.dialog.AddWgtStepVivoDialog;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature;
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature;
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommLaunchAppFeature;
import com.jalnezo.comm.widget.global.feature.CommMiuiBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommNetworkStatsStyleFeature;
import com.jalnezo.comm.widget.global.feature.CommPickBluetoothFeature;
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString2Feature;
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature;
import com.xxxlin.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/* Shared click listener; kind selects the action performed on target. */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; kinds without their own case, including 7, negative values
     * and anything above 28, fall to the default branch.
     */
    public final int kind;
    /**
     * The object the action works on; its runtime type must match what the branch for kind casts
     * it to.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Cases 0, 3, 13 and 14 only dismiss the target; case 1 only finishes the activity.
            case 0:
                ((PopupWindow) target).dismiss();
                return;
            case 1:
                ((MainActivity) target).finish();
                return;
            case 2:
                // Cases 2 and 4 leave all the work to static handlers on the target's class.
                DiscoverFragment.onDiscoverClick((DiscoverFragment) target);
                return;
            case 3:
                ((BottomSheetDialog) target).dismiss();
                return;
            case 4:
                PurchaseActivity.onPurchaseClick((PurchaseActivity) target);
                return;
            case 5:
                AddedSearchActivity addedSearchActivity = (AddedSearchActivity) target;
                // setResult must come before the finish for the caller to see it. RESULT_OK is set
                // only when the result changed.
                if (addedSearchActivity.resultChanged) {
                    addedSearchActivity.setResult(Activity.RESULT_OK);
                }
                // onClosing runs before finishAfterTransition, which finishes the activity once
                // any exit transition completes.
                addedSearchActivity.onClosing();
                addedSearchActivity.finishAfterTransition();
                return;
            case 6:
                ((PictureImageGridAdapter.OnItemClickListener) target).openCameraClick();
                return;
            case 8:
                ((PendingAction) target).perform(null, null);
                return;
            case 9:
                ((DeferredAction) target).perform(null, null);
                return;
            case 10:
                // Unlike the dismiss cases, these handlers receive the clicked view as well as the
                // target.
                AddWgtStepCommDialog.onStepClick((Context) target, view);
                return;
            case 11:
                AddWgtStepVivoDialog.onStepClick((AddWgtStepVivoDialog) target, view);
                return;
            case 12:
                ColorPickerPanel colorPickerPanel = (ColorPickerPanel) target;
                CommDialogColorPickerBinding colorPickerBinding = colorPickerPanel.binding;
                CharSequence text = colorPickerBinding.tips.getText();
                // An empty tips text is the accepting path: the picked color has its alpha byte
                // set to fully opaque, is reported to the listener, and the dialog closes. Any tip
                // text instead shows a color_code_fail toast and leaves the dialog open.
                if (TextUtils.isEmpty(text)) {
                    colorPickerPanel.listener.onColorPicked(colorPickerBinding.colorPicker.getColor() | (-16777216));
                    colorPickerPanel.dialog.dismiss();
                    return;
                }
                ToastUtils.show(R.string.color_code_fail);
                return;
            case 13:
                ((SimpleSheetDialog) target).dismiss();
                return;
            case 14:
                ((PromptDialog) target).dismiss();
                return;
            case 15:
                AbsCommLaunchFeature.onLaunchClick((AbsCommLaunchFeature) target, view);
                return;
            case 16:
                CommAppIconPackFeature.onIconPackClick((CommAppIconPackFeature) target, view);
                return;
            case 17:
                CommAppUsageStatsPermissionFeature commAppUsageStatsPermissionFeature = (CommAppUsageStatsPermissionFeature) target;
                Context usageContext = commAppUsageStatsPermissionFeature.getContext();
                Intent intent = new Intent();
                // Opens the system usage-access settings screen, then shows a toast asking the
                // user to grant that access.
                intent.setAction(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                // FLAG_ACTIVITY_NEW_TASK lets the settings screen start from a non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                usageContext.startActivity(intent);
                commAppUsageStatsPermissionFeature.toast("请授权万象小组件【APP 使用情况访问】权限");
                return;
            case 18:
                CommHeadPictureFeature commHeadPictureFeature = (CommHeadPictureFeature) target;
                // The click only requests storage permission; what happens next is up to
                // HeadPicturePermissionCallback, which holds the feature.
                commHeadPictureFeature.requestExternalStoragePermissions(new HeadPicturePermissionCallback(commHeadPictureFeature));
                return;
            case 19:
                ((CommLaunchAppFeature) target).notifyStyle("launch_app_package_name", "");
                return;
            case 20:
                CommMiuiBgPictureFeature commMiuiBgPictureFeature = (CommMiuiBgPictureFeature) target;
                // The fragment content view's height is both passed to the dialog and used as the
                // bottom sheet's peek height, so the sheet opens at that height; it is 0 if the
                // view has not been laid out yet.
                int height = commMiuiBgPictureFeature.getSuperFragment().contentView.getHeight();
                BgPictureSheetDialog pictureDialog = new BgPictureSheetDialog(commMiuiBgPictureFeature.getContext(), height, commMiuiBgPictureFeature.selectedPicture);
                pictureDialog.listener = new MiuiBgPictureListener(commMiuiBgPictureFeature);
                pictureDialog.getBehavior().setPeekHeight(height);
                pictureDialog.show();
                return;
            case 21:
                CommNetworkStatsStyleFeature commNetworkStatsStyleFeature = (CommNetworkStatsStyleFeature) target;
                String[] heatColors = new String[6];
                // The clicked view's tag names the preset. A tag missing from PRESETS gives null
                // and the next line throws, and each preset needs at least ten colors because
                // indexes up to 9 are read.
                String colorKey = (String) view.getTag();
                Logger.debug("colorKey:" + colorKey);
                ColorPreset preset = ColorPresets.PRESETS.get(colorKey);
                String firstColor = preset.colors.get(1).value;
                heatColors[0] = firstColor;
                List<ColorEntry> list = preset.colors;
                heatColors[1] = list.get(3).value;
                heatColors[2] = list.get(4).value;
                heatColors[3] = list.get(5).value;
                heatColors[4] = list.get(6).value;
                heatColors[5] = list.get(7).value;
                HashMap hashMap = new HashMap();
                hashMap.put("bg", "color://" + list.get(9).value);
                hashMap.put("font_color", Color.parseColor(list.get(0).value));
                StringBuilder sb = new StringBuilder();
                sb.append(firstColor);
                // Joins the six colors with commas, for example A,B,C,D,E,F. All three keys then
                // go to notifyStyle in one map.
                for (int index = 1; index < 6; index++) {
                    sb.append(",");
                    sb.append(heatColors[index]);
                }
                hashMap.put("heat_map_colors", sb.toString());
                commNetworkStatsStyleFeature.notifyStyle(hashMap);
                return;
            case 22:
                CommPickBluetoothFeature commPickBluetoothFeature = (CommPickBluetoothFeature) target;
                // Without permission only a toast is shown. With permission and an enabled adapter
                // the device picker opens directly. A null adapter (no Bluetooth hardware) or a
                // disabled one instead shows an alert whose first button is a DismissAction and
                // whose second is a FeatureAction on this feature.
                if (!CommPickBluetoothFeature.hasBluetoothPermission(commPickBluetoothFeature.getContext())) {
                    ToastUtils.show(R.string.no_bluetooth_access);
                    return;
                }
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                if (defaultAdapter != null && defaultAdapter.isEnabled()) {
                    commPickBluetoothFeature.pickDevice();
                    return;
                }
                CommAlertDialog commAlertDialog = new CommAlertDialog(commPickBluetoothFeature.getContext(), false);
                commAlertDialog.setCancelable(true);
                commAlertDialog.setCanceledOnTouchOutside(true);
                commAlertDialog.setMessage(R.string.disable_bluetooth_no_pick_tip);
                commAlertDialog.setFirstBtn(R.string.cancel, new DismissAction(7));
                commAlertDialog.setSecondlyBtn(R.string.go_to_open, new FeatureAction(3, commPickBluetoothFeature));
                commAlertDialog.show();
                return;
            case 23:
                CommPickMultipleAppFeature commPickMultipleAppFeature = (CommPickMultipleAppFeature) target;
                // The current package names from the style are copied into an ArrayList, the type
                // putStringArrayListExtra needs, and sent as the apps extra. The result comes back
                // through a ResultCallback built with the feature and 3.
                List packageNames = CommPickMultipleAppFeature.getPackageNames(commPickMultipleAppFeature.getStyle());
                Intent appsIntent = new Intent(commPickMultipleAppFeature.getContext(), MultipleAppActivity.class);
                appsIntent.putStringArrayListExtra("apps", new ArrayList<>(packageNames));
                commPickMultipleAppFeature.getSuperFragment().launchForResult(appsIntent, new ResultCallback(commPickMultipleAppFeature, 3));
                return;
            case 24:
                CommTemplateHeadPicture0Feature commTemplateHeadPicture0Feature = (CommTemplateHeadPicture0Feature) target;
                // Same pattern as case 18, with a callback specific to the template feature.
                commTemplateHeadPicture0Feature.requestExternalStoragePermissions(new TemplateHeadPicture0PermissionCallback(commTemplateHeadPicture0Feature));
                return;
            case 25:
                CommTemplateHeadPicture1Feature commTemplateHeadPicture1Feature = (CommTemplateHeadPicture1Feature) target;
                commTemplateHeadPicture1Feature.requestExternalStoragePermissions(new TemplateHeadPicture1PermissionCallback(commTemplateHeadPicture1Feature));
                return;
            case 26:
                CommTemplateInt0Feature commTemplateInt0Feature = (CommTemplateInt0Feature) target;
                // Cases 26 to 28 build the same editable, cancelable alert dialog. They differ in
                // where the initial text comes from, in the kind numbers given to the
                // DismissAction and EditConfirmAction buttons, and in whether the input type is
                // restricted.
                CommAlertDialog valueDialog = new CommAlertDialog(commTemplateInt0Feature.getContext(), true);
                valueDialog.setCancelable(true);
                valueDialog.setCanceledOnTouchOutside(true);
                valueDialog.setTitle(R.string.edit_text);
                valueDialog.showEditText(true);
                valueDialog.getEditText().setHint(commTemplateInt0Feature.hint);
                // The float_0 value is read as a Float, with defaultValue passed along, and shown
                // through Float.toString, so a whole number appears as, for example, 5.0.
                valueDialog.getEditText().setText(commTemplateInt0Feature.getStyle().get(commTemplateInt0Feature.defaultValue, Float.class, "float_0").toString());
                valueDialog.setFirstBtn(R.string.cancel, new DismissAction(9));
                // The confirm action receives both the feature and this dialog.
                valueDialog.setSecondlyBtn(R.string.done, new EditConfirmAction(8, commTemplateInt0Feature, valueDialog));
                valueDialog.show();
                // Only decimal numbers can be entered.
                valueDialog.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                KeyboardHelper.showKeyboard(valueDialog.getEditText());
                return;
            case 27:
                CommTemplateString0Feature commTemplateString0Feature = (CommTemplateString0Feature) target;
                CommAlertDialog textDialog = new CommAlertDialog(commTemplateString0Feature.getContext(), true);
                textDialog.setCancelable(true);
                textDialog.setCanceledOnTouchOutside(true);
                textDialog.setTitle(R.string.edit_text);
                textDialog.showEditText(true);
                textDialog.getEditText().setHint(commTemplateString0Feature.hint);
                // The initial text comes from the style through getText, with defaultValue passed
                // along.
                textDialog.getEditText().setText(CommTemplateString0Feature.getText(commTemplateString0Feature.getStyle(), commTemplateString0Feature.defaultValue));
                textDialog.setFirstBtn(R.string.cancel, new DismissAction(10));
                textDialog.setSecondlyBtn(R.string.done, new EditConfirmAction(9, commTemplateString0Feature, textDialog));
                textDialog.show();
                KeyboardHelper.showKeyboard(textDialog.getEditText());
                return;
            case 28:
                CommTemplateString2Feature commTemplateString2Feature = (CommTemplateString2Feature) target;
                CommAlertDialog templateTextDialog = new CommAlertDialog(commTemplateString2Feature.getContext(), true);
                templateTextDialog.setCancelable(true);
                templateTextDialog.setCanceledOnTouchOutside(true);
                templateTextDialog.setTitle(R.string.edit_text);
                templateTextDialog.showEditText(true);
                templateTextDialog.getEditText().setHint(commTemplateString2Feature.hint);
                // Unlike case 27, the initial text is the feature's own text field rather than a
                // value read from the style.
                templateTextDialog.getEditText().setText(commTemplateString2Feature.text);
                templateTextDialog.setFirstBtn(R.string.cancel, new DismissAction(11));
                templateTextDialog.setSecondlyBtn(R.string.done, new EditConfirmAction(10, commTemplateString2Feature, templateTextDialog));
                templateTextDialog.show();
                KeyboardHelper.showKeyboard(templateTextDialog.getEditText());
                return;
            default:
                // Buttons here are set through the chained setters, with CancelAction and
                // TextContentConfirmAction instead of setFirstBtn and setSecondlyBtn, and the
                // title color is black.
                CommTextContentFeature commTextContentFeature = (CommTextContentFeature) target;
                // show() ends the chain, so the content text is filled in after the dialog is
                // visible.
                CommAlertDialog contentDialog = new CommAlertDialog(commTextContentFeature.getContext(), true).setTitleText(commTextContentFeature.title).setTitleColor(Color.BLACK).showEditText(true).setFirstBtnText(R.string.cancel).setFirstBtnOnClickEvent(new CancelAction()).setSecondlyBtnText(R.string.done).setSecondlyBtnOnClickEvent(new TextContentConfirmAction(commTextContentFeature)).show();
                // The content comes from the style through getContent, with defaultText passed
                // along, and the keyboard is then opened for editing.
                contentDialog.getEditText().setText(CommTextContentFeature.getContent(commTextContentFeature.getStyle(), commTextContentFeature.defaultText));
                KeyboardHelper.showKeyboard(contentDialog.getEditText());
                return;
        }
    }
}
