/*
 * Dagger factory that builds a LocalUserDataSource from providers of a Context, a storage
 * repository and a login-record repository.
 */
package com.platform.usercenter.repository.local;

import android.content.Context;

import com.platform.usercenter.ac.storage.repository.IStorageRepository;
import com.platform.usercenter.repository.ILoginRecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalUserDataSource_Factory implements Factory<LocalUserDataSource> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the constructor's storageRepository argument despite its shorter name.
   */
  private final Provider<IStorageRepository> repositoryProvider;

  private final Provider<ILoginRecordRepository> loginRecordRepositoryProvider;

  public LocalUserDataSource_Factory(Provider<Context> contextProvider,
      Provider<IStorageRepository> repositoryProvider,
      Provider<ILoginRecordRepository> loginRecordRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.loginRecordRepositoryProvider = loginRecordRepositoryProvider;
  }

  @Override
  public LocalUserDataSource get() {
    // Each get reads all three providers and builds a new instance, passing context, storage and
    // login record in the constructor's order; mixing up the order would fail to compile, since
    // the three types differ.
    return newInstance(contextProvider.get(), repositoryProvider.get(), loginRecordRepositoryProvider.get());
  }

  public static LocalUserDataSource_Factory create(Provider<Context> contextProvider,
      Provider<IStorageRepository> repositoryProvider,
      Provider<ILoginRecordRepository> loginRecordRepositoryProvider) {
    return new LocalUserDataSource_Factory(contextProvider, repositoryProvider, loginRecordRepositoryProvider);
  }

  /**
   * Builds the instance straight from dependencies that are already resolved; get delegates here
   * after reading its providers.
   */
  public static LocalUserDataSource newInstance(Context context, IStorageRepository storageRepository,
      ILoginRecordRepository loginRecordRepository) {
    return new LocalUserDataSource(context, storageRepository, loginRecordRepository);
  }
}
