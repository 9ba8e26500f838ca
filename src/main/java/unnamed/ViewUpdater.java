/*
 * Helpers for building a tree of remote-view wrappers. Each putAndCreate call stores the finished
 * previous wrapper in a map under its id. It then returns a new wrapper for the next id on the
 * same LayoutViews.
 */
package unnamed;

import android.content.Intent;

import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVView;

import java.util.Map;

public final class ViewUpdater {
  /**
   * Reusing an id already in the map replaces the earlier wrapper, as Map.put does.
   */
  public static RVRelativeLayout putAndCreateRelativeLayout(Map<Integer, Object> map, int prevId, RVView prevView, LayoutViews views, int newId) {
    map.put(prevId, prevView);
    return new RVRelativeLayout(views, newId);
  }

  public static RVImageView putAndCreateImageView(Map<Integer, Object> map, int prevId, RVView prevView, LayoutViews views, int newId) {
    map.put(prevId, prevView);
    return new RVImageView(views, newId);
  }

  public static RVTextView putAndCreateTextView(Map<Integer, Object> map, int prevId, RVView prevView, LayoutViews views, int newId) {
    map.put(prevId, prevView);
    return new RVTextView(views, newId);
  }

  public static RVFrameLayout putAndCreateFrameLayout(Map<Integer, Object> map, int prevId, RVView prevView, LayoutViews views, int newId) {
    map.put(prevId, prevView);
    return new RVFrameLayout(views, newId);
  }

  /**
   * Gives the root a click action built from an empty Intent that carries no extras of its own.
   */
  public static void update(RVView rootView) {
    rootView.setOnClickListener(new Intent());
  }
}
