/*
 * Builds RedDotViewModel instances for injection from a repository Provider and a ProtocolHelper
 * Provider, resolving both on each get().
 */
package com.platform.usercenter.viewmodel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.repository.IRedDotRepository;

import javax.inject.Provider;

public final class RedDotViewModel_Factory implements Provider<RedDotViewModel> {
  private final Provider<IRedDotRepository> repositoryProvider;

  private final Provider<ProtocolHelper> helperProvider;

  public RedDotViewModel_Factory(Provider<IRedDotRepository> repositoryProvider,
      Provider<ProtocolHelper> helperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  public static RedDotViewModel_Factory create(Provider<IRedDotRepository> repositoryProvider,
      Provider<ProtocolHelper> helperProvider) {
    return new RedDotViewModel_Factory(repositoryProvider, helperProvider);
  }

  public static RedDotViewModel newInstance(IRedDotRepository repository,
      ProtocolHelper helper) {
    // The view model constructor takes the repository first, then the helper.
    return new RedDotViewModel(repository, helper);
  }

  @Override
  public RedDotViewModel get() {
    // Nothing is cached: each call yields a new view model whose dependencies are whatever the
    // providers return at that moment.
    return newInstance(repositoryProvider.get(), helperProvider.get());
  }
}
