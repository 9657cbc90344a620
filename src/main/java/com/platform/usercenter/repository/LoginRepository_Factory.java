/*
 * Builds LoginRepository objects for javax.inject Provider from a provider of IUserDataSource and
 * a provider of RemoteLoginDataSource.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.repository.remote.RemoteLoginDataSource;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Provider {
  private final Provider<IUserDataSource> userDataSourceProvider;

  private final Provider<RemoteLoginDataSource> remoteProvider;

  public LoginRepository_Factory(Provider<IUserDataSource> userDataSourceProvider,
      Provider<RemoteLoginDataSource> remoteProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.remoteProvider = remoteProvider;
  }

  /**
   * Each call asks both providers anew and constructs a fresh repository. The qualifier
   * annotations on LoginRepository's constructor have no effect on a direct call, so the providers
   * passed in decide which user data source is used.
   */
  @Override
  public LoginRepository get() {
    return newInstance(userDataSourceProvider.get(), remoteProvider.get());
  }

  public static LoginRepository_Factory create(
      Provider<IUserDataSource> userDataSourceProvider,
      Provider<RemoteLoginDataSource> remoteProvider) {
    return new LoginRepository_Factory(userDataSourceProvider, remoteProvider);
  }

  public static LoginRepository newInstance(IUserDataSource userDataSource,
      RemoteLoginDataSource remote) {
    return new LoginRepository(userDataSource, remote);
  }
}
