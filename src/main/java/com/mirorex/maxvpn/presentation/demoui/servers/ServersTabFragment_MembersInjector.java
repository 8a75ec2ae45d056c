/*
 * Fills the injectable fields of a ServersTabFragment from two providers stored at construction: a
 * language helper and a billing lifecycle. Each injectMembers call takes one value from each
 * provider. The base-class field is set through the base-fragment injector, and the billing field
 * is set directly.
 */
package com.mirorex.maxvpn.presentation.demoui.servers;

import com.mirorex.maxvpn.billing.BillingClientLifecycle;
import com.mirorex.maxvpn.data.local.MultipleLanguageHelper;
import com.mirorex.maxvpn.presentation.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServersTabFragment_MembersInjector implements MembersInjector<ServersTabFragment> {
  private final Provider<MultipleLanguageHelper> multipleLanguageHelperProvider;

  private final Provider<BillingClientLifecycle> billingClientLifecycleProvider;

  public ServersTabFragment_MembersInjector(
      Provider<MultipleLanguageHelper> multipleLanguageHelperProvider,
      Provider<BillingClientLifecycle> billingClientLifecycleProvider) {
    this.multipleLanguageHelperProvider = multipleLanguageHelperProvider;
    this.billingClientLifecycleProvider = billingClientLifecycleProvider;
  }

  public static MembersInjector<ServersTabFragment> create(
      Provider<MultipleLanguageHelper> multipleLanguageHelperProvider,
      Provider<BillingClientLifecycle> billingClientLifecycleProvider) {
    return new ServersTabFragment_MembersInjector(multipleLanguageHelperProvider, billingClientLifecycleProvider);
  }

  @Override
  public void injectMembers(ServersTabFragment instance) {
    // Routed through BaseFragment_MembersInjector, so this class does not write the
    // language-helper field itself; the billing field is assigned afterwards.
    BaseFragment_MembersInjector.injectMultipleLanguageHelper(instance, multipleLanguageHelperProvider.get());
    injectBillingClientLifecycle(instance, billingClientLifecycleProvider.get());
  }

  /**
   * Static setter that can be used without an injector; it assigns the non-private field as given,
   * with no null check.
   */
  public static void injectBillingClientLifecycle(ServersTabFragment instance,
      BillingClientLifecycle billingClientLifecycle) {
    instance.billingClientLifecycle = billingClientLifecycle;
  }
}
