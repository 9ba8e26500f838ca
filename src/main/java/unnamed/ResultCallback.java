/*
 * Handles an activity result that carries an app list and stores the list on the owning feature.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
  public final ClickFeature feature;
  public final int kind;

  public ResultCallback(ClickFeature feature, int kind) {
    this.feature = feature;
    this.kind = kind;
  }

  @Override
  public void onActivityResult(ActivityResult result) {
    // A non-OK result, including cancel, leaves the style unchanged. On OK, the "apps" string list
    // is written under the feature's key and notifyStyle redraws.
    if (result.getResultCode() == Activity.RESULT_OK) {
      feature.notifyStyle(feature.key, result.getData().getStringArrayListExtra("apps"));
    }
  }
}
