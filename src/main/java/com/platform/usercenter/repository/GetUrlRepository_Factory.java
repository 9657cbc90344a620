/*
 * Builds GetUrlRepository for the DI graph from a user data source provider and a
 * RemoteGetBusinessDataSource provider. get() resolves both providers and passes them to
 * newInstance. create builds the factory.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.repository.remote.RemoteGetBusinessDataSource;

import javax.inject.Provider;

public final class GetUrlRepository_Factory implements Provider<GetUrlRepository> {
  private final Provider<IUserDataSource> userDataSourceProvider;

  private final Provider<RemoteGetBusinessDataSource> remoteGetBusinessDataSourceProvider;

  public GetUrlRepository_Factory(Provider<IUserDataSource> userDataSourceProvider,
      Provider<RemoteGetBusinessDataSource> remoteGetBusinessDataSourceProvider) {
    // Providers are stored unresolved until get() runs.
    this.userDataSourceProvider = userDataSourceProvider;
    this.remoteGetBusinessDataSourceProvider = remoteGetBusinessDataSourceProvider;
  }

  @Override
  public GetUrlRepository get() {
    // Both providers are read on every call, producing a new repository each time.
    return newInstance(userDataSourceProvider.get(), remoteGetBusinessDataSourceProvider.get());
  }

  public static GetUrlRepository_Factory create(
      Provider<IUserDataSource> userDataSourceProvider,
      Provider<RemoteGetBusinessDataSource> remoteGetBusinessDataSourceProvider) {
    return new GetUrlRepository_Factory(userDataSourceProvider, remoteGetBusinessDataSourceProvider);
  }

  public static GetUrlRepository newInstance(IUserDataSource userDataSource,
      RemoteGetBusinessDataSource remote) {
    // The user data source comes first and the remote second, as the constructor expects.
    return new GetUrlRepository(userDataSource, remote);
  }
}
