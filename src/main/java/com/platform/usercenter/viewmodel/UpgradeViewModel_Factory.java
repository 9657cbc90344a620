/*
 * Builds UpgradeViewModel objects for dependency injection from one repository provider. get()
 * reads that provider on each call and passes the repository to newInstance. create() builds the
 * factory, and newInstance builds the view model directly from a repository already at hand.
 */
package com.platform.usercenter.viewmodel;

import com.platform.usercenter.repository.IUpgradeRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpgradeViewModel_Factory implements Provider<UpgradeViewModel> {
  private final Provider<IUpgradeRepository> repositoryProvider;

  public UpgradeViewModel_Factory(Provider<IUpgradeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpgradeViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpgradeViewModel_Factory create(Provider<IUpgradeRepository> repositoryProvider) {
    return new UpgradeViewModel_Factory(repositoryProvider);
  }

  public static UpgradeViewModel newInstance(IUpgradeRepository repository) {
    return new UpgradeViewModel(repository);
  }
}
