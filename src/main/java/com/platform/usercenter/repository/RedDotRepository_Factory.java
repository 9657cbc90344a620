/*
 * Builds RedDotRepository objects for javax.inject Provider from an IAccountProvider provider and
 * a RemoteRedDotDataSource provider, holding both from construction.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.repository.remote.RemoteRedDotDataSource;

import javax.inject.Provider;

public final class RedDotRepository_Factory implements Provider {
  private final Provider<IAccountProvider> providerProvider;

  private final Provider<RemoteRedDotDataSource> remoteProvider;

  public RedDotRepository_Factory(Provider<IAccountProvider> providerProvider,
      Provider<RemoteRedDotDataSource> remoteProvider) {
    this.providerProvider = providerProvider;
    this.remoteProvider = remoteProvider;
  }

  /**
   * Each call resolves both providers at that moment and returns a new RedDotRepository; this
   * class caches no instance.
   */
  @Override
  public RedDotRepository get() {
    return newInstance(providerProvider.get(), remoteProvider.get());
  }

  public static RedDotRepository_Factory create(Provider<IAccountProvider> providerProvider,
      Provider<RemoteRedDotDataSource> remoteProvider) {
    return new RedDotRepository_Factory(providerProvider, remoteProvider);
  }

  /**
   * Performs the same construction without providers, for callers that already hold the two
   * values.
   */
  public static RedDotRepository newInstance(IAccountProvider provider,
      RemoteRedDotDataSource remote) {
    return new RedDotRepository(provider, remote);
  }
}
