package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Focuses the view before asking the input method manager to show the soft keyboard for it.
 */
public final class KeyboardHelper {
  public static void showKeyboard(View view) {
    view.requestFocus();
    ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
  }
}
