/*
 * Clears the clickable flag on a view group and on every descendant, walking the tree depth-first.
 */
package unnamed;

import android.view.ViewGroup;

public final class PreviewViewUtils {
  public static void prepareViewGroup(ViewGroup group) {
    group.setClickable(false);
    for (int i = 0; i < group.getChildCount(); i++) {
      group.getChildAt(i).setClickable(false);
      if (group.getChildAt(i) instanceof ViewGroup) {
        prepareViewGroup((ViewGroup) group.getChildAt(i));
      }
    }
  }
}
