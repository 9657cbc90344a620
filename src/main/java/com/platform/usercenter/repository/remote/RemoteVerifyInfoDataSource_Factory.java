/*
 * Supplies RemoteVerifyInfoDataSource through the javax.inject Provider interface, taking its
 * VerifyApi from a held provider.
 */
package com.platform.usercenter.repository.remote;

import com.platform.usercenter.api.VerifyApi;

import javax.inject.Provider;

public final class RemoteVerifyInfoDataSource_Factory implements Provider<RemoteVerifyInfoDataSource> {
  private final Provider<VerifyApi> apiProvider;

  public RemoteVerifyInfoDataSource_Factory(Provider<VerifyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteVerifyInfoDataSource get() {
    // Asks the API provider on each call and builds a new data source every time; nothing is
    // cached.
    return newInstance(apiProvider.get());
  }

  public static RemoteVerifyInfoDataSource_Factory create(Provider<VerifyApi> apiProvider) {
    return new RemoteVerifyInfoDataSource_Factory(apiProvider);
  }

  /**
   * Static path that needs no provider when a VerifyApi is already at hand.
   */
  public static RemoteVerifyInfoDataSource newInstance(VerifyApi api) {
    return new RemoteVerifyInfoDataSource(api);
  }
}
