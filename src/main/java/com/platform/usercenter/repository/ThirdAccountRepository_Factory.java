/*
 * Builds ThirdAccountRepository instances from two providers, one for the local user source and
 * one for the remote third-account source. get pulls one value from each provider and passes both
 * to the constructor through newInstance. create wraps the providers in a factory, and newInstance
 * builds a repository directly from values already in hand.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.repository.remote.RemoteThirdAccountDataSource;

import javax.inject.Provider;

public final class ThirdAccountRepository_Factory implements Provider<ThirdAccountRepository> {
  /**
   * Supplies the local user source on each get.
   */
  private final Provider<IUserDataSource> userDataSourceProvider;

  /**
   * Supplies the remote third-account source on each get.
   */
  private final Provider<RemoteThirdAccountDataSource> mRemoteProvider;

  public ThirdAccountRepository_Factory(Provider<IUserDataSource> userDataSourceProvider,
      Provider<RemoteThirdAccountDataSource> mRemoteProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.mRemoteProvider = mRemoteProvider;
  }

  @Override
  public ThirdAccountRepository get() {
    return newInstance(userDataSourceProvider.get(), mRemoteProvider.get());
  }

  /**
   * Static entry point that only stores the two providers; nothing is fetched until get runs.
   */
  public static ThirdAccountRepository_Factory create(
      Provider<IUserDataSource> userDataSourceProvider,
      Provider<RemoteThirdAccountDataSource> mRemoteProvider) {
    return new ThirdAccountRepository_Factory(userDataSourceProvider, mRemoteProvider);
  }

  /**
   * Builds a repository directly from the values passed in, bypassing the providers.
   */
  public static ThirdAccountRepository newInstance(IUserDataSource userDataSource,
      RemoteThirdAccountDataSource mRemote) {
    return new ThirdAccountRepository(userDataSource, mRemote);
  }
}
