/*
 * Dagger factory for DataManager, which is built from a database, a Retrofit manager and a billing
 * manager. get() resolves all three from their providers and passes them to
 * AppModule.providerDataManager. The constructor and create only store references, so no
 * dependency is resolved until get() runs.
 */
package com.mirorex.maxvpn.di;

import com.mirorex.maxvpn.billing.BillingManager;
import com.mirorex.maxvpn.data.network.DataManager;
import com.mirorex.maxvpn.data.network.RetrofitManager;
import com.mirorex.maxvpn.data.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProviderDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  public AppModule_ProviderDataManagerFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider, Provider<RetrofitManager> retrofitManagerProvider,
      Provider<BillingManager> billingManagerProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public DataManager get() {
    // Providers are resolved left to right: the database first, then RetrofitManager, then
    // BillingManager, matching the module method's parameter order. A provider that throws stops
    // the rest from being resolved.
    return providerDataManager(module, appDatabaseProvider.get(), retrofitManagerProvider.get(), billingManagerProvider.get());
  }

  public static AppModule_ProviderDataManagerFactory create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider, Provider<RetrofitManager> retrofitManagerProvider,
      Provider<BillingManager> billingManagerProvider) {
    return new AppModule_ProviderDataManagerFactory(module, appDatabaseProvider, retrofitManagerProvider, billingManagerProvider);
  }

  /**
   * Static form for callers that already hold the three dependencies. A null return from the
   * module throws here rather than reaching the injection site.
   */
  public static DataManager providerDataManager(AppModule instance, AppDatabase appDatabase,
      RetrofitManager retrofitManager, BillingManager billingManager) {
    return Preconditions.checkNotNullFromProvides(instance.providerDataManager(appDatabase, retrofitManager, billingManager));
  }
}
