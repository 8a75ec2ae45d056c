/*
 * Hands Dagger the RetrofitManager made by AppModule.provideRetrofit, with no other inputs. get()
 * and the static provideRetrofit both call the module on every use and reject a null result
 * through checkNotNullFromProvides.
 */
package com.mirorex.maxvpn.di;

import com.mirorex.maxvpn.data.network.RetrofitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for RetrofitManager; it has no dependencies beyond the module.
 */
public final class AppModule_ProvideRetrofitFactory implements Factory<RetrofitManager> {
  private final AppModule module;

  public AppModule_ProvideRetrofitFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RetrofitManager get() {
    return provideRetrofit(module);
  }

  public static AppModule_ProvideRetrofitFactory create(AppModule module) {
    return new AppModule_ProvideRetrofitFactory(module);
  }

  public static RetrofitManager provideRetrofit(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit());
  }
}
