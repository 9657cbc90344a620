/*
 * Creates LocalLoginRecordDataSource objects via javax.inject Provider. Each time get() runs, it
 * combines an AccountStorage and an AppExecutors taken from the two stored providers.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.ac.storage.AccountStorage;
import com.platform.usercenter.basic.core.mvvm.AppExecutors;

import javax.inject.Provider;

public final class LocalLoginRecordDataSource_Factory implements Provider {
  private final Provider<AccountStorage> configStorageProvider;

  private final Provider<AppExecutors> executorProvider;

  public LocalLoginRecordDataSource_Factory(Provider<AccountStorage> configStorageProvider,
      Provider<AppExecutors> executorProvider) {
    this.configStorageProvider = configStorageProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public LocalLoginRecordDataSource get() {
    return newInstance(configStorageProvider.get(), executorProvider.get());
  }

  /**
   * create() and the constructor are interchangeable, and the providers are only stored at this
   * point. Nothing is resolved until get() is called, and each get() returns a fresh
   * LocalLoginRecordDataSource.
   */
  public static LocalLoginRecordDataSource_Factory create(
      Provider<AccountStorage> configStorageProvider, Provider<AppExecutors> executorProvider) {
    return new LocalLoginRecordDataSource_Factory(configStorageProvider, executorProvider);
  }

  public static LocalLoginRecordDataSource newInstance(AccountStorage configStorage,
      AppExecutors executor) {
    return new LocalLoginRecordDataSource(configStorage, executor);
  }
}
