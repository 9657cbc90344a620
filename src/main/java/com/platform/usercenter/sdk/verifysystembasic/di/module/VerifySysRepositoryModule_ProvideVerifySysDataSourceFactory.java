/*
 * Supplies the remote data source by passing Retrofit from its provider to
 * VerifySysRepositoryModule.provideVerifySysDataSource. It keeps no cache, and a null result
 * throws NullPointerException via checkNotNullFromProvides.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import dagger.internal.Preconditions;

import com.platform.usercenter.sdk.verifysystembasic.repository.remote.RemoteVerifySysBasicDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifySysRepositoryModule_ProvideVerifySysDataSourceFactory implements Provider<RemoteVerifySysBasicDataSource> {
  private final VerifySysRepositoryModule module;

  // In DaggerApplicationComponent this is the outer, memoized Retrofit provider, so each data
  // source built here shares that Retrofit.
  private final Provider<Retrofit> retrofitProvider;

  public VerifySysRepositoryModule_ProvideVerifySysDataSourceFactory(
      VerifySysRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteVerifySysBasicDataSource get() {
    // Resolving Retrofit here can build the Interceptor and builder as well if nothing has
    // requested them yet.
    return provideVerifySysDataSource(module, retrofitProvider.get());
  }

  public static VerifySysRepositoryModule_ProvideVerifySysDataSourceFactory create(
      VerifySysRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new VerifySysRepositoryModule_ProvideVerifySysDataSourceFactory(module, retrofitProvider);
  }

  public static RemoteVerifySysBasicDataSource provideVerifySysDataSource(
      VerifySysRepositoryModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerifySysDataSource(retrofit));
  }
}
