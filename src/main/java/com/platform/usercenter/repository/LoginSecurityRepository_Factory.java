/*
 * Produces LoginSecurityRepository objects for javax.inject Provider from three stored providers:
 * the account provider, the local service-list source and the remote login-security source. Each
 * get() pulls one value from each provider and builds a new repository through newInstance, so no
 * repository is kept between calls.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.repository.local.LocalServiceListDataSource;
import com.platform.usercenter.repository.remote.RemoteLoginSecurityDataSource;

import javax.inject.Provider;

public final class LoginSecurityRepository_Factory implements Provider {
  /**
   * This is a provider of IAccountProvider, named for the type it yields. Its value becomes the
   * repository's source of secondary tokens.
   */
  private final Provider<IAccountProvider> providerProvider;

  private final Provider<LocalServiceListDataSource> localProvider;

  private final Provider<RemoteLoginSecurityDataSource> remoteProvider;

  public LoginSecurityRepository_Factory(Provider<IAccountProvider> providerProvider,
      Provider<LocalServiceListDataSource> localProvider,
      Provider<RemoteLoginSecurityDataSource> remoteProvider) {
    this.providerProvider = providerProvider;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public LoginSecurityRepository get() {
    return newInstance(providerProvider.get(), localProvider.get(), remoteProvider.get());
  }

  public static LoginSecurityRepository_Factory create(
      Provider<IAccountProvider> providerProvider,
      Provider<LocalServiceListDataSource> localProvider,
      Provider<RemoteLoginSecurityDataSource> remoteProvider) {
    return new LoginSecurityRepository_Factory(providerProvider, localProvider, remoteProvider);
  }

  /**
   * Constructs the repository directly from already resolved arguments, passed in the same order
   * as the repository's constructor.
   */
  public static LoginSecurityRepository newInstance(IAccountProvider provider,
      LocalServiceListDataSource local, RemoteLoginSecurityDataSource remote) {
    return new LoginSecurityRepository(provider, local, remote);
  }
}
