/*
 * Supplies RemoteVerifySysBasicDataSource instances the same way: get pulls a VerifySysBasicApi
 * from its provider and passes it to a new data source. Its type matches what the repository
 * factory expects as its remote provider.
 */
package com.platform.usercenter.sdk.verifysystembasic.repository.remote;

import com.platform.usercenter.sdk.verifysystembasic.api.VerifySysBasicApi;

import javax.inject.Provider;

public final class RemoteVerifySysBasicDataSource_Factory implements Provider<RemoteVerifySysBasicDataSource> {
  private final Provider<VerifySysBasicApi> mApiProvider;

  public RemoteVerifySysBasicDataSource_Factory(Provider<VerifySysBasicApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public RemoteVerifySysBasicDataSource get() {
    // A new data source is created on every call; only the api provider decides whether the api
    // instance is shared.
    return newInstance(mApiProvider.get());
  }

  public static RemoteVerifySysBasicDataSource_Factory create(
      Provider<VerifySysBasicApi> mApiProvider) {
    return new RemoteVerifySysBasicDataSource_Factory(mApiProvider);
  }

  public static RemoteVerifySysBasicDataSource newInstance(VerifySysBasicApi mApi) {
    return new RemoteVerifySysBasicDataSource(mApi);
  }
}
