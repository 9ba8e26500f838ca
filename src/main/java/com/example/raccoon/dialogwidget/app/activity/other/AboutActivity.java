/*
 * Shows the app's About screen. onCreate sets up the status bar, registers the back button and
 * three link rows with the one shared click listener, and fills in the story text. onClick
 * compares the clicked view with the bound views to close the task, open the privacy policy or
 * user agreement page in the built-in web screen, or start the open-source screen.
 */
package com.example.raccoon.dialogwidget.app.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivityAboutAppBinding;
import com.jalnezo.comm.widget.global.activity.BuiltInWebActivity;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import unnamed.StatusBarHelper;

/**
 * 关于
 */
public class AboutActivity extends BaseAppActivity<ActivityAboutAppBinding> implements View.OnClickListener {

    /**
     * Matches the clicked view by identity against the binding's views, so any view not registered
     * in onCreate is ignored.
     */
    @Override
    public void onClick(View view) {
        if (view == vb.backImg) {
            // Ends the activity and also removes its task from the recent-tasks list.
            finishAndRemoveTask();
        } else if (view == vb.privacyPolicyLayout) {
            BuiltInWebActivity.launch(getContext(), "http://dialog.widget.example/privacy-policy.html");
        } else if (view == vb.userAgreementLayout) {
            BuiltInWebActivity.launch(getContext(), "http://dialog.widget.example/user-agreement.html");
        } else if (view == vb.openSourceLayout) {
            startActivity(new Intent(getContext(), OpenSourceActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.Holder.INSTANCE.apply(this, true);
        vb.backImg.setOnClickListener(this);

        vb.privacyPolicyLayout.setOnClickListener(this);
        vb.userAgreementLayout.setOnClickListener(this);
        vb.openSourceLayout.setOnClickListener(this);

        TextView ourStoryDetailTv = vb.ourStoryDetailTv;
        // The app name is passed three times as format arguments for the HTML story text.
        String appName = getString(R.string.app_name);
        ourStoryDetailTv.setText(getHtmlString(R.string.our_story_detail, appName, appName, appName));
    }

}
