/*
 * Exposes the key module's class-name string as a Dagger factory. Get and provide both return that
 * string, and create always returns one shared instance from a holder class.
 */
package com.mirorex.maxvpn.presentation.demoui.termandcodition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermAndConditionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TermAndConditionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null. With the constant
    // returned here, it passes the string through unchanged.
    return Preconditions.checkNotNullFromProvides(TermAndConditionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TermAndConditionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TermAndConditionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
