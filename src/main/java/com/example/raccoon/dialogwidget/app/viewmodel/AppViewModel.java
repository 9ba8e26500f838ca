/*
 * Fetches the remote config JSON on a new background thread as soon as it is constructed. It then
 * publishes the parsed RemoteConfig, or null on any failure, through remoteConfigViewModelData.
 */
package com.example.raccoon.dialogwidget.app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import unnamed.AppSettings;
import unnamed.ContextHolder;
import unnamed.Logger;

public class AppViewModel extends ViewModel {
  public final MutableLiveData<RemoteConfig> remoteConfigViewModelData = new MutableLiveData<>();

  public AppViewModel() {
    // A URL stored in settings overrides the built-in resource; AppSettings and ContextHolder must
    // already be set up.
    String url = AppSettings.prefs.getString("remote_config_url", ContextHolder.get().getString(R.string.remote_config_url));
    new Thread(() -> {
      RemoteConfig config = null;
      try (Reader in = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
        config = new Gson().fromJson(in, RemoteConfig.class);
      } catch (Exception e) {
        Logger.debug("remote config: " + e);
      }
      // postValue is used because this runs off the main thread; a null value tells observers that
      // the fetch finished without a config.
      remoteConfigViewModelData.postValue(config);
    }).start();
  }
}
