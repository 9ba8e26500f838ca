/*
 * Base activity that builds its content view from the view binding type given as the subclass's
 * generic argument. onCreate reads the first type argument of the subclass's superclass and calls
 * that class's static inflate(LayoutInflater) by reflection. It stores the result in vb and sets
 * the binding's getRoot() view as the content. Subclasses must name a concrete binding type, and
 * vb is only set once super.onCreate has run.
 */
package com.jalnezo.comm.widget.global.base;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;

import com.xxxlin.core.activity.BaseActivity;

import java.lang.reflect.ParameterizedType;

public class BaseAppActivity<VB> extends BaseActivity {
  public VB vb;

  public static <VB> VB inflate(Object owner, LayoutInflater inflater) {
    // Works only when the owner's direct superclass is parameterized, as in X extends
    // BaseAppActivity<FooBinding>; a subclass of X has a plain superclass, so this cast fails.
    Class<?> type = (Class<?>) ((ParameterizedType) owner.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    try {
      return (VB) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
    } catch (ReflectiveOperationException e) {
      // Reflection failures are rethrown unchecked, so a binding without a public static
      // inflate(LayoutInflater) fails at onCreate.
      throw new IllegalStateException(e);
    }
  }

  public static View rootOf(Object binding) {
    try {
      // Needs a public no-argument getRoot returning a View; both binding classes here provide
      // one.
      return (View) binding.getClass().getMethod("getRoot").invoke(binding);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    vb = inflate(this, getLayoutInflater());
    setContentView(rootOf(vb));
  }

  public Context getContext() {
    return this;
  }

  public Context getUiContext() {
    return this;
  }

  /**
   * Returns the application context rather than the activity, unlike getContext and getUiContext.
   */
  public Context getWidgetContext() {
    return getApplicationContext();
  }

  public Spanned getHtmlString(int resId, Object... args) {
    return Html.fromHtml(getString(resId, args), Html.FROM_HTML_MODE_LEGACY);
  }
}
