/*
 * Fills the injectable fields of a ServerFragment from four providers: a language helper, a data
 * manager, a database and a billing lifecycle. The providers are stored once, at construction.
 * Each injectMembers call then asks every provider for a value and writes it into the fragment.
 * The language helper goes through the base-fragment injector, while the other three are set by
 * this class's own static setters.
 */
package com.mirorex.maxvpn.presentation.demoui.servers;

import com.mirorex.maxvpn.billing.BillingClientLifecycle;
import com.mirorex.maxvpn.data.local.MultipleLanguageHelper;
import com.mirorex.maxvpn.data.network.DataManager;
import com.mirorex.maxvpn.data.room.AppDatabase;
import com.mirorex.maxvpn.presentation.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerFragment_MembersInjector implements MembersInjector<ServerFragment> {
  private final Provider<MultipleLanguageHelper> multipleLanguageHelperProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<BillingClientLifecycle> billingClientLifecycleProvider;

  public ServerFragment_MembersInjector(
      Provider<MultipleLanguageHelper> multipleLanguageHelperProvider,
      Provider<DataManager> dataManagerProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<BillingClientLifecycle> billingClientLifecycleProvider) {
    this.multipleLanguageHelperProvider = multipleLanguageHelperProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.billingClientLifecycleProvider = billingClientLifecycleProvider;
  }

  /**
   * Static factory that just forwards to the constructor; nothing is cached, so each call returns
   * a new injector.
   */
  public static MembersInjector<ServerFragment> create(
      Provider<MultipleLanguageHelper> multipleLanguageHelperProvider,
      Provider<DataManager> dataManagerProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<BillingClientLifecycle> billingClientLifecycleProvider) {
    return new ServerFragment_MembersInjector(multipleLanguageHelperProvider, dataManagerProvider, appDatabaseProvider, billingClientLifecycleProvider);
  }

  @Override
  public void injectMembers(ServerFragment instance) {
    // The language helper is set through BaseFragment_MembersInjector, so this class does not
    // assign that field itself. No step here reads another's result.
    BaseFragment_MembersInjector.injectMultipleLanguageHelper(instance, multipleLanguageHelperProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectBillingClientLifecycle(instance, billingClientLifecycleProvider.get());
  }

  /**
   * These static setters assign non-private fields directly, so a caller can use them without
   * building an injector. None of them checks for null; whatever value is passed is stored as is.
   */
  public static void injectDataManager(ServerFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectAppDatabase(ServerFragment instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectBillingClientLifecycle(ServerFragment instance,
      BillingClientLifecycle billingClientLifecycle) {
    instance.billingClientLifecycle = billingClientLifecycle;
  }
}
