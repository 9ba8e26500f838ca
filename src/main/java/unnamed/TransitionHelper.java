/*
 * Turns SharedElement view and name pairs, in the given order, into scene-transition
 * ActivityOptions. An empty argument list yields options with no shared elements.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.util.Pair;
import android.view.View;

public final class TransitionHelper {
  public static ActivityOptions make(Activity activity, SharedElement<?>... elements) {
    Pair<View, String>[] pairs = new Pair[elements.length];
    for (int i = 0; i < elements.length; i++) {
      pairs[i] = Pair.create(elements[i].view, elements[i].name);
    }
    return ActivityOptions.makeSceneTransitionAnimation(activity, pairs);
  }
}
