/*
 * Turns the App from applicationProvider into the Context that NetworkModule.provideContext
 * returns, for injection points that ask for a plain Context. Each get() reads the provider and
 * calls the module again. checkNotNullFromProvides stops a null Context from being handed out.
 */
package com.mirorex.maxvpn.di;

import android.content.Context;

import com.mirorex.maxvpn.presentation.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the unqualified Context, taken from App.
 */
public final class NetworkModule_ProvideContextFactory implements Factory<Context> {
  private final NetworkModule module;

  private final Provider<App> applicationProvider;

  public NetworkModule_ProvideContextFactory(NetworkModule module,
      Provider<App> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The App is looked up here, not in the constructor, so the provider is used only when a
    // Context is requested.
    return provideContext(module, applicationProvider.get());
  }

  public static NetworkModule_ProvideContextFactory create(NetworkModule module,
      Provider<App> applicationProvider) {
    return new NetworkModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(NetworkModule instance, App application) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
