/*
 * Builds LocalBiometricBindDataSource objects for a javax.inject Provider graph. It keeps an
 * AccountStorage provider and an AppExecutors provider from construction, and on each get() asks
 * both for a value and passes them to newInstance, so every call yields a new data source.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.ac.storage.AccountStorage;
import com.platform.usercenter.basic.core.mvvm.AppExecutors;

import javax.inject.Provider;

public final class LocalBiometricBindDataSource_Factory implements Provider {
  private final Provider<AccountStorage> configStorageProvider;

  private final Provider<AppExecutors> executorProvider;

  public LocalBiometricBindDataSource_Factory(Provider<AccountStorage> configStorageProvider,
      Provider<AppExecutors> executorProvider) {
    this.configStorageProvider = configStorageProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Dependencies are fetched here rather than in the constructor, so they are resolved only when
   * an instance is actually requested.
   */
  @Override
  public LocalBiometricBindDataSource get() {
    return newInstance(configStorageProvider.get(), executorProvider.get());
  }

  public static LocalBiometricBindDataSource_Factory create(
      Provider<AccountStorage> configStorageProvider, Provider<AppExecutors> executorProvider) {
    return new LocalBiometricBindDataSource_Factory(configStorageProvider, executorProvider);
  }

  public static LocalBiometricBindDataSource newInstance(AccountStorage configStorage,
      AppExecutors executor) {
    return new LocalBiometricBindDataSource(configStorage, executor);
  }
}
