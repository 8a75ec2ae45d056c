/*
 * Builds an AppFilterViewModel for Dagger. get resolves the AppDatabase provider and passes the
 * result to newInstance, which calls the constructor; create only wraps the provider.
 */
package com.mirorex.maxvpn.presentation.demoui.filter;

import com.mirorex.maxvpn.data.room.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppFilterViewModel_Factory implements Factory<AppFilterViewModel> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppFilterViewModel_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AppFilterViewModel get() {
    // A new view model is built on every call, with the database taken from the provider each
    // time.
    return newInstance(appDatabaseProvider.get());
  }

  public static AppFilterViewModel_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new AppFilterViewModel_Factory(appDatabaseProvider);
  }

  public static AppFilterViewModel newInstance(AppDatabase appDatabase) {
    return new AppFilterViewModel(appDatabase);
  }
}
