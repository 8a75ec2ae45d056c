/*
 * Supplies TermAndConditionViewModel instances, building a new one on each get call through the
 * no-argument constructor.
 */
package com.mirorex.maxvpn.presentation.demoui.termandcodition;

import dagger.internal.Factory;

public final class TermAndConditionViewModel_Factory implements Factory<TermAndConditionViewModel> {
  @Override
  public TermAndConditionViewModel get() {
    return newInstance();
  }

  public static TermAndConditionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TermAndConditionViewModel newInstance() {
    return new TermAndConditionViewModel();
  }

  /**
   * Holder idiom: the shared factory returned by create is built only when create first touches
   * this class, and every later call reuses that one object.
   */
  private static final class InstanceHolder {
    private static final TermAndConditionViewModel_Factory INSTANCE = new TermAndConditionViewModel_Factory();
  }
}
