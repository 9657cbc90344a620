/*
 * Supplies VerifySysBasicRepository instances for injection. Each get asks the remote data-source
 * provider for a data source and wraps it in a new repository, so whether repositories share a
 * data source depends on that provider. create and newInstance are static entry points for
 * building the factory or a repository directly.
 */
package com.platform.usercenter.sdk.verifysystembasic.repository;

import com.platform.usercenter.sdk.verifysystembasic.repository.remote.RemoteVerifySysBasicDataSource;

import javax.inject.Provider;

public final class VerifySysBasicRepository_Factory implements Provider<VerifySysBasicRepository> {
  private final Provider<RemoteVerifySysBasicDataSource> mRemoteProvider;

  public VerifySysBasicRepository_Factory(Provider<RemoteVerifySysBasicDataSource> remoteProvider) {
    this.mRemoteProvider = remoteProvider;
  }

  @Override
  public VerifySysBasicRepository get() {
    // A new repository is built on every call; nothing is cached here.
    return newInstance(mRemoteProvider.get());
  }

  public static VerifySysBasicRepository_Factory create(
      Provider<RemoteVerifySysBasicDataSource> remoteProvider) {
    return new VerifySysBasicRepository_Factory(remoteProvider);
  }

  public static VerifySysBasicRepository newInstance(RemoteVerifySysBasicDataSource mRemote) {
    return new VerifySysBasicRepository(mRemote);
  }
}
