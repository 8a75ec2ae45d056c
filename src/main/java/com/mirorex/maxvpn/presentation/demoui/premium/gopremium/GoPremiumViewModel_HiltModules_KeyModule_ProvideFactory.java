/*
 * Exposes the GoPremiumViewModel key string from KeyModule. create returns one lazily built shared
 * instance, and get delegates to the static provide.
 */
package com.mirorex.maxvpn.presentation.demoui.premium.gopremium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("deprecation")
public final class GoPremiumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GoPremiumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, so null is never added to the key set.
    return Preconditions.checkNotNullFromProvides(GoPremiumViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GoPremiumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoPremiumViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
