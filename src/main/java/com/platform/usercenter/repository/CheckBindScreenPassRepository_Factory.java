/*
 * Builds CheckBindScreenPassRepository for the DI graph from a user data source provider and a
 * remote check-screen data source provider. get() reads both providers and passes them to
 * newInstance. create is the static way to build the factory.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.repository.remote.RemoteCheckScreenDataSource;

import javax.inject.Provider;

public final class CheckBindScreenPassRepository_Factory implements Provider<CheckBindScreenPassRepository> {
  private final Provider<IUserDataSource> userDataSourceProvider;

  private final Provider<RemoteCheckScreenDataSource> remoteCheckScreenDataSourceProvider;

  public CheckBindScreenPassRepository_Factory(
      Provider<IUserDataSource> userDataSourceProvider,
      Provider<RemoteCheckScreenDataSource> remoteCheckScreenDataSourceProvider) {
    // Providers are only stored; they are resolved in get().
    this.userDataSourceProvider = userDataSourceProvider;
    this.remoteCheckScreenDataSourceProvider = remoteCheckScreenDataSourceProvider;
  }

  @Override
  public CheckBindScreenPassRepository get() {
    // Resolves both providers on every call, so each call returns a new repository.
    return newInstance(userDataSourceProvider.get(), remoteCheckScreenDataSourceProvider.get());
  }

  public static CheckBindScreenPassRepository_Factory create(
      Provider<IUserDataSource> userDataSourceProvider,
      Provider<RemoteCheckScreenDataSource> remoteCheckScreenDataSourceProvider) {
    return new CheckBindScreenPassRepository_Factory(userDataSourceProvider, remoteCheckScreenDataSourceProvider);
  }

  public static CheckBindScreenPassRepository newInstance(IUserDataSource userDataSource,
      RemoteCheckScreenDataSource remoteCheckScreenDataSource) {
    // The arguments line up with the constructor's local and remote parameters.
    return new CheckBindScreenPassRepository(userDataSource, remoteCheckScreenDataSource);
  }
}
