/*
 * Dagger factory for NetworkManager that needs no other dependency. get() and the static
 * provideNetworkManager both just call AppModule.provideNetworkManager and reject a null result
 * through checkNotNullFromProvides.
 */
package com.mirorex.maxvpn.di;

import com.mirorex.maxvpn.manager.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  private final AppModule module;

  public AppModule_ProvideNetworkManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NetworkManager get() {
    // Reaches the module again on every call; this factory keeps no instance.
    return provideNetworkManager(module);
  }

  public static AppModule_ProvideNetworkManagerFactory create(AppModule module) {
    return new AppModule_ProvideNetworkManagerFactory(module);
  }

  public static NetworkManager provideNetworkManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkManager());
  }
}
