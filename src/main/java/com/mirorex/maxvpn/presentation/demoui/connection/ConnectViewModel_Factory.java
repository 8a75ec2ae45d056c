/*
 * Builds ConnectViewModel instances for Dagger. get resolves the AppDatabase, the DataManager and
 * the RetrofitManager from their providers and passes them, in that order, to newInstance, which
 * calls the view-model constructor. create only wraps the three providers. newInstance can be
 * called directly when the dependencies are already at hand.
 */
package com.mirorex.maxvpn.presentation.demoui.connection;

import com.mirorex.maxvpn.data.network.DataManager;
import com.mirorex.maxvpn.data.network.RetrofitManager;
import com.mirorex.maxvpn.data.room.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectViewModel_Factory implements Factory<ConnectViewModel> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<DataManager> serverManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public ConnectViewModel_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<DataManager> serverManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.serverManagerProvider = serverManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public ConnectViewModel get() {
    // The three providers are resolved in argument order on every call, so each call yields a new
    // ConnectViewModel even when the dependencies themselves are shared.
    return newInstance(appDatabaseProvider.get(), serverManagerProvider.get(), retrofitManagerProvider.get());
  }

  public static ConnectViewModel_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<DataManager> serverManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new ConnectViewModel_Factory(appDatabaseProvider, serverManagerProvider, retrofitManagerProvider);
  }

  public static ConnectViewModel newInstance(AppDatabase appDatabase, DataManager serverManager,
      RetrofitManager retrofitManager) {
    return new ConnectViewModel(appDatabase, serverManager, retrofitManager);
  }
}
