package com.platform.usercenter.di.module;

import com.platform.usercenter.repository.remote.RemoteDownloadDataSource;

import dagger.internal.f_2;

import javax.inject.Provider;

import retrofit2.s_2;

/**
 * Builds a RemoteDownloadDataSource from the instance qualified by UserInfoDownloadRetrofit.
 */
public final class UserInfoRepositoryModule_ProvideRemoteDownloadDataSourceFactory implements Provider {
  private final UserInfoRepositoryModule module;

  private final Provider<s_2> downloadRetrofitProvider;

  public UserInfoRepositoryModule_ProvideRemoteDownloadDataSourceFactory(
      UserInfoRepositoryModule module, Provider<s_2> downloadRetrofitProvider) {
    this.module = module;
    // This provider has the same type as the unqualified and form ones, so wiring the wrong one
    // compiles without complaint.
    this.downloadRetrofitProvider = downloadRetrofitProvider;
  }

  @Override
  public RemoteDownloadDataSource get() {
    // The instance is fetched from the provider on every call, not held by the factory.
    return provideRemoteDownloadDataSource(module, downloadRetrofitProvider.get());
  }

  public static UserInfoRepositoryModule_ProvideRemoteDownloadDataSourceFactory create(
      UserInfoRepositoryModule module, Provider<s_2> downloadRetrofitProvider) {
    return new UserInfoRepositoryModule_ProvideRemoteDownloadDataSourceFactory(module, downloadRetrofitProvider);
  }

  public static RemoteDownloadDataSource provideRemoteDownloadDataSource(
      UserInfoRepositoryModule instance, s_2 downloadRetrofit) {
    // The module's result goes through f_2.f before it is returned.
    return f_2.f(instance.provideRemoteDownloadDataSource(downloadRetrofit));
  }
}
