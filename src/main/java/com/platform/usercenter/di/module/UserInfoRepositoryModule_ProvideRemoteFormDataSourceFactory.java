/*
 * Supplies a RemoteFormDataSource: get() takes a Retrofit from the form-data-qualified provider
 * and passes it with the module to a static helper, whose module call wraps a new UserInfoOmojiApi
 * implementation.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.repository.remote.RemoteFormDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserInfoRepositoryModule_ProvideRemoteFormDataSourceFactory implements Provider {
  private final UserInfoRepositoryModule module;

  /**
   * Provider for the form-data-qualified Retrofit, distinct from the one used for downloads even
   * though both back the same API interface.
   */
  private final Provider<Retrofit> formDataRetrofitProvider;

  public UserInfoRepositoryModule_ProvideRemoteFormDataSourceFactory(
      UserInfoRepositoryModule module, Provider<Retrofit> formDataRetrofitProvider) {
    this.module = module;
    this.formDataRetrofitProvider = formDataRetrofitProvider;
  }

  @Override
  public RemoteFormDataSource get() {
    // The Retrofit is requested from the provider on each call rather than cached in this factory.
    return provideRemoteFormDataSource(module, formDataRetrofitProvider.get());
  }

  public static UserInfoRepositoryModule_ProvideRemoteFormDataSourceFactory create(
      UserInfoRepositoryModule module, Provider<Retrofit> formDataRetrofitProvider) {
    return new UserInfoRepositoryModule_ProvideRemoteFormDataSourceFactory(module, formDataRetrofitProvider);
  }

  public static RemoteFormDataSource provideRemoteFormDataSource(
      UserInfoRepositoryModule instance, Retrofit formDataRetrofit) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteFormDataSource(formDataRetrofit));
  }
}
