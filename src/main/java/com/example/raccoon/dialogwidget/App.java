/*
 * Application object that, on creation, registers itself with ContextHolder and opens the private
 * "settings" preferences into AppSettings.prefs. It also acts as an application-wide ViewModel
 * store.
 */
package com.example.raccoon.dialogwidget;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.xxxlin.core.BaseApplication;

import unnamed.AppSettings;
import unnamed.ContextHolder;

public class App extends BaseApplication implements ViewModelStoreOwner {
  /**
   * Created once with the application, so view models kept here outlive any single activity.
   */
  private final ViewModelStore viewModelStore = new ViewModelStore();

  @Override
  public void onCreate() {
    super.onCreate();
    // This must run before any code reads ContextHolder or AppSettings.prefs, such as MainActivity
    // and AppViewModel.
    ContextHolder.set(this);
    AppSettings.prefs = getSharedPreferences("settings", MODE_PRIVATE);
  }

  @Override
  public ViewModelStore getViewModelStore() {
    return viewModelStore;
  }
}
