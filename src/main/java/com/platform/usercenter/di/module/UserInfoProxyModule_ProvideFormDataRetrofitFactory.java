/*
 * Dagger Provider for the form-data Retrofit. Each get() fetches a base Retrofit from
 * retrofitProvider and has the module copy it with a new client, so every call yields a distinct
 * Retrofit and OkHttpClient.
 */
package com.platform.usercenter.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserInfoProxyModule_ProvideFormDataRetrofitFactory implements Provider<Retrofit> {
  private final UserInfoProxyModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserInfoProxyModule_ProvideFormDataRetrofitFactory(UserInfoProxyModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Retrofit get() {
    // Because retrofitProvider is resolved on each call, the base Retrofit may be a new or a
    // shared instance depending on that provider's scope.
    return provideFormDataRetrofit(module, retrofitProvider.get());
  }

  public static UserInfoProxyModule_ProvideFormDataRetrofitFactory create(UserInfoProxyModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserInfoProxyModule_ProvideFormDataRetrofitFactory(module, retrofitProvider);
  }

  /**
   * This can be called directly with an existing Retrofit, skipping the provider; the module's
   * result is checked for null.
   */
  public static Retrofit provideFormDataRetrofit(UserInfoProxyModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideFormDataRetrofit(retrofit));
  }
}
