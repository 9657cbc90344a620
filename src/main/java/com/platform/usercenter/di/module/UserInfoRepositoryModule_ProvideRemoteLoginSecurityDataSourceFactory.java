package com.platform.usercenter.di.module;

import com.platform.usercenter.repository.remote.RemoteLoginSecurityDataSource;

import dagger.internal.f_2;

import javax.inject.Provider;

import retrofit2.s_2;

/**
 * Builds a RemoteLoginSecurityDataSource from the unqualified instance shared with most remote
 * sources.
 */
public final class UserInfoRepositoryModule_ProvideRemoteLoginSecurityDataSourceFactory implements Provider {
  private final UserInfoRepositoryModule module;

  private final Provider<s_2> retrofitProvider;

  public UserInfoRepositoryModule_ProvideRemoteLoginSecurityDataSourceFactory(
      UserInfoRepositoryModule module, Provider<s_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteLoginSecurityDataSource get() {
    // The provider is asked again on each call, so the result follows whatever instance it hands
    // out then.
    return provideRemoteLoginSecurityDataSource(module, retrofitProvider.get());
  }

  public static UserInfoRepositoryModule_ProvideRemoteLoginSecurityDataSourceFactory create(
      UserInfoRepositoryModule module, Provider<s_2> retrofitProvider) {
    return new UserInfoRepositoryModule_ProvideRemoteLoginSecurityDataSourceFactory(module, retrofitProvider);
  }

  public static RemoteLoginSecurityDataSource provideRemoteLoginSecurityDataSource(
      UserInfoRepositoryModule instance, s_2 retrofit) {
    // The module's result goes through f_2.f before it is returned. This path needs no Provider.
    return f_2.f(instance.provideRemoteLoginSecurityDataSource(retrofit));
  }
}
