/*
 * Supplies AppDatabase to Dagger. On each get() it takes a Context from contextProvider and passes
 * it to AppModule.provideAppDatabase. The static provideAppDatabase lets callers skip the Factory
 * object. checkNotNullFromProvides makes a null from the module throw at once instead of being
 * injected.
 */
package com.mirorex.maxvpn.di;

import android.content.Context;

import com.mirorex.maxvpn.data.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AppDatabase, opened from the application Context.
 */
public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Nothing here caches: every get() fetches a Context and calls the module again.
    return provideAppDatabase(module, contextProvider.get());
  }

  public static AppModule_ProvideAppDatabaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideAppDatabase(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
  }
}
