/*
 * Supplies RemoteComponentConfigDataSource objects, each built around the ConfigApi obtained from
 * the injected provider.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.api.ConfigApi;

import javax.inject.Provider;

public final class RemoteComponentConfigDataSource_Factory implements Provider {
  private final Provider<ConfigApi> apiProvider;

  public RemoteComponentConfigDataSource_Factory(Provider<ConfigApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteComponentConfigDataSource get() {
    // Builds a new data source on every get(); newInstance lets a caller that already holds a
    // ConfigApi skip the provider.
    return newInstance(apiProvider.get());
  }

  public static RemoteComponentConfigDataSource_Factory create(Provider<ConfigApi> apiProvider) {
    return new RemoteComponentConfigDataSource_Factory(apiProvider);
  }

  public static RemoteComponentConfigDataSource newInstance(ConfigApi api) {
    return new RemoteComponentConfigDataSource(api);
  }
}
