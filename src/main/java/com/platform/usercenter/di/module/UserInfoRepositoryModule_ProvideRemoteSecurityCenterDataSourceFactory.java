/*
 * Supplies a RemoteSecurityCenterDataSource: get() takes the unqualified Retrofit from its
 * provider and hands it, with the module, to a static helper whose module call wraps a new
 * SecurityCenterApi implementation.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.repository.remote.RemoteSecurityCenterDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserInfoRepositoryModule_ProvideRemoteSecurityCenterDataSourceFactory implements Provider {
  private final UserInfoRepositoryModule module;

  /**
   * Read on every get(), so the Retrofit in use is whatever the provider returns at that moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  public UserInfoRepositoryModule_ProvideRemoteSecurityCenterDataSourceFactory(
      UserInfoRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteSecurityCenterDataSource get() {
    // A null module would fail here only when get() runs, not when the factory is created.
    return provideRemoteSecurityCenterDataSource(module, retrofitProvider.get());
  }

  /**
   * Factory creation only stores the module and provider; no Retrofit is requested yet.
   */
  public static UserInfoRepositoryModule_ProvideRemoteSecurityCenterDataSourceFactory create(
      UserInfoRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new UserInfoRepositoryModule_ProvideRemoteSecurityCenterDataSourceFactory(module, retrofitProvider);
  }

  public static RemoteSecurityCenterDataSource provideRemoteSecurityCenterDataSource(
      UserInfoRepositoryModule instance, Retrofit retrofit) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    // This path needs no Provider.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteSecurityCenterDataSource(retrofit));
  }
}
