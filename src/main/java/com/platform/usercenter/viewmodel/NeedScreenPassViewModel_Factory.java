/*
 * Supplies NeedScreenPassViewModel instances to injection, resolving the repository through a
 * Provider.
 */
package com.platform.usercenter.viewmodel;

import com.platform.usercenter.repository.ICheckBindScreenPassRepository;

import javax.inject.Provider;

public final class NeedScreenPassViewModel_Factory implements Provider<NeedScreenPassViewModel> {
  private final Provider<ICheckBindScreenPassRepository> repositoryProvider;

  public NeedScreenPassViewModel_Factory(
      Provider<ICheckBindScreenPassRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static NeedScreenPassViewModel_Factory create(
      Provider<ICheckBindScreenPassRepository> repositoryProvider) {
    return new NeedScreenPassViewModel_Factory(repositoryProvider);
  }

  public static NeedScreenPassViewModel newInstance(ICheckBindScreenPassRepository repository) {
    return new NeedScreenPassViewModel(repository);
  }

  @Override
  public NeedScreenPassViewModel get() {
    // The repository is fetched at get() time rather than at construction, so each call builds a
    // new view model with whatever the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }
}
