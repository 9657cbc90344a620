/*
 * Supplies a RemoteRedDotDataSource: each get() fetches the unqualified Retrofit from its provider
 * and forwards it with the module to a static helper, which calls the module to wrap a new
 * RedDotApi implementation.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.repository.remote.RemoteRedDotDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserInfoRepositoryModule_ProvideRemoteRedDotDataSourceFactory implements Provider {
  private final UserInfoRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserInfoRepositoryModule_ProvideRemoteRedDotDataSourceFactory(
      UserInfoRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteRedDotDataSource get() {
    // Nothing is cached between calls, so every get() yields a separate data source.
    return provideRemoteRedDotDataSource(module, retrofitProvider.get());
  }

  public static UserInfoRepositoryModule_ProvideRemoteRedDotDataSourceFactory create(
      UserInfoRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new UserInfoRepositoryModule_ProvideRemoteRedDotDataSourceFactory(module, retrofitProvider);
  }

  /**
   * Usable directly when a Retrofit is already in hand, skipping the factory object.
   */
  public static RemoteRedDotDataSource provideRemoteRedDotDataSource(
      UserInfoRepositoryModule instance, Retrofit retrofit) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteRedDotDataSource(retrofit));
  }
}
