/*
 * Dagger factory that builds a VerifyInfoRepository from a provider of the remote verification
 * data source.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.repository.remote.RemoteVerifyInfoDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyInfoRepository_Factory implements Factory<VerifyInfoRepository> {
  private final Provider<RemoteVerifyInfoDataSource> remoteProvider;

  public VerifyInfoRepository_Factory(Provider<RemoteVerifyInfoDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public VerifyInfoRepository get() {
    // Reads the provider on every get, so each call builds a new repository; whether the remote
    // source itself is shared depends on the provider's scope.
    return newInstance(remoteProvider.get());
  }

  public static VerifyInfoRepository_Factory create(
      Provider<RemoteVerifyInfoDataSource> remoteProvider) {
    return new VerifyInfoRepository_Factory(remoteProvider);
  }

  public static VerifyInfoRepository newInstance(RemoteVerifyInfoDataSource remote) {
    return new VerifyInfoRepository(remote);
  }
}
