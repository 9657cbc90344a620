/*
 * Supplies a RemoteSettingUserInfoDataSource: get() reads the shared Retrofit from its provider
 * and forwards it, with the module, to a static helper; the module call wraps a new
 * SettingUserInfoApi implementation in the data source.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.repository.remote.RemoteSettingUserInfoDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserInfoRepositoryModule_ProvideRemoteSettingUserInfoDataSourceFactory implements Provider {
  private final UserInfoRepositoryModule module;

  /**
   * Provider of the unqualified Retrofit, queried afresh on every get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public UserInfoRepositoryModule_ProvideRemoteSettingUserInfoDataSourceFactory(
      UserInfoRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteSettingUserInfoDataSource get() {
    // Two calls return two distinct data sources, each with its own API proxy.
    return provideRemoteSettingUserInfoDataSource(module, retrofitProvider.get());
  }

  /**
   * Keeps both arguments as given; neither is checked for null at this point.
   */
  public static UserInfoRepositoryModule_ProvideRemoteSettingUserInfoDataSourceFactory create(
      UserInfoRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new UserInfoRepositoryModule_ProvideRemoteSettingUserInfoDataSourceFactory(module, retrofitProvider);
  }

  public static RemoteSettingUserInfoDataSource provideRemoteSettingUserInfoDataSource(
      UserInfoRepositoryModule instance, Retrofit retrofit) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    // This path needs no Provider.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteSettingUserInfoDataSource(retrofit));
  }
}
