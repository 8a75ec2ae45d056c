/*
 * Builds SplashViewModel instances that need an AppDatabase, taking the database from a provider
 * stored at construction. Each get call reads the provider again and constructs a new view model.
 * Create returns a new factory on every call, and newInstance accepts a database passed in
 * directly.
 */
package com.mirorex.maxvpn.presentation.demoui.splash;

import com.mirorex.maxvpn.data.room.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public SplashViewModel_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(appDatabaseProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new SplashViewModel_Factory(appDatabaseProvider);
  }

  public static SplashViewModel newInstance(AppDatabase appDatabase) {
    return new SplashViewModel(appDatabase);
  }
}
