/*
 * Builds ComponentConfigRepository from a local and a remote config data source provider. get()
 * resolves both providers and passes them to newInstance. create builds the factory itself.
 */
package com.platform.usercenter.repository;

import javax.inject.Provider;

public final class ComponentConfigRepository_Factory implements Provider<ComponentConfigRepository> {
  private final Provider<LocalComponentConfigDataSource> localProvider;

  private final Provider<RemoteComponentConfigDataSource> remoteProvider;

  public ComponentConfigRepository_Factory(Provider<LocalComponentConfigDataSource> localProvider,
      Provider<RemoteComponentConfigDataSource> remoteProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ComponentConfigRepository get() {
    // A new repository is built on every call from freshly resolved providers.
    return newInstance(localProvider.get(), remoteProvider.get());
  }

  public static ComponentConfigRepository_Factory create(
      Provider<LocalComponentConfigDataSource> localProvider,
      Provider<RemoteComponentConfigDataSource> remoteProvider) {
    return new ComponentConfigRepository_Factory(localProvider, remoteProvider);
  }

  public static ComponentConfigRepository newInstance(LocalComponentConfigDataSource local,
      RemoteComponentConfigDataSource remote) {
    // Local comes first and remote second, matching the constructor.
    return new ComponentConfigRepository(local, remote);
  }
}
