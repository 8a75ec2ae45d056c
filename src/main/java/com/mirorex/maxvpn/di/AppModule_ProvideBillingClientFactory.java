/*
 * Dagger factory that produces a BillingClientLifecycle. Each get() asks contextProvider for a
 * Context and passes it to AppModule.provideBillingClient. The static provideBillingClient makes
 * the same call without a factory instance. checkNotNullFromProvides makes a null result from the
 * module fail at once instead of being injected.
 */
package com.mirorex.maxvpn.di;

import android.content.Context;

import com.mirorex.maxvpn.billing.BillingClientLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBillingClientFactory implements Factory<BillingClientLifecycle> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideBillingClientFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingClientLifecycle get() {
    return provideBillingClient(module, contextProvider.get());
  }

  public static AppModule_ProvideBillingClientFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideBillingClientFactory(module, contextProvider);
  }

  public static BillingClientLifecycle provideBillingClient(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingClient(context));
  }
}
