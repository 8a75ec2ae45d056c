/*
 * Dagger factory for BillingManager. get() pulls a Context and then a NetworkManager from their
 * providers and hands both to AppModule.provideBillingManager. create wraps the module and
 * providers so a component can hold the factory, while the static provideBillingManager runs the
 * module method directly. A null from the module makes checkNotNullFromProvides throw.
 */
package com.mirorex.maxvpn.di;

import android.content.Context;

import com.mirorex.maxvpn.billing.BillingManager;
import com.mirorex.maxvpn.manager.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBillingManagerFactory implements Factory<BillingManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public AppModule_ProvideBillingManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public BillingManager get() {
    // Nothing is cached here: each call resolves both providers again and invokes the module
    // method.
    return provideBillingManager(module, contextProvider.get(), networkManagerProvider.get());
  }

  public static AppModule_ProvideBillingManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<NetworkManager> networkManagerProvider) {
    return new AppModule_ProvideBillingManagerFactory(module, contextProvider, networkManagerProvider);
  }

  public static BillingManager provideBillingManager(AppModule instance, Context context,
      NetworkManager networkManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingManager(context, networkManager));
  }
}
