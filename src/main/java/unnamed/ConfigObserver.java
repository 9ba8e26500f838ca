package unnamed;

import androidx.lifecycle.Observer;

import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;

/**
 * Passes each remote config change to HomeFragment.refreshModules for the held fragment; kind is
 * stored but does not affect the call.
 */
public final class ConfigObserver implements Observer<RemoteConfig> {
  public final int kind;
  public final HomeFragment fragment;

  public ConfigObserver(int kind, HomeFragment fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onChanged(RemoteConfig config) {
    HomeFragment.refreshModules(fragment, config);
  }
}
