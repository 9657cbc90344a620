/*
 * Implements javax.inject.Provider for RemoteRegisterDataSource. Each get() pulls a RegisterApi
 * from the wrapped provider and builds a new data source, so no instance is cached. The static
 * create and newInstance build the factory or a data source directly.
 */
package com.platform.usercenter.repository.remote;

import com.platform.usercenter.api.RegisterApi;

import javax.inject.Provider;

public final class RemoteRegisterDataSource_Factory implements Provider<RemoteRegisterDataSource> {
  private final Provider<RegisterApi> apiProvider;

  public RemoteRegisterDataSource_Factory(Provider<RegisterApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteRegisterDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static RemoteRegisterDataSource_Factory create(Provider<RegisterApi> apiProvider) {
    return new RemoteRegisterDataSource_Factory(apiProvider);
  }

  public static RemoteRegisterDataSource newInstance(RegisterApi api) {
    return new RemoteRegisterDataSource(api);
  }
}
