/*
 * Fills the four injected fields of a ConnectFragment from Dagger Providers. injectMembers sets
 * the language helper through BaseFragment_MembersInjector's static setter, because that field
 * belongs to the base class. It then sets the data calculator, the database and the billing
 * lifecycle through this class's own setters. Each provider is queried once per call, in
 * constructor-argument order.
 */
package com.mirorex.maxvpn.presentation.demoui.connection;

import com.mirorex.maxvpn.billing.BillingClientLifecycle;
import com.mirorex.maxvpn.data.local.MultipleLanguageHelper;
import com.mirorex.maxvpn.data.network.DataCalculatorVpn;
import com.mirorex.maxvpn.data.room.AppDatabase;
import com.mirorex.maxvpn.presentation.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectFragment_MembersInjector implements MembersInjector<ConnectFragment> {
  private final Provider<MultipleLanguageHelper> multipleLanguageHelperProvider;

  /**
   * Held as a Provider rather than an instance, so the value is resolved only when injectMembers
   * runs.
   */
  private final Provider<DataCalculatorVpn> mDataCalculatorVpnProvider;

  private final Provider<AppDatabase> appDataProvider;

  private final Provider<BillingClientLifecycle> billingClientLifecycleProvider;

  public ConnectFragment_MembersInjector(
      Provider<MultipleLanguageHelper> multipleLanguageHelperProvider,
      Provider<DataCalculatorVpn> mDataCalculatorVpnProvider,
      Provider<AppDatabase> appDataProvider,
      Provider<BillingClientLifecycle> billingClientLifecycleProvider) {
    this.multipleLanguageHelperProvider = multipleLanguageHelperProvider;
    this.mDataCalculatorVpnProvider = mDataCalculatorVpnProvider;
    this.appDataProvider = appDataProvider;
    this.billingClientLifecycleProvider = billingClientLifecycleProvider;
  }

  public static MembersInjector<ConnectFragment> create(
      Provider<MultipleLanguageHelper> multipleLanguageHelperProvider,
      Provider<DataCalculatorVpn> mDataCalculatorVpnProvider,
      Provider<AppDatabase> appDataProvider,
      Provider<BillingClientLifecycle> billingClientLifecycleProvider) {
    return new ConnectFragment_MembersInjector(multipleLanguageHelperProvider, mDataCalculatorVpnProvider, appDataProvider, billingClientLifecycleProvider);
  }

  @Override
  public void injectMembers(ConnectFragment instance) {
    // The base-class field goes first and through BaseFragment_MembersInjector, which keeps one
    // place that knows how BaseFragment is filled. If any provider throws, the fields after it
    // stay unset.
    BaseFragment_MembersInjector.injectMultipleLanguageHelper(instance, multipleLanguageHelperProvider.get());
    injectMDataCalculatorVpn(instance, mDataCalculatorVpnProvider.get());
    injectAppData(instance, appDataProvider.get());
    injectBillingClientLifecycle(instance, billingClientLifecycleProvider.get());
  }

  public static void injectMDataCalculatorVpn(ConnectFragment instance,
      DataCalculatorVpn mDataCalculatorVpn) {
    // Each setter is a plain assignment that needs package access to the fragment's field; calling
    // it again replaces the earlier value.
    instance.mDataCalculatorVpn = mDataCalculatorVpn;
  }

  public static void injectAppData(ConnectFragment instance, AppDatabase appData) {
    instance.appData = appData;
  }

  public static void injectBillingClientLifecycle(ConnectFragment instance,
      BillingClientLifecycle billingClientLifecycle) {
    instance.billingClientLifecycle = billingClientLifecycle;
  }
}
