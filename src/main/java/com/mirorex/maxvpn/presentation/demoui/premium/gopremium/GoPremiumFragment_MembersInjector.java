/*
 * Fills GoPremiumFragment's injected fields: the language helper it inherits from the base
 * fragment and its own billing lifecycle object. injectMembers takes one value from each provider
 * and sends it to the matching setter, asking the providers again on every injection.
 */
package com.mirorex.maxvpn.presentation.demoui.premium.gopremium;

import com.mirorex.maxvpn.billing.BillingClientLifecycle;
import com.mirorex.maxvpn.data.local.MultipleLanguageHelper;
import com.mirorex.maxvpn.presentation.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GoPremiumFragment_MembersInjector implements MembersInjector<GoPremiumFragment> {
private final Provider<MultipleLanguageHelper> multipleLanguageHelperProvider;

  private final Provider<BillingClientLifecycle> billingClientLifecycleProvider;

  public GoPremiumFragment_MembersInjector(
      Provider<MultipleLanguageHelper> multipleLanguageHelperProvider,
      Provider<BillingClientLifecycle> billingClientLifecycleProvider) {
    this.multipleLanguageHelperProvider = multipleLanguageHelperProvider;
    this.billingClientLifecycleProvider = billingClientLifecycleProvider;
  }

  public static MembersInjector<GoPremiumFragment> create(
      Provider<MultipleLanguageHelper> multipleLanguageHelperProvider,
      Provider<BillingClientLifecycle> billingClientLifecycleProvider) {
    return new GoPremiumFragment_MembersInjector(multipleLanguageHelperProvider, billingClientLifecycleProvider);
  }

  @Override
  public void injectMembers(GoPremiumFragment instance) {
    // The inherited field is set through BaseFragment's injector first; then the fragment's own
    // field is set through the setter below.
    BaseFragment_MembersInjector.injectMultipleLanguageHelper(instance, multipleLanguageHelperProvider.get());
    injectBillingClientLifecycle(instance, billingClientLifecycleProvider.get());
  }

  // Assigns straight to the fragment's field, so that field must be reachable from this package.
  // Being static, the setter can also be called on its own for just this field.
  public static void injectBillingClientLifecycle(GoPremiumFragment instance,
      BillingClientLifecycle billingClientLifecycle) {
    instance.billingClientLifecycle = billingClientLifecycle;
  }
}
