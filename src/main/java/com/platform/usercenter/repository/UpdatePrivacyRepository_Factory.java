/*
 * Builds UpdatePrivacyRepository instances from a local user-source provider and a remote
 * privacy-source provider. get resolves both and constructs through newInstance. create wraps the
 * providers in a factory, and newInstance builds from ready values.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.repository.remote.RemoteUpdatePrivacyDataSource;

import javax.inject.Provider;

public final class UpdatePrivacyRepository_Factory implements Provider<UpdatePrivacyRepository> {
  /**
   * Supplies the local user source, which provides the secondary token.
   */
  private final Provider<IUserDataSource> localProvider;

  /**
   * Supplies the remote source that receives the status update.
   */
  private final Provider<RemoteUpdatePrivacyDataSource> remoteProvider;

  public UpdatePrivacyRepository_Factory(Provider<IUserDataSource> localProvider,
      Provider<RemoteUpdatePrivacyDataSource> remoteProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public UpdatePrivacyRepository get() {
    return newInstance(localProvider.get(), remoteProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static UpdatePrivacyRepository_Factory create(Provider<IUserDataSource> localProvider,
      Provider<RemoteUpdatePrivacyDataSource> remoteProvider) {
    return new UpdatePrivacyRepository_Factory(localProvider, remoteProvider);
  }

  /**
   * Builds a repository directly from ready values.
   */
  public static UpdatePrivacyRepository newInstance(IUserDataSource userDataSource,
      RemoteUpdatePrivacyDataSource remote) {
    return new UpdatePrivacyRepository(userDataSource, remote);
  }
}
