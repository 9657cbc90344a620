/*
 * Supplies RemoteBiometricBindDataSource objects, each built around the Retrofit instance that the
 * injected provider returns.
 */
package com.platform.usercenter.repository;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteBiometricBindDataSource_Factory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteBiometricBindDataSource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteBiometricBindDataSource get() {
    // Queries the provider on each call and returns a new data source, so repeated get() calls
    // share nothing unless the provider does.
    return newInstance(retrofitProvider.get());
  }

  public static RemoteBiometricBindDataSource_Factory create(
      Provider<Retrofit> retrofitProvider) {
    return new RemoteBiometricBindDataSource_Factory(retrofitProvider);
  }

  public static RemoteBiometricBindDataSource newInstance(Retrofit retrofit) {
    return new RemoteBiometricBindDataSource(retrofit);
  }
}
