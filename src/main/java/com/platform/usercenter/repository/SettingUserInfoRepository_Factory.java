/*
 * Creates SettingUserInfoRepository objects from four injected Providers. get() takes one value
 * from each provider and passes them to newInstance, so each call builds a new repository. create
 * only wraps the providers in a factory, and newInstance calls the constructor directly. The
 * argument order must match the constructor: account provider, storage repository, local profile
 * source, remote settings source.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.ac.storage.datasource.LocalUserProfileDataSource;
import com.platform.usercenter.ac.storage.repository.IStorageRepository;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.repository.remote.RemoteSettingUserInfoDataSource;

import javax.inject.Provider;

public final class SettingUserInfoRepository_Factory implements Provider<SettingUserInfoRepository> {
  private final Provider<IAccountProvider> providerProvider;

  /**
   * Supplies the IStorageRepository that goes to the constructor's storageRepository parameter.
   */
  private final Provider<IStorageRepository> repositoryProvider;

  private final Provider<LocalUserProfileDataSource> profileDataSourceProvider;

  private final Provider<RemoteSettingUserInfoDataSource> settingUserInfoDataSourceProvider;

  public SettingUserInfoRepository_Factory(Provider<IAccountProvider> providerProvider,
      Provider<IStorageRepository> repositoryProvider,
      Provider<LocalUserProfileDataSource> profileDataSourceProvider,
      Provider<RemoteSettingUserInfoDataSource> settingUserInfoDataSourceProvider) {
    this.providerProvider = providerProvider;
    this.repositoryProvider = repositoryProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.settingUserInfoDataSourceProvider = settingUserInfoDataSourceProvider;
  }

  @Override
  public SettingUserInfoRepository get() {
    // Providers are resolved on every call; this factory keeps no repository instance.
    return newInstance(providerProvider.get(), repositoryProvider.get(), profileDataSourceProvider.get(), settingUserInfoDataSourceProvider.get());
  }

  public static SettingUserInfoRepository_Factory create(Provider<IAccountProvider> providerProvider,
      Provider<IStorageRepository> repositoryProvider,
      Provider<LocalUserProfileDataSource> profileDataSourceProvider,
      Provider<RemoteSettingUserInfoDataSource> settingUserInfoDataSourceProvider) {
    return new SettingUserInfoRepository_Factory(providerProvider, repositoryProvider, profileDataSourceProvider, settingUserInfoDataSourceProvider);
  }

  public static SettingUserInfoRepository newInstance(IAccountProvider provider,
      IStorageRepository storageRepository, LocalUserProfileDataSource profileDataSource,
      RemoteSettingUserInfoDataSource settingUserInfoDataSource) {
    // Arguments are passed by position, so a change to the constructor's parameter order must be
    // mirrored here and in get().
    return new SettingUserInfoRepository(provider, storageRepository, profileDataSource, settingUserInfoDataSource);
  }
}
