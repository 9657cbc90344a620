/*
 * Builds VerifyRepository objects on demand. get() asks the wrapped provider for a
 * RemoteVerifyDataSource and hands it to newInstance, which calls the repository constructor. The
 * static create and newInstance let callers build the factory, or a repository directly, without a
 * provider chain.
 */
package com.platform.usercenter.verify.repository;

import com.platform.usercenter.verify.repository.remote.RemoteVerifyDataSource;

import javax.inject.Provider;

public final class VerifyRepository_Factory implements Provider<VerifyRepository> {
  private final Provider<RemoteVerifyDataSource> mRemoteProvider;

  public VerifyRepository_Factory(Provider<RemoteVerifyDataSource> mRemoteProvider) {
    this.mRemoteProvider = mRemoteProvider;
  }

  public static VerifyRepository_Factory create(
      Provider<RemoteVerifyDataSource> remoteDataSourceProvider) {
    return new VerifyRepository_Factory(remoteDataSourceProvider);
  }

  public static VerifyRepository newInstance(RemoteVerifyDataSource remoteDataSource) {
    return new VerifyRepository(remoteDataSource);
  }

  @Override
  public VerifyRepository get() {
    // Constructs a new repository and asks for a data source on every call; any reuse has to come
    // from scoping outside this class.
    return newInstance(mRemoteProvider.get());
  }
}
