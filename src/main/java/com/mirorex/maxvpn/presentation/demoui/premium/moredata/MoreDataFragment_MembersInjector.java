/*
 * Fills MoreDataFragment's four injected fields. injectMembers draws one value from each provider
 * and writes it into the fragment: the language helper through the base fragment's injector, and
 * the data calculator, billing lifecycle and database through the static setters below. The
 * providers are asked again on every injection, so their scopes decide whether instances are
 * shared.
 */
package com.mirorex.maxvpn.presentation.demoui.premium.moredata;

import com.mirorex.maxvpn.billing.BillingClientLifecycle;
import com.mirorex.maxvpn.data.local.MultipleLanguageHelper;
import com.mirorex.maxvpn.data.network.DataCalculatorVpn;
import com.mirorex.maxvpn.data.room.AppDatabase;
import com.mirorex.maxvpn.presentation.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MoreDataFragment_MembersInjector implements MembersInjector<MoreDataFragment> {
private final Provider<MultipleLanguageHelper> multipleLanguageHelperProvider;

  private final Provider<DataCalculatorVpn> mDataCalculatorVpnProvider;

  private final Provider<BillingClientLifecycle> billingClientLifecycleProvider;

  // Supplies the AppDatabase that ends up in the fragment's appData field.
  private final Provider<AppDatabase> appDataProvider;

  public MoreDataFragment_MembersInjector(
      Provider<MultipleLanguageHelper> multipleLanguageHelperProvider,
      Provider<DataCalculatorVpn> mDataCalculatorVpnProvider,
      Provider<BillingClientLifecycle> billingClientLifecycleProvider,
      Provider<AppDatabase> appDataProvider) {
    this.multipleLanguageHelperProvider = multipleLanguageHelperProvider;
    this.mDataCalculatorVpnProvider = mDataCalculatorVpnProvider;
    this.billingClientLifecycleProvider = billingClientLifecycleProvider;
    this.appDataProvider = appDataProvider;
  }

  public static MembersInjector<MoreDataFragment> create(
      Provider<MultipleLanguageHelper> multipleLanguageHelperProvider,
      Provider<DataCalculatorVpn> mDataCalculatorVpnProvider,
      Provider<BillingClientLifecycle> billingClientLifecycleProvider,
      Provider<AppDatabase> appDataProvider) {
    return new MoreDataFragment_MembersInjector(multipleLanguageHelperProvider, mDataCalculatorVpnProvider, billingClientLifecycleProvider, appDataProvider);
  }

  @Override
  public void injectMembers(MoreDataFragment instance) {
    // The inherited field goes through BaseFragment's injector. The three calls after it set this
    // fragment's own fields.
    BaseFragment_MembersInjector.injectMultipleLanguageHelper(instance, multipleLanguageHelperProvider.get());
    // The setter name capitalises the field name, so mDataCalculatorVpn becomes
    // injectMDataCalculatorVpn.
    injectMDataCalculatorVpn(instance, mDataCalculatorVpnProvider.get());
    injectBillingClientLifecycle(instance, billingClientLifecycleProvider.get());
    injectAppData(instance, appDataProvider.get());
  }

  // Each static setter assigns directly to a field of the fragment, so those fields must be
  // reachable from this package. Being static, any setter can also be called alone to set just
  // that one field.
  public static void injectMDataCalculatorVpn(MoreDataFragment instance,
      DataCalculatorVpn mDataCalculatorVpn) {
    instance.mDataCalculatorVpn = mDataCalculatorVpn;
  }

  public static void injectBillingClientLifecycle(MoreDataFragment instance,
      BillingClientLifecycle billingClientLifecycle) {
    instance.billingClientLifecycle = billingClientLifecycle;
  }

  // Called last in injectMembers, after the data calculator and billing lifecycle have been set.
  public static void injectAppData(MoreDataFragment instance, AppDatabase appData) {
    instance.appData = appData;
  }
}
