/*
 * Dagger Provider that builds a new BootAccountSessionViewModel on each get() call. It reads the
 * repository from the wrapped provider every time. create wraps a provider, and newInstance builds
 * the view model directly from a repository.
 */
package com.platform.usercenter.boot.viewmodel;

import com.platform.usercenter.repository.IUserRepository;

import javax.inject.Provider;

public final class BootAccountSessionViewModel_Factory implements Provider<BootAccountSessionViewModel> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public BootAccountSessionViewModel_Factory(Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BootAccountSessionViewModel get() {
    // The repository is read at each call, so every view model gets whatever the provider yields
    // then.
    return newInstance(userRepositoryProvider.get());
  }

  public static BootAccountSessionViewModel_Factory create(
      Provider<IUserRepository> userRepositoryProvider) {
    return new BootAccountSessionViewModel_Factory(userRepositoryProvider);
  }

  public static BootAccountSessionViewModel newInstance(IUserRepository userRepository) {
    return new BootAccountSessionViewModel(userRepository);
  }
}
