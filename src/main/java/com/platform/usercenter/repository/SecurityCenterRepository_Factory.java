/*
 * Builds SecurityCenterRepository instances for dependency injection from three providers: the
 * account provider, the local security-center source and the remote security-center source. get()
 * resolves all three and passes them to newInstance, so every get() returns a new repository. The
 * static create method wraps providers, while newInstance builds a repository directly.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.repository.local.LocalSecurityCenterDataSource;
import com.platform.usercenter.repository.remote.RemoteSecurityCenterDataSource;

import javax.inject.Provider;

public final class SecurityCenterRepository_Factory implements Provider {
  /**
   * Provides the IAccountProvider from which the repository reads the secondary token.
   */
  private final Provider<IAccountProvider> providerProvider;

  private final Provider<LocalSecurityCenterDataSource> localProvider;

  private final Provider<RemoteSecurityCenterDataSource> remoteProvider;

  public SecurityCenterRepository_Factory(Provider<IAccountProvider> providerProvider,
      Provider<LocalSecurityCenterDataSource> localProvider,
      Provider<RemoteSecurityCenterDataSource> remoteProvider) {
    this.providerProvider = providerProvider;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public SecurityCenterRepository get() {
    // Resolves the providers in constructor order: account provider, then local source, then
    // remote source.
    return newInstance(providerProvider.get(), localProvider.get(), remoteProvider.get());
  }

  /**
   * Static helper that wraps existing providers in a factory without resolving them.
   */
  public static SecurityCenterRepository_Factory create(
      Provider<IAccountProvider> providerProvider,
      Provider<LocalSecurityCenterDataSource> localProvider,
      Provider<RemoteSecurityCenterDataSource> remoteProvider) {
    return new SecurityCenterRepository_Factory(providerProvider, localProvider, remoteProvider);
  }

  public static SecurityCenterRepository newInstance(IAccountProvider provider,
      LocalSecurityCenterDataSource local, RemoteSecurityCenterDataSource remote) {
    return new SecurityCenterRepository(provider, local, remote);
  }
}
