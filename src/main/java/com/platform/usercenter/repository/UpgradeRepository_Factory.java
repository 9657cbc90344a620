/*
 * Builds UpgradeRepository instances from a local user-source provider and a remote upgrade-source
 * provider. get resolves both and constructs through newInstance. create wraps the providers in a
 * factory, and newInstance builds from ready values.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.repository.remote.RemoteUpgradeDataSource;

import javax.inject.Provider;

public final class UpgradeRepository_Factory implements Provider<UpgradeRepository> {
  /**
   * Supplies the local user source, which upgradeLogin writes to.
   */
  private final Provider<IUserDataSource> userDataSourceProvider;

  /**
   * Supplies the remote upgrade source.
   */
  private final Provider<RemoteUpgradeDataSource> remoteProvider;

  public UpgradeRepository_Factory(Provider<IUserDataSource> userDataSourceProvider,
      Provider<RemoteUpgradeDataSource> remoteProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public UpgradeRepository get() {
    return newInstance(userDataSourceProvider.get(), remoteProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static UpgradeRepository_Factory create(Provider<IUserDataSource> userDataSourceProvider,
      Provider<RemoteUpgradeDataSource> remoteProvider) {
    return new UpgradeRepository_Factory(userDataSourceProvider, remoteProvider);
  }

  /**
   * Builds a repository directly from ready values.
   */
  public static UpgradeRepository newInstance(IUserDataSource userDataSource,
      RemoteUpgradeDataSource remote) {
    return new UpgradeRepository(userDataSource, remote);
  }
}
