/*
 * Supplies a RemoteUserSettingDataSource: get() takes the unqualified Retrofit from its provider
 * and passes it, with the module, to a static helper whose module call wraps a new UserGuideApi
 * implementation.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.repository.remote.RemoteUserSettingDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserInfoRepositoryModule_ProvideRemoteUserSettingDataSourceFactory implements Provider {
  private final UserInfoRepositoryModule module;

  /**
   * Unqualified Retrofit provider, read each time get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public UserInfoRepositoryModule_ProvideRemoteUserSettingDataSourceFactory(
      UserInfoRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteUserSettingDataSource get() {
    // The API interface behind this source is UserGuideApi, chosen inside the module method, not
    // here.
    return provideRemoteUserSettingDataSource(module, retrofitProvider.get());
  }

  public static UserInfoRepositoryModule_ProvideRemoteUserSettingDataSourceFactory create(
      UserInfoRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new UserInfoRepositoryModule_ProvideRemoteUserSettingDataSourceFactory(module, retrofitProvider);
  }

  /**
   * Callers that already hold a Retrofit can use this directly and skip building a factory.
   */
  public static RemoteUserSettingDataSource provideRemoteUserSettingDataSource(
      UserInfoRepositoryModule instance, Retrofit retrofit) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteUserSettingDataSource(retrofit));
  }
}
