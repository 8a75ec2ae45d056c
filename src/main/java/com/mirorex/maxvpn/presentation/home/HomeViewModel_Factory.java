/*
 * Dagger factory for HomeViewModel, whose constructor takes no arguments. get() and newInstance()
 * both build a new view model on each call, while create() returns one shared factory.
 */
package com.mirorex.maxvpn.presentation.home;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
@Override
  public HomeViewModel get() {
    return newInstance();
  }

  public static HomeViewModel_Factory create() {
    // There are no dependencies, so one shared factory serves all callers. The holder class
    // creates it on first access.
    return InstanceHolder.INSTANCE;
  }

  public static HomeViewModel newInstance() {
    // Each call returns a new HomeViewModel.
    return new HomeViewModel();
  }

  private static final class InstanceHolder {
    private static final HomeViewModel_Factory INSTANCE = new HomeViewModel_Factory();
  }
}
