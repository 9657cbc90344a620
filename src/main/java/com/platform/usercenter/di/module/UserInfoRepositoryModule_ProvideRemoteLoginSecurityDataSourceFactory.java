/*
 * Supplies a RemoteLoginSecurityDataSource: get() pulls the shared Retrofit from its provider and
 * passes it, with the module, to a static helper that calls the module method, which wraps a new
 * LoginSecurityApi implementation.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.repository.remote.RemoteLoginSecurityDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserInfoRepositoryModule_ProvideRemoteLoginSecurityDataSourceFactory implements Provider {
  private final UserInfoRepositoryModule module;

  /**
   * Provider for the unqualified Retrofit that this factory shares with the other general remote
   * sources.
   */
  private final Provider<Retrofit> retrofitProvider;

  public UserInfoRepositoryModule_ProvideRemoteLoginSecurityDataSourceFactory(
      UserInfoRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteLoginSecurityDataSource get() {
    // Each call builds a fresh data source and API proxy.
    return provideRemoteLoginSecurityDataSource(module, retrofitProvider.get());
  }

  /**
   * Only stores its arguments; no Retrofit is requested until get() runs.
   */
  public static UserInfoRepositoryModule_ProvideRemoteLoginSecurityDataSourceFactory create(
      UserInfoRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new UserInfoRepositoryModule_ProvideRemoteLoginSecurityDataSourceFactory(module, retrofitProvider);
  }

  public static RemoteLoginSecurityDataSource provideRemoteLoginSecurityDataSource(
      UserInfoRepositoryModule instance, Retrofit retrofit) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    // This path needs no Provider.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteLoginSecurityDataSource(retrofit));
  }
}
