/*
 * Dagger factory for Pref, built from a Context and a Gson. get() resolves both providers, Context
 * first, and passes them to NetworkModule.providePref. The Gson comes from its own binding rather
 * than being created here. The static providePref rejects a null Pref through
 * checkNotNullFromProvides.
 */
package com.mirorex.maxvpn.di;

import android.content.Context;

import com.google.gson.Gson;
import com.mirorex.maxvpn.data.local.Pref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidePrefFactory implements Factory<Pref> {
  private final NetworkModule module;

  private final Provider<Context> appProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvidePrefFactory(NetworkModule module, Provider<Context> appProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Pref get() {
    return providePref(module, appProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvidePrefFactory create(NetworkModule module,
      Provider<Context> appProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvidePrefFactory(module, appProvider, gsonProvider);
  }

  public static Pref providePref(NetworkModule instance, Context app, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providePref(app, gson));
  }
}
