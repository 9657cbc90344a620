/*
 * Builds ThirdAccountViewModel objects for dependency injection from a repository provider and a
 * helper provider. get() reads both providers on every call and passes the results to newInstance,
 * which runs the constructor. create() builds the factory from the same two providers.
 */
package com.platform.usercenter.viewmodel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.repository.IThridAccountRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ThirdAccountViewModel_Factory implements Provider<ThirdAccountViewModel> {
  private final Provider<IThridAccountRepository> repositoryProvider;

  private final Provider<ProtocolHelper> helperProvider;

  public ThirdAccountViewModel_Factory(Provider<IThridAccountRepository> repositoryProvider,
      Provider<ProtocolHelper> helperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ThirdAccountViewModel get() {
    return newInstance(repositoryProvider.get(), helperProvider.get());
  }

  public static ThirdAccountViewModel_Factory create(Provider<IThridAccountRepository> repositoryProvider,
      Provider<ProtocolHelper> helperProvider) {
    return new ThirdAccountViewModel_Factory(repositoryProvider, helperProvider);
  }

  // Lets callers that already hold a repository and a helper build the view model without going
  // through providers.
  public static ThirdAccountViewModel newInstance(IThridAccountRepository repository,
      ProtocolHelper helper) {
    return new ThirdAccountViewModel(repository, helper);
  }
}
