/*
 * Supplies RemoteVerifyDataSource objects. get() fetches a VerifyApi from the wrapped provider and
 * passes it to newInstance, which builds a new data source. create wraps a provider, and
 * newInstance builds one directly from an api.
 */
package com.platform.usercenter.verify.repository.remote;

import com.platform.usercenter.verify.api.VerifyApi;

import javax.inject.Provider;

public final class RemoteVerifyDataSource_Factory implements Provider<RemoteVerifyDataSource> {
  private final Provider<VerifyApi> apiProvider;

  public RemoteVerifyDataSource_Factory(Provider<VerifyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static RemoteVerifyDataSource_Factory create(Provider<VerifyApi> apiProvider) {
    return new RemoteVerifyDataSource_Factory(apiProvider);
  }

  public static RemoteVerifyDataSource newInstance(VerifyApi api) {
    return new RemoteVerifyDataSource(api);
  }

  @Override
  public RemoteVerifyDataSource get() {
    // A fresh data source is built on each get() call.
    return newInstance(apiProvider.get());
  }
}
