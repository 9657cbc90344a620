/*
 * Builds the login screens' SessionViewModel from an IUserRepository provider. Unlike the verify
 * package's factory of the same name, it has a dependency, so create() makes a new factory each
 * time instead of sharing one.
 */
package com.platform.usercenter.viewmodel;

import com.platform.usercenter.repository.IUserRepository;

import javax.inject.Provider;

/** Dagger-style factory: every get() builds a new SessionViewModel. */
public final class SessionViewModel_Factory implements Provider<SessionViewModel> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public SessionViewModel_Factory(Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SessionViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static SessionViewModel_Factory create(Provider<IUserRepository> userRepositoryProvider) {
    return new SessionViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Builds a view model without a provider, for a repository already held.
   */
  public static SessionViewModel newInstance(IUserRepository userRepository) {
    return new SessionViewModel(userRepository);
  }
}
