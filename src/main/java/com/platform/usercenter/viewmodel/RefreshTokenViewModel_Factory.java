/*
 * Exposes RefreshTokenViewModel to the injection graph: create() wraps a repository provider, and
 * newInstance() builds a view model from a repository already held.
 */
package com.platform.usercenter.viewmodel;

import com.platform.usercenter.repository.RefreshTokenRepository;

import javax.inject.Provider;

/**
 * Builds a new RefreshTokenViewModel on every get(), asking the repository provider each time.
 */
public final class RefreshTokenViewModel_Factory implements Provider<RefreshTokenViewModel> {
  private final Provider<RefreshTokenRepository> repositoryProvider;

  public RefreshTokenViewModel_Factory(Provider<RefreshTokenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RefreshTokenViewModel_Factory create(
      Provider<RefreshTokenRepository> repositoryProvider) {
    return new RefreshTokenViewModel_Factory(repositoryProvider);
  }

  public static RefreshTokenViewModel newInstance(RefreshTokenRepository repository) {
    return new RefreshTokenViewModel(repository);
  }

  @Override
  public RefreshTokenViewModel get() {
    // The new view model's constructor reads the requesting package from GlobalReqPackageManager
    // right away, so the package current at this call is the one whose account it later queries.
    return newInstance(repositoryProvider.get());
  }
}
