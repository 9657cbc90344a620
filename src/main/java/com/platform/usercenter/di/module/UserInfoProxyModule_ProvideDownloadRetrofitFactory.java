/*
 * Dagger Provider for the download Retrofit. Each get() fetches a base Retrofit from
 * retrofitProvider and passes it to the module, so every call builds a new OkHttpClient and
 * Retrofit from that base's URL.
 */
package com.platform.usercenter.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserInfoProxyModule_ProvideDownloadRetrofitFactory implements Provider<Retrofit> {
  private final UserInfoProxyModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserInfoProxyModule_ProvideDownloadRetrofitFactory(UserInfoProxyModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Retrofit get() {
    // The base Retrofit is resolved from retrofitProvider on each call, so that provider's own
    // scope decides whether the base instance is shared.
    return provideDownloadRetrofit(module, retrofitProvider.get());
  }

  public static UserInfoProxyModule_ProvideDownloadRetrofitFactory create(UserInfoProxyModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserInfoProxyModule_ProvideDownloadRetrofitFactory(module, retrofitProvider);
  }

  /**
   * This can also be called directly with a ready Retrofit, bypassing the provider; the result is
   * checked for null.
   */
  public static Retrofit provideDownloadRetrofit(UserInfoProxyModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadRetrofit(retrofit));
  }
}
