/*
 * Supplies the OkHttp Cache on request. get() fetches a Context on every call and forwards it
 * through the static method, which also rejects a null Cache via checkNotNullFromProvides.
 */
package com.mirorex.maxvpn.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Dagger factory for the OkHttp Cache. The module method takes the Context, so the Cache is built
 * from the context that contextProvider supplies.
 */
public final class NetworkModule_ProvideCache$app_normalReleaseFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideCache$app_normalReleaseFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // No Cache is kept here, so each get() asks the module to build one again.
    return provideCache$app_normalRelease(module, contextProvider.get());
  }

  public static NetworkModule_ProvideCache$app_normalReleaseFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCache$app_normalReleaseFactory(module, contextProvider);
  }

  /**
   * The method name, suffix included, has to match the module's exactly for this call to resolve.
   */
  public static Cache provideCache$app_normalRelease(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCache$app_normalRelease(context));
  }
}
