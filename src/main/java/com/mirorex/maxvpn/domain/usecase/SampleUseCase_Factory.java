/*
 * Builds SampleUseCase for Dagger. get() pulls a UserRepository from the held provider and passes
 * it to newInstance, which calls the constructor directly. create() and newInstance() let wiring
 * code build the factory or the use case without going through get().
 */
package com.mirorex.maxvpn.domain.usecase;

import com.mirorex.maxvpn.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SampleUseCase_Factory implements Factory<SampleUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SampleUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SampleUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static SampleUseCase_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new SampleUseCase_Factory(userRepositoryProvider);
  }

  public static SampleUseCase newInstance(UserRepository userRepository) {
    return new SampleUseCase(userRepository);
  }
}
