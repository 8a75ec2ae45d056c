/*
 * Dagger factory for LanguageRepository. get() takes a Pref from prefProvider and passes it to
 * RepositoryModule.provideLanguageRepository, so the repository is built over whatever Pref the
 * component binds. checkNotNullFromProvides in the static provideLanguageRepository turns a null
 * from the module into an immediate exception.
 */
package com.mirorex.maxvpn.di;

import com.mirorex.maxvpn.data.local.Pref;
import com.mirorex.maxvpn.domain.repository.LanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLanguageRepositoryFactory implements Factory<LanguageRepository> {
  private final RepositoryModule module;

  private final Provider<Pref> prefProvider;

  public RepositoryModule_ProvideLanguageRepositoryFactory(RepositoryModule module,
      Provider<Pref> prefProvider) {
    this.module = module;
    this.prefProvider = prefProvider;
  }

  @Override
  public LanguageRepository get() {
    return provideLanguageRepository(module, prefProvider.get());
  }

  public static RepositoryModule_ProvideLanguageRepositoryFactory create(RepositoryModule module,
      Provider<Pref> prefProvider) {
    return new RepositoryModule_ProvideLanguageRepositoryFactory(module, prefProvider);
  }

  public static LanguageRepository provideLanguageRepository(RepositoryModule instance, Pref pref) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageRepository(pref));
  }
}
