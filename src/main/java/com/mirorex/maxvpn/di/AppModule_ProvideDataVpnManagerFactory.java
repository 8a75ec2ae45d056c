/*
 * Dagger factory that builds a DataCalculatorVpn from an AppDatabase. get() takes the database
 * from appDatabaseProvider and calls AppModule.provideDataVpnManager with it. The static
 * provideDataVpnManager makes the same call for a caller that already holds the database. A null
 * from the module fails in checkNotNullFromProvides instead of being injected.
 */
package com.mirorex.maxvpn.di;

import com.mirorex.maxvpn.data.network.DataCalculatorVpn;
import com.mirorex.maxvpn.data.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataVpnManagerFactory implements Factory<DataCalculatorVpn> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideDataVpnManagerFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DataCalculatorVpn get() {
    return provideDataVpnManager(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvideDataVpnManagerFactory create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideDataVpnManagerFactory(module, appDatabaseProvider);
  }

  public static DataCalculatorVpn provideDataVpnManager(AppModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataVpnManager(appDatabase));
  }
}
