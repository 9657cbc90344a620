/*
 * Supplies RemoteConfigDataSource instances to Dagger. Each get takes a ConfigApi from the
 * provider and constructs a new data source with it.
 */
package com.platform.usercenter.repository.remote;

import com.platform.usercenter.api.ConfigApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigDataSource_Factory implements Factory<RemoteConfigDataSource> {
  private final Provider<ConfigApi> apiProvider;

  public RemoteConfigDataSource_Factory(Provider<ConfigApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteConfigDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static RemoteConfigDataSource_Factory create(Provider<ConfigApi> apiProvider) {
    return new RemoteConfigDataSource_Factory(apiProvider);
  }

  public static RemoteConfigDataSource newInstance(ConfigApi mApi) {
    return new RemoteConfigDataSource(mApi);
  }
}
