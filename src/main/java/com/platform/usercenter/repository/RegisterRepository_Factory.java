/*
 * Builds RegisterRepository instances for dependency injection from a provider of the local user
 * data source and a provider of the remote register source.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.repository.remote.RemoteRegisterDataSource;

import javax.inject.Provider;

/**
 * get() asks both providers and constructs a new repository on every call; this factory caches no
 * instance.
 */
public final class RegisterRepository_Factory implements Provider {
  private final Provider<IUserDataSource> userDataSourceProvider;

  private final Provider<RemoteRegisterDataSource> remoteProvider;

  public RegisterRepository_Factory(Provider<IUserDataSource> userDataSourceProvider,
      Provider<RemoteRegisterDataSource> remoteProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public RegisterRepository get() {
    return newInstance(userDataSourceProvider.get(), remoteProvider.get());
  }

  /**
   * Static helper that wraps existing providers in a factory without resolving them; newInstance
   * builds a repository directly from dependencies the caller already holds.
   */
  public static RegisterRepository_Factory create(Provider<IUserDataSource> userDataSourceProvider,
      Provider<RemoteRegisterDataSource> remoteProvider) {
    return new RegisterRepository_Factory(userDataSourceProvider, remoteProvider);
  }

  public static RegisterRepository newInstance(IUserDataSource localDataSource,
      RemoteRegisterDataSource remote) {
    return new RegisterRepository(localDataSource, remote);
  }
}
