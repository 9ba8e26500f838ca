/*
 * Collects editor pages for a design. Subclasses create pages in onCreateFragment, fill each with
 * features, and register it by calling build.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDesign {
  public final List<Page> pages = new ArrayList<>();

  public abstract void onCreateFragment();

  public Page addPage(int iconRes, int titleRes) {
    // The new page is not yet in pages. Only build adds it, and calling build twice adds it twice.
    return new Page(iconRes, titleRes);
  }

  public final class Page {
    public final int iconRes;
    public final int titleRes;
    public final List<WidgetFeature> features = new ArrayList<>();

    Page(int iconRes, int titleRes) {
      this.iconRes = iconRes;
      this.titleRes = titleRes;
    }

    public void addFeature(WidgetFeature feature) {
      features.add(feature);
    }

    public void addFeatureType(Class<? extends WidgetFeature> type) {
      try {
        // Needs a public no-arg constructor; reflection failures are rethrown as
        // IllegalStateException.
        addFeature(type.getConstructor().newInstance());
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }

    public void build() {
      pages.add(this);
    }
  }
}
