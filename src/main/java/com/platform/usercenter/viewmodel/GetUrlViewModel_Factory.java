/*
 * Builds GetUrlViewModel instances for injection, taking the repository from a Provider.
 */
package com.platform.usercenter.viewmodel;

import com.platform.usercenter.repository.IGetUrlRepository;

import javax.inject.Provider;

public final class GetUrlViewModel_Factory implements Provider<GetUrlViewModel> {
  private final Provider<IGetUrlRepository> businessRepositoryProvider;

  public GetUrlViewModel_Factory(Provider<IGetUrlRepository> businessRepositoryProvider) {
    this.businessRepositoryProvider = businessRepositoryProvider;
  }

  public static GetUrlViewModel_Factory create(
      Provider<IGetUrlRepository> businessRepositoryProvider) {
    return new GetUrlViewModel_Factory(businessRepositoryProvider);
  }

  public static GetUrlViewModel newInstance(IGetUrlRepository businessRepository) {
    return new GetUrlViewModel(businessRepository);
  }

  @Override
  public GetUrlViewModel get() {
    // Each get() asks the provider for a repository and returns a new view model; nothing is
    // cached here, so any sharing of one instance is up to the caller.
    return newInstance(businessRepositoryProvider.get());
  }
}
