/*
 * Dagger Provider that builds a new BootPasswordLoginViewModel from two repository providers on
 * every get() call. create wraps the providers for the dependency graph. newInstance builds the
 * view model directly from repositories already in hand, and get() uses it after reading both
 * providers.
 */
package com.platform.usercenter.boot.viewmodel;

import com.platform.usercenter.repository.ILoginRepository;
import com.platform.usercenter.repository.IVerifyInfoRepository;

import javax.inject.Provider;

public final class BootPasswordLoginViewModel_Factory implements Provider<BootPasswordLoginViewModel> {
  private final Provider<IVerifyInfoRepository> verifyInfoRepositoryRepositoryProvider;

  private final Provider<ILoginRepository> loginRepositoryProvider;

  public BootPasswordLoginViewModel_Factory(
      Provider<IVerifyInfoRepository> verifyInfoRepositoryRepositoryProvider,
      Provider<ILoginRepository> loginRepositoryProvider) {
    this.verifyInfoRepositoryRepositoryProvider = verifyInfoRepositoryRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public BootPasswordLoginViewModel get() {
    // The verify-info provider is read before the login provider, and both are read on every call,
    // so each view model gets the current values.
    return newInstance(verifyInfoRepositoryRepositoryProvider.get(), loginRepositoryProvider.get());
  }

  public static BootPasswordLoginViewModel_Factory create(
      Provider<IVerifyInfoRepository> verifyInfoRepositoryRepositoryProvider,
      Provider<ILoginRepository> loginRepositoryProvider) {
    return new BootPasswordLoginViewModel_Factory(verifyInfoRepositoryRepositoryProvider, loginRepositoryProvider);
  }

  public static BootPasswordLoginViewModel newInstance(
      IVerifyInfoRepository verifyInfoRepository, ILoginRepository loginRepository) {
    // The arguments keep the constructor's order: verify-info first, then login.
    return new BootPasswordLoginViewModel(verifyInfoRepository, loginRepository);
  }
}
