/*
 * Builds SetLanguageUseCase for Dagger by pulling a LanguageRepository from the held provider on
 * each get() and handing it to the constructor through newInstance. Nothing is cached here, so
 * each get() yields a new use case, while whether the repository is shared depends on how its
 * provider is scoped.
 */
package com.mirorex.maxvpn.domain.usecase;

import com.mirorex.maxvpn.domain.repository.LanguageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetLanguageUseCase_Factory implements Factory<SetLanguageUseCase> {
  private final Provider<LanguageRepository> languageRepositoryProvider;

  public SetLanguageUseCase_Factory(Provider<LanguageRepository> languageRepositoryProvider) {
    this.languageRepositoryProvider = languageRepositoryProvider;
  }

  @Override
  public SetLanguageUseCase get() {
    return newInstance(languageRepositoryProvider.get());
  }

  public static SetLanguageUseCase_Factory create(
      Provider<LanguageRepository> languageRepositoryProvider) {
    return new SetLanguageUseCase_Factory(languageRepositoryProvider);
  }

  public static SetLanguageUseCase newInstance(LanguageRepository languageRepository) {
    return new SetLanguageUseCase(languageRepository);
  }
}
