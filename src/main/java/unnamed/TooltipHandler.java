/*
 * Shows a text tooltip below an anchor view on long press, or after the pointer hovers for the
 * long-press timeout. The static fields make tooltips global: at most one delayed show is queued,
 * and showing a tooltip closes the one shown before it. hide undoes whichever of these this
 * handler owns.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class TooltipHandler implements View.OnLongClickListener, View.OnHoverListener, Runnable {
  public static TooltipHandler pendingHandler;
  public static TooltipHandler activeHandler;
  public final View anchor;
  public final CharSequence text;
  public PopupWindow popup;

  /**
   * Installs both listeners on the anchor, replacing any it already had.
   */
  public TooltipHandler(View anchor, CharSequence text) {
    this.anchor = anchor;
    this.text = text;
    anchor.setOnLongClickListener(this);
    anchor.setOnHoverListener(this);
  }

  /**
   * Cancels the previously queued show, then queues the new one; passing null only cancels.
   * pendingHandler keeps pointing at a handler after it fires, until hide or another call replaces
   * it.
   */
  public static void setPendingHandler(TooltipHandler handler) {
    if (pendingHandler != null) {
      pendingHandler.anchor.removeCallbacks(pendingHandler);
    }
    pendingHandler = handler;
    if (handler != null) {
      handler.anchor.postDelayed(handler, ViewConfiguration.getLongPressTimeout());
    }
  }

  @Override
  public boolean onLongClick(View view) {
    run();
    return true;
  }

  /**
   * Returning false lets the hover event continue to other handlers.
   */
  @Override
  public boolean onHover(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
      setPendingHandler(this);
    } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
      hide();
    }
    return false;
  }

  /**
   * Hides the active tooltip first so one popup stays open, then shows a wrap-content TextView
   * popup below the anchor.
   */
  @Override
  public void run() {
    if (activeHandler != null) {
      activeHandler.hide();
    }
    TextView textView = new TextView(anchor.getContext());
    textView.setText(text);
    popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    textView.setOnClickListener(new ClickHandler(0, popup));
    popup.showAsDropDown(anchor);
    activeHandler = this;
  }

  /**
   * Each step checks ownership first, so calling hide on an idle handler changes nothing.
   */
  public void hide() {
    if (pendingHandler == this) {
      setPendingHandler(null);
    }
    if (popup != null) {
      popup.dismiss();
      popup = null;
    }
    if (activeHandler == this) {
      activeHandler = null;
    }
  }
}
