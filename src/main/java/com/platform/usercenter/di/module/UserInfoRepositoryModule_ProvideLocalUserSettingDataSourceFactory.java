/*
 * Supplies the local user-profile data source from the module alone: get() forwards to a static
 * helper that calls the module's no-argument provider method, building a new source each time.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ac.storage.datasource.LocalUserProfileDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoRepositoryModule_ProvideLocalUserSettingDataSourceFactory implements Provider {
  private final UserInfoRepositoryModule module;

  public UserInfoRepositoryModule_ProvideLocalUserSettingDataSourceFactory(
      UserInfoRepositoryModule module) {
    this.module = module;
  }

  @Override
  public LocalUserProfileDataSource get() {
    // No provider is read here; the executor and DAO are resolved inside the module method at call
    // time.
    return provideLocalUserSettingDataSource(module);
  }

  public static UserInfoRepositoryModule_ProvideLocalUserSettingDataSourceFactory create(
      UserInfoRepositoryModule module) {
    return new UserInfoRepositoryModule_ProvideLocalUserSettingDataSourceFactory(module);
  }

  public static LocalUserProfileDataSource provideLocalUserSettingDataSource(
      UserInfoRepositoryModule instance) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalUserSettingDataSource());
  }
}
