/*
 * Fills an AppFilterFragment's language-helper and database fields from two Dagger Providers.
 * injectMembers sets the base-class field through BaseFragment_MembersInjector first. It then
 * assigns the AppDatabase through this class's static setter. Each provider is asked once per
 * call.
 */
package com.mirorex.maxvpn.presentation.demoui.filter;

import com.mirorex.maxvpn.data.local.MultipleLanguageHelper;
import com.mirorex.maxvpn.data.room.AppDatabase;
import com.mirorex.maxvpn.presentation.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppFilterFragment_MembersInjector implements MembersInjector<AppFilterFragment> {
  private final Provider<MultipleLanguageHelper> multipleLanguageHelperProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppFilterFragment_MembersInjector(
      Provider<MultipleLanguageHelper> multipleLanguageHelperProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.multipleLanguageHelperProvider = multipleLanguageHelperProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static MembersInjector<AppFilterFragment> create(
      Provider<MultipleLanguageHelper> multipleLanguageHelperProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppFilterFragment_MembersInjector(multipleLanguageHelperProvider, appDatabaseProvider);
  }

  @Override
  public void injectMembers(AppFilterFragment instance) {
    BaseFragment_MembersInjector.injectMultipleLanguageHelper(instance, multipleLanguageHelperProvider.get());
    // If the language-helper provider throws, this line never runs and the database field keeps
    // whatever value it had before.
    injectAppDatabase(instance, appDatabaseProvider.get());
  }

  public static void injectAppDatabase(AppFilterFragment instance, AppDatabase appDatabase) {
    // A plain field assignment, which requires package access to the fragment's field.
    instance.appDatabase = appDatabase;
  }
}
