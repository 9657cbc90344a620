/*
 * Dagger Provider that builds a new BootVerifyLoginViewModel from three repository providers on
 * every get() call. The static create wraps the providers. newInstance builds the view model
 * directly from repositories already in hand. get() reads the verify-info, login and register
 * providers in that order and passes them to newInstance.
 */
package com.platform.usercenter.boot.viewmodel;

import com.platform.usercenter.repository.ILoginRepository;
import com.platform.usercenter.repository.IRegisterRepository;
import com.platform.usercenter.repository.IVerifyInfoRepository;

import javax.inject.Provider;

public final class BootVerifyLoginViewModel_Factory implements Provider<BootVerifyLoginViewModel> {
  private final Provider<IVerifyInfoRepository> verifyInfoRepositoryRepositoryProvider;

  private final Provider<ILoginRepository> loginRepositoryProvider;

  private final Provider<IRegisterRepository> registerRepositoryProvider;

  /**
   * The three providers are stored as given. They are not read until get() is called, so
   * constructing the factory creates no repositories.
   */
  public BootVerifyLoginViewModel_Factory(
      Provider<IVerifyInfoRepository> verifyInfoRepositoryRepositoryProvider,
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<IRegisterRepository> registerRepositoryProvider) {
    this.verifyInfoRepositoryRepositoryProvider = verifyInfoRepositoryRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.registerRepositoryProvider = registerRepositoryProvider;
  }

  @Override
  public BootVerifyLoginViewModel get() {
    // The providers are read in constructor-argument order, and each call creates a new view
    // model.
    return newInstance(verifyInfoRepositoryRepositoryProvider.get(), loginRepositoryProvider.get(), registerRepositoryProvider.get());
  }

  public static BootVerifyLoginViewModel_Factory create(
      Provider<IVerifyInfoRepository> verifyInfoRepositoryRepositoryProvider,
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<IRegisterRepository> registerRepositoryProvider) {
    return new BootVerifyLoginViewModel_Factory(verifyInfoRepositoryRepositoryProvider, loginRepositoryProvider, registerRepositoryProvider);
  }

  /**
   * The repositories are handed to the constructor in the same order: verify-info, then login,
   * then register. Swapping two would not compile, because the types differ.
   */
  public static BootVerifyLoginViewModel newInstance(IVerifyInfoRepository verifyInfoRepository,
      ILoginRepository loginRepository, IRegisterRepository registerRepository) {
    return new BootVerifyLoginViewModel(verifyInfoRepository, loginRepository, registerRepository);
  }
}
