/*
 * Builds a MyIpViewModel from a RetrofitManager and a Gson. Each get call pulls both from their
 * providers and passes them to newInstance, so every call yields a new view model.
 */
package com.mirorex.maxvpn.presentation.demoui.myip;

import com.google.gson.Gson;
import com.mirorex.maxvpn.data.network.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MyIpViewModel_Factory implements Factory<MyIpViewModel> {
private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<Gson> gsonProvider;

  public MyIpViewModel_Factory(Provider<RetrofitManager> retrofitManagerProvider,
      Provider<Gson> gsonProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MyIpViewModel get() {
    // The providers are resolved at call time, so their scopes decide whether view models share
    // the same manager and Gson.
    return newInstance(retrofitManagerProvider.get(), gsonProvider.get());
  }

  public static MyIpViewModel_Factory create(Provider<RetrofitManager> retrofitManagerProvider,
      Provider<Gson> gsonProvider) {
    return new MyIpViewModel_Factory(retrofitManagerProvider, gsonProvider);
  }

  public static MyIpViewModel newInstance(RetrofitManager retrofitManager, Gson gson) {
    return new MyIpViewModel(retrofitManager, gson);
  }
}
