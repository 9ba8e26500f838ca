/*
 * Inflates the about screen layout with no parent and looks up its views once, exposing them as
 * fields.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

public final class ActivityAboutAppBinding {
  private final View root;
  public final View backImg;
  public final View privacyPolicyLayout;
  public final View userAgreementLayout;
  public final View openSourceLayout;
  public final TextView ourStoryDetailTv;

  private ActivityAboutAppBinding(View root) {
    this.root = root;
    // Any id absent from the layout leaves its field null.
    backImg = root.findViewById(R.id.back_img);
    privacyPolicyLayout = root.findViewById(R.id.privacy_policy_layout);
    userAgreementLayout = root.findViewById(R.id.user_agreement_layout);
    openSourceLayout = root.findViewById(R.id.open_source_layout);
    ourStoryDetailTv = root.findViewById(R.id.our_story_detail_tv);
  }

  public static ActivityAboutAppBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the caller must set getRoot as the content or add it to a
    // container.
    return new ActivityAboutAppBinding(inflater.inflate(R.layout.activity_about_app, null, false));
  }

  public View getRoot() {
    return root;
  }
}
