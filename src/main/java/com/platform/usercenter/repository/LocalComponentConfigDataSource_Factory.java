/*
 * Supplies LocalComponentConfigDataSource objects through javax.inject Provider. It holds
 * providers for AccountStorage and AppExecutors and, on each get(), pulls one value from each and
 * constructs a new data source.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.ac.storage.AccountStorage;
import com.platform.usercenter.basic.core.mvvm.AppExecutors;

import javax.inject.Provider;

public final class LocalComponentConfigDataSource_Factory implements Provider {
  private final Provider<AccountStorage> storageProvider;

  private final Provider<AppExecutors> executorProvider;

  public LocalComponentConfigDataSource_Factory(Provider<AccountStorage> storageProvider,
      Provider<AppExecutors> executorProvider) {
    this.storageProvider = storageProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public LocalComponentConfigDataSource get() {
    return newInstance(storageProvider.get(), executorProvider.get());
  }

  public static LocalComponentConfigDataSource_Factory create(
      Provider<AccountStorage> storageProvider, Provider<AppExecutors> executorProvider) {
    return new LocalComponentConfigDataSource_Factory(storageProvider, executorProvider);
  }

  /**
   * This static path skips the providers and serves callers that already hold the storage and
   * executors. get() routes through it too, so both paths build the same way.
   */
  public static LocalComponentConfigDataSource newInstance(AccountStorage storage,
      AppExecutors executor) {
    return new LocalComponentConfigDataSource(storage, executor);
  }
}
