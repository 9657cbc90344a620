/*
 * Builds BiometricBindRepository instances for the DI graph. Four providers are held: local and
 * remote bind data sources, an account provider and a user data source. get() pulls a value from
 * each one and passes them to newInstance, which calls the constructor. create is the static way
 * to build the factory itself.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.components.provider.IAccountProvider;

import javax.inject.Provider;

public final class BiometricBindRepository_Factory implements Provider<BiometricBindRepository> {
  private final Provider<LocalBiometricBindDataSource> localProvider;

  private final Provider<RemoteBiometricBindDataSource> remoteProvider;

  private final Provider<IAccountProvider> providerProvider;

  private final Provider<IUserDataSource> localUserDataSourceProvider;

  /**
   * The providers are only stored here; none is read until get() is called.
   */
  public BiometricBindRepository_Factory(Provider<LocalBiometricBindDataSource> localProvider,
      Provider<RemoteBiometricBindDataSource> remoteProvider,
      Provider<IAccountProvider> providerProvider,
      Provider<IUserDataSource> localUserDataSourceProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.providerProvider = providerProvider;
    this.localUserDataSourceProvider = localUserDataSourceProvider;
  }

  @Override
  public BiometricBindRepository get() {
    // Each call asks every provider again and builds a new repository, so nothing is cached at
    // this level.
    return newInstance(localProvider.get(), remoteProvider.get(), providerProvider.get(), localUserDataSourceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static BiometricBindRepository_Factory create(
      Provider<LocalBiometricBindDataSource> localProvider,
      Provider<RemoteBiometricBindDataSource> remoteProvider,
      Provider<IAccountProvider> providerProvider,
      Provider<IUserDataSource> localUserDataSourceProvider) {
    return new BiometricBindRepository_Factory(localProvider, remoteProvider, providerProvider, localUserDataSourceProvider);
  }

  /**
   * Arguments are passed to the constructor in the same order, without any checks.
   */
  public static BiometricBindRepository newInstance(LocalBiometricBindDataSource local,
      RemoteBiometricBindDataSource remote, IAccountProvider provider,
      IUserDataSource localUserDataSource) {
    return new BiometricBindRepository(local, remote, provider, localUserDataSource);
  }
}
