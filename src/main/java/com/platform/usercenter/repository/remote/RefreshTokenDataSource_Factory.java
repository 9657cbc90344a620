/*
 * Supplies RefreshTokenDataSource instances to Dagger. Each get pulls a RefreshTokenApi from the
 * provider and constructs a new data source around it.
 */
package com.platform.usercenter.repository.remote;

import com.platform.usercenter.api.RefreshTokenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshTokenDataSource_Factory implements Factory<RefreshTokenDataSource> {
  private final Provider<RefreshTokenApi> apiProvider;

  public RefreshTokenDataSource_Factory(Provider<RefreshTokenApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RefreshTokenDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static RefreshTokenDataSource_Factory create(Provider<RefreshTokenApi> apiProvider) {
    return new RefreshTokenDataSource_Factory(apiProvider);
  }

  /**
   * Builds the data source directly from an API, without going through a provider.
   */
  public static RefreshTokenDataSource newInstance(RefreshTokenApi api) {
    return new RefreshTokenDataSource(api);
  }
}
