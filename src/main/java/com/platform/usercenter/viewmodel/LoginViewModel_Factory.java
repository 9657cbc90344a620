/*
 * Builds LoginViewModel instances for injection from a repository Provider and a ProtocolHelper
 * Provider.
 */
package com.platform.usercenter.viewmodel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.repository.ILoginRepository;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Provider<LoginViewModel> {
  private final Provider<ILoginRepository> repositoryProvider;

  private final Provider<ProtocolHelper> helperProvider;

  public LoginViewModel_Factory(Provider<ILoginRepository> repositoryProvider,
      Provider<ProtocolHelper> helperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  public static LoginViewModel_Factory create(Provider<ILoginRepository> repositoryProvider,
      Provider<ProtocolHelper> helperProvider) {
    return new LoginViewModel_Factory(repositoryProvider, helperProvider);
  }

  /**
   * newInstance lets callers build the view model directly when they already hold both
   * dependencies.
   */
  public static LoginViewModel newInstance(ILoginRepository repository, ProtocolHelper helper) {
    return new LoginViewModel(repository, helper);
  }

  @Override
  public LoginViewModel get() {
    // Each get() pulls both dependencies afresh and constructs a new view model; whether the
    // repository or helper is shared between view models depends only on what the providers
    // return.
    return newInstance(repositoryProvider.get(), helperProvider.get());
  }
}
