/*
 * Builds GoPremiumViewModel, which takes no dependencies, so one shared factory instance serves
 * every request while get still creates a new view model on each call.
 */
package com.mirorex.maxvpn.presentation.demoui.premium.gopremium;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GoPremiumViewModel_Factory implements Factory<GoPremiumViewModel> {
@Override
  public GoPremiumViewModel get() {
    return newInstance();
  }

  public static GoPremiumViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoPremiumViewModel newInstance() {
    return new GoPremiumViewModel();
  }

  private static final class InstanceHolder {
    private static final GoPremiumViewModel_Factory INSTANCE = new GoPremiumViewModel_Factory();
  }
}
