package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.ConditionVariable;
import android.view.View;
import android.widget.FrameLayout;
import android.graphics.Rect;


import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.observers.TestObserver;

import java.lang.reflect.Method;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
  enum Shade { LIGHT, DARK }

  @Test public void viewingConditionsFollowTheFormula() {
    ViewingConditions vc = ViewingConditions.DEFAULT;
    double ratio = ColorMath.midGrayLuminance() / 100.0;
    assertEquals(18.418, ColorMath.midGrayLuminance(), 0.001);
    assertEquals(ratio, vc.adaptingLuminance, 1e-5);
    assertEquals(1.48 + Math.sqrt(ratio), vc.baseExponential, 1e-5);
    assertEquals(0.725 / Math.pow(ratio, 0.2), vc.nbb, 1e-5);
    assertEquals(0.69, vc.surround, 1e-5);
    assertEquals(Math.pow(vc.luminanceFactor, 0.25), vc.luminanceFactorRoot, 1e-5);
  }

  @Test public void enumSetCreatorNeedsAConcreteElementType() {
    assertEquals(EnumSet.noneOf(Shade.class), new EnumSetCreator(new TypeToken<EnumSet<Shade>>() {}.getType()).createInstance());
    assertThrows(JsonIOException.class, () -> new EnumSetCreator(EnumSet.class).createInstance());
    assertThrows(JsonIOException.class, () -> new EnumSetCreator(new TypeToken<EnumSet<?>>() {}.getType()).createInstance());
  }

  public static String make(Class<?> cls, Integer option) { return cls.getSimpleName() + option; }

  @Test public void reflectiveProviderRefusesWhatCannotBeMade() throws Exception {
    Method factory = LibraryPiecesTest.class.getMethod("make", Class.class, Integer.class);
    ReflectiveProvider provider = new ReflectiveProvider(7, factory);
    assertEquals("String7", (Object) provider.resolve(String.class));
    assertThrows(UnsupportedOperationException.class, () -> provider.resolve(List.class));
    assertThrows(UnsupportedOperationException.class, () -> provider.resolve(Number.class));
  }

  @Test public void delegatingObserverForwardsAndGuardsItsHandle() {
    TestObserver<Void> down = new TestObserver<>();
    AtomicReference<Disposable> ref = new AtomicReference<>();
    CompletableObserver observer = new DelegatingObserver(ref, down);
    Disposable first = Disposable.empty();
    observer.onSubscribe(first);
    assertSame(first, ref.get());
    down.onSubscribe(Disposable.empty());
    observer.onComplete();
    down.assertComplete();
    TestObserver<Void> failed = new TestObserver<>();
    failed.onSubscribe(Disposable.empty());
    new DelegatingObserver(ref, failed).onError(new IllegalStateException());
    failed.assertError(IllegalStateException.class);
    DisposableHelper.dispose(ref);
    Disposable late = Disposable.empty();
    observer.onSubscribe(late);
    assertTrue(late.isDisposed());
  }

  @Test public void conditionOpensWhenTheTaskThrows() {
    ConditionVariable condition = new ConditionVariable();
    Runnable failing = () -> { throw new IllegalStateException(); };
    assertThrows(IllegalStateException.class, () -> new ConditionRunnable(new BlockingRunner$1(failing), condition).run());
    assertTrue(condition.block(1));
  }

  @Test public void cacheRegistryClearsEveryEntryThenEmpties() {
    CacheRegistry registry = new CacheRegistry();
    int[] cleared = {0};
    registry.caches.put("a", () -> cleared[0]++);
    registry.caches.put("b", () -> cleared[0]++);
    registry.clearAll();
    assertEquals(2, cleared[0]);
    assertTrue(registry.caches.isEmpty());
    assertThrows(NullPointerException.class, () -> new ImageKey(null, 1, 1, false, 90));
  }

  @Test public void savesEveryEntryIntoTheNamedPreferences() {
    Context context = RuntimeEnvironment.getApplication();
    HashMap<String, String> map = new HashMap<>();
    map.put("a", "1");
    map.put("b", "2");
    SharedPreferencesUtil.saveMapToPrefs(context, "named", map);
    assertEquals(map, context.getSharedPreferences("named", 0).getAll());
  }

  @Test public void descendantRectMapsThroughOffsetsScrollAndScale() {
    Context context = RuntimeEnvironment.getApplication();
    FrameLayout parent = new FrameLayout(context);
    FrameLayout middle = new FrameLayout(context);
    View child = new View(context);
    parent.addView(middle);
    middle.addView(child);
    middle.layout(10, 20, 210, 220);
    middle.scrollTo(5, 5);
    child.layout(30, 40, 70, 60);
    child.setPivotX(0);
    child.setPivotY(0);
    child.setScaleX(2);
    Rect out = new Rect();
    ViewRectUtils.getDescendantRect(parent, child, out);
    assertEquals(new Rect(35, 55, 115, 75), out);
  }

  @Test public void tooltipUsesTheViewsTextOrThePopup() {
    View view = new View(RuntimeEnvironment.getApplication());
    TooltipHelper.setTooltip(view, "hint");
    assertEquals("hint", view.getTooltipText());
    TooltipHelper.setTooltip(view, "");
    assertNull(view.getTooltipText());

    FrameLayout root = new FrameLayout(view.getContext());
    root.addView(view);
    TooltipHandler handler = new TooltipHandler(view, "old");
    view.performLongClick();
    assertSame(handler, TooltipHandler.activeHandler);
    assertTrue(handler.popup.isShowing());
    handler.popup.getContentView().performClick();
    assertFalse(handler.popup.isShowing());
    handler.hide();
    assertNull(TooltipHandler.activeHandler);
  }
}
