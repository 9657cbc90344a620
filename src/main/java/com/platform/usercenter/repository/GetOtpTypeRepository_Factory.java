/*
 * Builds GetOtpTypeRepository from a RemoteConfigDataSource provider. get() resolves the provider
 * and passes it to newInstance; create builds the factory.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.repository.remote.RemoteConfigDataSource;

import javax.inject.Provider;

public final class GetOtpTypeRepository_Factory implements Provider<GetOtpTypeRepository> {
  private final Provider<RemoteConfigDataSource> remoteProvider;

  public GetOtpTypeRepository_Factory(Provider<RemoteConfigDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public GetOtpTypeRepository get() {
    // Every call returns a new repository with a freshly resolved remote source.
    return newInstance(remoteProvider.get());
  }

  public static GetOtpTypeRepository_Factory create(
      Provider<RemoteConfigDataSource> remoteProvider) {
    return new GetOtpTypeRepository_Factory(remoteProvider);
  }

  public static GetOtpTypeRepository newInstance(RemoteConfigDataSource remote) {
    return new GetOtpTypeRepository(remote);
  }
}
