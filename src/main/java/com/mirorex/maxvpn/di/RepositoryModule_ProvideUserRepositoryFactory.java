/*
 * Supplies UserRepository to Dagger by calling RepositoryModule.provideUserRepository with an Api
 * taken from the injected provider. Each get() resolves the Api and invokes the module method
 * again, so any reuse of one repository comes from how the binding is scoped, not from this
 * factory.
 */
package com.mirorex.maxvpn.di;

import com.mirorex.maxvpn.data.remote.Api;
import com.mirorex.maxvpn.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryModule module;

  private final Provider<Api> apiProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(module, apiProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(RepositoryModule module,
      Provider<Api> apiProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module, apiProvider);
  }

  public static UserRepository provideUserRepository(RepositoryModule instance, Api api) {
    // Throws if the module method returns null, so a null repository never reaches an injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(api));
  }
}
