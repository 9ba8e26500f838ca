/*
 * Independent unit tests of small helper classes: colour viewing-condition maths, instance
 * creators and a reflective provider, an RxJava observer delegate, a condition-opening runnable, a
 * cache registry, a shared-preferences writer, descendant rect mapping, and tooltips.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Rect;
import android.os.ConditionVariable;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.observers.TestObserver;

import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
  /**
   * A concrete one-constant enum gives EnumSetCreator an element type it can resolve.
   */
  enum Shade { LIGHT }

  /**
   * Public and static so that getMethod finds it and ReflectiveProvider can invoke it with a class
   * and its stored Integer; for example, String with 7 yields "String7".
   */
  public static String make(Class<?> cls, Integer option) {
    return cls.getSimpleName() + option;
  }

  @Test public void viewingConditionsFollowTheFormula() {
    ViewingConditions vc = ViewingConditions.DEFAULT;
    // Mid-grey luminance is about 18.418, so ratio is about 0.18418; the expected base exponential
    // is 1.48 + 0.4292 ≈ 1.909, and nbb is 0.725 / 0.713 ≈ 1.017.
    double ratio = ColorMath.midGrayLuminance() / 100.0;
    assertEquals(18.418, ColorMath.midGrayLuminance(), 0.001);
    assertEquals(1.48 + Math.sqrt(ratio), vc.baseExponential, 1e-5);
    assertEquals(0.725 / Math.pow(ratio, 0.2), vc.nbb, 1e-5);
  }

  @Test public void enumSetsAndReflectiveInstancesNeedConcreteTypes() throws Exception {
    // A fully parameterized EnumSet type yields an empty set, while a raw EnumSet or a wildcard
    // element type both throw JsonIOException.
    assertEquals(EnumSet.noneOf(Shade.class), new EnumSetCreator(new TypeToken<EnumSet<Shade>>() { }.getType()).createInstance());
    assertThrows(JsonIOException.class, () -> new EnumSetCreator(EnumSet.class).createInstance());
    assertThrows(JsonIOException.class, () -> new EnumSetCreator(new TypeToken<EnumSet<?>>() { }.getType()).createInstance());
    Method factory = LibraryPiecesTest.class.getMethod("make", Class.class, Integer.class);
    // The provider accepts String but throws UnsupportedOperationException for both List and
    // Number.
    ReflectiveProvider provider = new ReflectiveProvider(7, factory);
    assertEquals("String7", (Object) provider.resolve(String.class));
    assertThrows(UnsupportedOperationException.class, () -> provider.resolve(List.class));
    assertThrows(UnsupportedOperationException.class, () -> provider.resolve(Number.class));
  }

  @Test public void delegatingObserverForwardsAndGuardsItsHandle() {
    AtomicReference<Disposable> ref = new AtomicReference<>();
    TestObserver<Void> done = new TestObserver<>();
    TestObserver<Void> failed = new TestObserver<>();
    done.onSubscribe(Disposable.empty());
    failed.onSubscribe(Disposable.empty());
    Disposable first = Disposable.empty();
    // The first onSubscribe stores its handle in the shared reference, and completion and errors
    // pass through to the wrapped observer; once the reference is disposed, a late onSubscribe
    // must dispose the incoming handle instead.
    new DelegatingObserver(ref, done).onSubscribe(first);
    assertSame(first, ref.get());
    new DelegatingObserver(ref, done).onComplete();
    new DelegatingObserver(ref, failed).onError(new IllegalStateException());
    done.assertComplete();
    failed.assertError(IllegalStateException.class);
    DisposableHelper.dispose(ref);
    Disposable late = Disposable.empty();
    new DelegatingObserver(ref, done).onSubscribe(late);
    assertTrue(late.isDisposed());
  }

  @Test public void runnersCachesKeysAndPreferences() {
    ConditionVariable condition = new ConditionVariable();
    // run rethrows the task's exception but must still open the condition, so block(1) returns
    // true at once.
    assertThrows(IllegalStateException.class, () -> new ConditionRunnable(new BlockingTask(() -> {
      throw new IllegalStateException();
    }), condition).run());
    assertTrue(condition.block(1));
    // clearAll calls each registered cache's clear once, twice here, and then empties the map.
    CacheRegistry registry = new CacheRegistry();
    int[] cleared = {0};
    registry.caches.put("a", () -> cleared[0]++);
    registry.caches.put("b", () -> cleared[0]++);
    registry.clearAll();
    assertEquals(2, cleared[0]);
    assertTrue(registry.caches.isEmpty());
    // A null first argument to ImageKey throws NullPointerException.
    assertThrows(NullPointerException.class, () -> new ImageKey(null, 1, 1, false, 90));
    HashMap<String, String> map = new HashMap<>();
    map.put("a", "1");
    map.put("b", "2");
    // Every entry must land in the named preferences file, so getAll equals the map.
    SharedPreferencesUtil.saveMapToPrefs(TestKit.app(), "named", map);
    assertEquals(map, TestKit.app().getSharedPreferences("named", 0).getAll());
  }

  @Test public void descendantRectMapsThroughOffsetsScrollAndScale() {
    Context context = TestKit.app();
    FrameLayout parent = new FrameLayout(context);
    FrameLayout middle = new FrameLayout(context);
    View child = new View(context);
    parent.addView(middle);
    middle.addView(child);
    // Child left is 30 + 10 − 5 = 35 and top is 40 + 20 − 5 = 55; width 40 scaled by 2 from pivot
    // 0 is 80, giving right 115, and the unscaled height 20 gives bottom 75.
    middle.layout(10, 20, 210, 220);
    middle.scrollTo(5, 5);
    child.layout(30, 40, 70, 60);
    child.setPivotX(0);
    child.setScaleX(2);
    Rect out = new Rect();
    ViewRectUtils.getDescendantRect(parent, child, out);
    assertEquals(new Rect(35, 55, 115, 75), out);
  }

  @Test public void tooltipUsesTheViewsTextOrThePopup() {
    View view = new View(TestKit.app());
    // A non-empty text becomes the view's tooltip text, and an empty one clears it to null.
    TooltipHelper.setTooltip(view, "hint");
    assertEquals("hint", view.getTooltipText());
    TooltipHelper.setTooltip(view, "");
    assertNull(view.getTooltipText());
    new FrameLayout(view.getContext()).addView(view);
    // A long click shows the popup and makes this handler the active one; a click on the popup's
    // content hides it, and hide() clears activeHandler.
    TooltipHandler handler = new TooltipHandler(view, "old");
    view.performLongClick();
    assertSame(handler, TooltipHandler.activeHandler);
    handler.popup.getContentView().performClick();
    assertFalse(handler.popup.isShowing());
    handler.hide();
    assertNull(TooltipHandler.activeHandler);
  }
}
