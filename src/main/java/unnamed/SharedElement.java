/*
 * Immutable pair of a view and its transition name, consumed by TransitionHelper.make.
 */
package unnamed;

import android.view.View;

public final class SharedElement<T extends View> {
  public final T view;
  public final String name;

  public SharedElement(T view, String name) {
    this.view = view;
    this.name = name;
  }
}
