/*
 * Dagger factory that yields the App object. get() takes a Context from appProvider and passes it
 * to NetworkModule.provideApplication, which produces the App from it. A null from the module
 * makes checkNotNullFromProvides throw. The static provideApplication makes the same call without
 * a factory instance.
 */
package com.mirorex.maxvpn.di;

import android.content.Context;

import com.mirorex.maxvpn.presentation.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApplicationFactory implements Factory<App> {
  private final NetworkModule module;

  private final Provider<Context> appProvider;

  public NetworkModule_ProvideApplicationFactory(NetworkModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public App get() {
    return provideApplication(module, appProvider.get());
  }

  public static NetworkModule_ProvideApplicationFactory create(NetworkModule module,
      Provider<Context> appProvider) {
    return new NetworkModule_ProvideApplicationFactory(module, appProvider);
  }

  public static App provideApplication(NetworkModule instance, Context app) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication(app));
  }
}
