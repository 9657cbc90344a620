/*
 * Implements javax.inject.Provider for RemoteSecurityCenterDataSource. Every get() asks the
 * wrapped provider for a SecurityCenterApi and builds a new data source from it, so each call
 * yields a separate instance. The static create and newInstance skip the provider interface.
 */
package com.platform.usercenter.repository.remote;

import com.platform.usercenter.api.SecurityCenterApi;

import javax.inject.Provider;

public final class RemoteSecurityCenterDataSource_Factory implements Provider<RemoteSecurityCenterDataSource> {
  private final Provider<SecurityCenterApi> apiProvider;

  public RemoteSecurityCenterDataSource_Factory(Provider<SecurityCenterApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteSecurityCenterDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static RemoteSecurityCenterDataSource_Factory create(
      Provider<SecurityCenterApi> apiProvider) {
    return new RemoteSecurityCenterDataSource_Factory(apiProvider);
  }

  public static RemoteSecurityCenterDataSource newInstance(SecurityCenterApi api) {
    return new RemoteSecurityCenterDataSource(api);
  }
}
