/*
 * Builds MoreDataViewModel, which takes no dependencies, so one shared factory instance serves
 * every request while get still creates a new view model on each call.
 */
package com.mirorex.maxvpn.presentation.demoui.premium.moredata;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MoreDataViewModel_Factory implements Factory<MoreDataViewModel> {
@Override
  public MoreDataViewModel get() {
    return newInstance();
  }

  public static MoreDataViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoreDataViewModel newInstance() {
    return new MoreDataViewModel();
  }

  private static final class InstanceHolder {
    private static final MoreDataViewModel_Factory INSTANCE = new MoreDataViewModel_Factory();
  }
}
