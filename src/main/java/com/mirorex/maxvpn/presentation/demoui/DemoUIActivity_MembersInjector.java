/*
 * Fills the billingClientLifecycle field of a DemoUIActivity. injectMembers pulls one instance
 * from the stored Provider and passes it to the static setter. The setter can also be called on
 * its own when an instance is already at hand.
 */
package com.mirorex.maxvpn.presentation.demoui;

import com.mirorex.maxvpn.billing.BillingClientLifecycle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DemoUIActivity_MembersInjector implements MembersInjector<DemoUIActivity> {
  private final Provider<BillingClientLifecycle> billingClientLifecycleProvider;

  public DemoUIActivity_MembersInjector(
      Provider<BillingClientLifecycle> billingClientLifecycleProvider) {
    this.billingClientLifecycleProvider = billingClientLifecycleProvider;
  }

  public static MembersInjector<DemoUIActivity> create(
      Provider<BillingClientLifecycle> billingClientLifecycleProvider) {
    return new DemoUIActivity_MembersInjector(billingClientLifecycleProvider);
  }

  @Override
  public void injectMembers(DemoUIActivity instance) {
    injectBillingClientLifecycle(instance, billingClientLifecycleProvider.get());
  }

  public static void injectBillingClientLifecycle(DemoUIActivity instance,
      BillingClientLifecycle billingClientLifecycle) {
    // A plain field write: the activity's field must be accessible from this package, and it is
    // overwritten on every injection.
    instance.billingClientLifecycle = billingClientLifecycle;
  }
}
