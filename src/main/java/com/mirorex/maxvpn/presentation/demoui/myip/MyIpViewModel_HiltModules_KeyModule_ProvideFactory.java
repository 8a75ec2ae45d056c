/*
 * Hands out the MyIpViewModel key string from KeyModule through one lazily created shared factory
 * instance.
 */
package com.mirorex.maxvpn.presentation.demoui.myip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("deprecation")
public final class MyIpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyIpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails here
    // instead of entering the set.
    return Preconditions.checkNotNullFromProvides(MyIpViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyIpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyIpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
