/*
 * Lets Dagger build LanguageViewModel. The component passes providers for GetLanguageUseCase and
 * SetLanguageUseCase to create(). Each get() then pulls one instance from each provider and hands
 * both to the constructor through newInstance(). Whether the use cases are shared or fresh depends
 * on their own bindings, not on this class.
 */
package com.mirorex.maxvpn.presentation.language;

import com.mirorex.maxvpn.domain.usecase.GetLanguageUseCase;
import com.mirorex.maxvpn.domain.usecase.SetLanguageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LanguageViewModel on every get() from the two language use cases.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  private final Provider<GetLanguageUseCase> getLanguageUseCaseProvider;

  private final Provider<SetLanguageUseCase> setLanguageUseCaseProvider;

  public LanguageViewModel_Factory(Provider<GetLanguageUseCase> getLanguageUseCaseProvider,
      Provider<SetLanguageUseCase> setLanguageUseCaseProvider) {
    this.getLanguageUseCaseProvider = getLanguageUseCaseProvider;
    this.setLanguageUseCaseProvider = setLanguageUseCaseProvider;
  }

  @Override
  public LanguageViewModel get() {
    // Both providers are queried on every call, so any provider failure surfaces when a view model
    // is built, not when the factory is created.
    return newInstance(getLanguageUseCaseProvider.get(), setLanguageUseCaseProvider.get());
  }

  public static LanguageViewModel_Factory create(
      Provider<GetLanguageUseCase> getLanguageUseCaseProvider,
      Provider<SetLanguageUseCase> setLanguageUseCaseProvider) {
    return new LanguageViewModel_Factory(getLanguageUseCaseProvider, setLanguageUseCaseProvider);
  }

  // Static so code can build the view model directly from use cases it already holds, bypassing
  // the providers.
  public static LanguageViewModel newInstance(GetLanguageUseCase getLanguageUseCase,
      SetLanguageUseCase setLanguageUseCase) {
    return new LanguageViewModel(getLanguageUseCase, setLanguageUseCase);
  }
}
