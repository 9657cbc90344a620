/*
 * Creates SettingGuildRepository objects from six injected Providers. get() takes one value from
 * each provider and passes them to newInstance, so every call builds a new repository and no
 * instance is cached in this class. create wraps the providers in a factory, and newInstance calls
 * the repository constructor directly. The argument order must match that constructor: account
 * provider, storage repository, local profile source, user-setting remote, download remote, form
 * remote.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.ac.storage.datasource.LocalUserProfileDataSource;
import com.platform.usercenter.ac.storage.repository.IStorageRepository;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.repository.remote.RemoteDownloadDataSource;
import com.platform.usercenter.repository.remote.RemoteFormDataSource;
import com.platform.usercenter.repository.remote.RemoteUserSettingDataSource;

import javax.inject.Provider;

public final class SettingGuildRepository_Factory implements Provider<SettingGuildRepository> {
  /**
   * Supplies the IAccountProvider. The next field, repositoryProvider, supplies the repository's
   * storage repository.
   */
  private final Provider<IAccountProvider> providerProvider;

  private final Provider<IStorageRepository> repositoryProvider;

  private final Provider<LocalUserProfileDataSource> localProvider;

  private final Provider<RemoteUserSettingDataSource> remoteProvider;

  private final Provider<RemoteDownloadDataSource> remoteDownloadDataSourceProvider;

  private final Provider<RemoteFormDataSource> remoteFormDataSourceProvider;

  public SettingGuildRepository_Factory(Provider<IAccountProvider> providerProvider,
      Provider<IStorageRepository> repositoryProvider,
      Provider<LocalUserProfileDataSource> localProvider,
      Provider<RemoteUserSettingDataSource> remoteProvider,
      Provider<RemoteDownloadDataSource> remoteDownloadDataSourceProvider,
      Provider<RemoteFormDataSource> remoteFormDataSourceProvider) {
    this.providerProvider = providerProvider;
    this.repositoryProvider = repositoryProvider;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.remoteDownloadDataSourceProvider = remoteDownloadDataSourceProvider;
    this.remoteFormDataSourceProvider = remoteFormDataSourceProvider;
  }

  @Override
  public SettingGuildRepository get() {
    // The providers are resolved on every call, so two calls can receive different dependency
    // instances if the providers return new objects.
    return newInstance(providerProvider.get(), repositoryProvider.get(), localProvider.get(), remoteProvider.get(), remoteDownloadDataSourceProvider.get(), remoteFormDataSourceProvider.get());
  }

  public static SettingGuildRepository_Factory create(Provider<IAccountProvider> providerProvider,
      Provider<IStorageRepository> repositoryProvider,
      Provider<LocalUserProfileDataSource> localProvider,
      Provider<RemoteUserSettingDataSource> remoteProvider,
      Provider<RemoteDownloadDataSource> remoteDownloadDataSourceProvider,
      Provider<RemoteFormDataSource> remoteFormDataSourceProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new SettingGuildRepository_Factory(providerProvider, repositoryProvider, localProvider, remoteProvider, remoteDownloadDataSourceProvider, remoteFormDataSourceProvider);
  }

  public static SettingGuildRepository newInstance(IAccountProvider provider,
      IStorageRepository storageRepository, LocalUserProfileDataSource local,
      RemoteUserSettingDataSource remote, RemoteDownloadDataSource remoteDownloadDataSource,
      RemoteFormDataSource remoteFormDataSource) {
    // Arguments are passed by position, so a change to the repository constructor's parameter
    // order must be mirrored here and in get().
    return new SettingGuildRepository(provider, storageRepository, local, remote, remoteDownloadDataSource, remoteFormDataSource);
  }
}
