/*
 * Supplies a RemoteDownloadDataSource: get() takes a Retrofit from the download-qualified provider
 * and passes it with the module to a static helper, which calls the module's provider method to
 * wrap a new UserInfoOmojiApi implementation.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.repository.remote.RemoteDownloadDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserInfoRepositoryModule_ProvideRemoteDownloadDataSourceFactory implements Provider {
  private final UserInfoRepositoryModule module;

  /**
   * Holds the provider for the download-qualified Retrofit, not the shared unqualified one; the
   * instance is taken anew on every get().
   */
  private final Provider<Retrofit> downloadRetrofitProvider;

  public UserInfoRepositoryModule_ProvideRemoteDownloadDataSourceFactory(
      UserInfoRepositoryModule module, Provider<Retrofit> downloadRetrofitProvider) {
    this.module = module;
    this.downloadRetrofitProvider = downloadRetrofitProvider;
  }

  @Override
  public RemoteDownloadDataSource get() {
    return provideRemoteDownloadDataSource(module, downloadRetrofitProvider.get());
  }

  public static UserInfoRepositoryModule_ProvideRemoteDownloadDataSourceFactory create(
      UserInfoRepositoryModule module, Provider<Retrofit> downloadRetrofitProvider) {
    return new UserInfoRepositoryModule_ProvideRemoteDownloadDataSourceFactory(module, downloadRetrofitProvider);
  }

  /**
   * Nothing in this signature checks the qualifier, so callers must pass the download-qualified
   * Retrofit themselves.
   */
  public static RemoteDownloadDataSource provideRemoteDownloadDataSource(
      UserInfoRepositoryModule instance, Retrofit downloadRetrofit) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDownloadDataSource(downloadRetrofit));
  }
}
