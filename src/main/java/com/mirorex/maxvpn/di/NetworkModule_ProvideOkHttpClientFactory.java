/*
 * Dagger factory that assembles the OkHttpClient from two other bindings. get() resolves the
 * Interceptor and then the Cache from their providers and passes both to
 * NetworkModule.provideOkHttpClient. The factory stores only providers, so neither dependency is
 * built until get() runs. A null client from the module fails in checkNotNullFromProvides.
 */
package com.mirorex.maxvpn.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> headerInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Interceptor> headerInterceptorProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, headerInterceptorProvider.get(), cacheProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> headerInterceptorProvider, Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, headerInterceptorProvider, cacheProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      Interceptor headerInterceptor, Cache cache) {
    // Static path for callers that already have both the Interceptor and the Cache.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(headerInterceptor, cache));
  }
}
