/*
 * Dagger factory for OtherViewModel, whose constructor takes no arguments. get() and newInstance()
 * both build a new view model on each call, and create() returns one shared factory.
 */
package com.mirorex.maxvpn.presentation.other;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OtherViewModel_Factory implements Factory<OtherViewModel> {
@Override
  public OtherViewModel get() {
    return newInstance();
  }

  public static OtherViewModel_Factory create() {
    // There are no dependencies, so one shared factory serves all callers. The holder class
    // creates it on first access.
    return InstanceHolder.INSTANCE;
  }

  public static OtherViewModel newInstance() {
    // Each call returns a new OtherViewModel.
    return new OtherViewModel();
  }

  private static final class InstanceHolder {
    private static final OtherViewModel_Factory INSTANCE = new OtherViewModel_Factory();
  }
}
