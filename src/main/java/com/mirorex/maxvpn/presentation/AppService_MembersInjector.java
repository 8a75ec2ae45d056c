/*
 * Fills the four dependency fields of an AppService that already exists. injectMembers draws one
 * value from each provider and hands it to a static inject method, which assigns the matching
 * field directly. Nothing is cached here, so the instances received depend on each provider's
 * scoping. The fields stay null until injectMembers has run.
 */
package com.mirorex.maxvpn.presentation;

import com.mirorex.maxvpn.billing.BillingClientLifecycle;
import com.mirorex.maxvpn.data.network.DataCalculatorVpn;
import com.mirorex.maxvpn.data.network.DataManager;
import com.mirorex.maxvpn.data.room.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppService_MembersInjector implements MembersInjector<AppService> {
  private final Provider<DataCalculatorVpn> mDataCalculatorVpnProvider;

  private final Provider<AppDatabase> appDataProvider;

  private final Provider<DataManager> serverManagerProvider;

  private final Provider<BillingClientLifecycle> billingClientLifecycleProvider;

  /**
   * The constructor only stores the providers, so no dependency is resolved until injectMembers is
   * called.
   */
  public AppService_MembersInjector(Provider<DataCalculatorVpn> mDataCalculatorVpnProvider,
      Provider<AppDatabase> appDataProvider, Provider<DataManager> serverManagerProvider,
      Provider<BillingClientLifecycle> billingClientLifecycleProvider) {
    this.mDataCalculatorVpnProvider = mDataCalculatorVpnProvider;
    this.appDataProvider = appDataProvider;
    this.serverManagerProvider = serverManagerProvider;
    this.billingClientLifecycleProvider = billingClientLifecycleProvider;
  }

  public static MembersInjector<AppService> create(
      Provider<DataCalculatorVpn> mDataCalculatorVpnProvider,
      Provider<AppDatabase> appDataProvider, Provider<DataManager> serverManagerProvider,
      Provider<BillingClientLifecycle> billingClientLifecycleProvider) {
    return new AppService_MembersInjector(mDataCalculatorVpnProvider, appDataProvider, serverManagerProvider, billingClientLifecycleProvider);
  }

  @Override
  public void injectMembers(AppService instance) {
    // Fields are assigned in declaration order. Each get() may construct its dependency, so a
    // provider that throws leaves the later fields unset.
    injectMDataCalculatorVpn(instance, mDataCalculatorVpnProvider.get());
    injectAppData(instance, appDataProvider.get());
    injectServerManager(instance, serverManagerProvider.get());
    injectBillingClientLifecycle(instance, billingClientLifecycleProvider.get());
  }

  public static void injectMDataCalculatorVpn(AppService instance,
      DataCalculatorVpn mDataCalculatorVpn) {
    // Writes the field directly, so the field must not be private for this assignment to compile.
    instance.mDataCalculatorVpn = mDataCalculatorVpn;
  }

  public static void injectAppData(AppService instance, AppDatabase appData) {
    instance.appData = appData;
  }

  public static void injectServerManager(AppService instance, DataManager serverManager) {
    instance.serverManager = serverManager;
  }

  public static void injectBillingClientLifecycle(AppService instance,
      BillingClientLifecycle billingClientLifecycle) {
    instance.billingClientLifecycle = billingClientLifecycle;
  }
}
