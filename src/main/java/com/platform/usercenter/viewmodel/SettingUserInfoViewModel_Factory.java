/*
 * Builds SettingUserInfoViewModel objects for dependency injection from three providers that the
 * factory keeps for its whole lifetime. get() calls the settings-repository, user-info-repository
 * and helper providers in that order and hands their results to newInstance, which runs the
 * constructor. create() is a static way to build the factory from the same providers. newInstance
 * can also be called on its own when the three dependencies are already at hand.
 */
package com.platform.usercenter.viewmodel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.repository.ISettingUserInfoRepository;
import com.platform.usercenter.repository.IUserSettingRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingUserInfoViewModel_Factory implements Provider<SettingUserInfoViewModel> {
  private final Provider<IUserSettingRepository> settingRepositoryProvider;

  private final Provider<ISettingUserInfoRepository> repositoryProvider;

  private final Provider<ProtocolHelper> helperProvider;

  public SettingUserInfoViewModel_Factory(
      Provider<IUserSettingRepository> settingRepositoryProvider,
      Provider<ISettingUserInfoRepository> repositoryProvider,
      Provider<ProtocolHelper> helperProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public SettingUserInfoViewModel get() {
    // Each call asks every provider again, so whether instances are shared between view models
    // depends on how those providers are scoped.
    return newInstance(settingRepositoryProvider.get(), repositoryProvider.get(), helperProvider.get());
  }

  public static SettingUserInfoViewModel_Factory create(
      Provider<IUserSettingRepository> settingRepositoryProvider,
      Provider<ISettingUserInfoRepository> repositoryProvider,
      Provider<ProtocolHelper> helperProvider) {
    return new SettingUserInfoViewModel_Factory(settingRepositoryProvider, repositoryProvider, helperProvider);
  }

  public static SettingUserInfoViewModel newInstance(IUserSettingRepository settingRepository,
      ISettingUserInfoRepository repository, ProtocolHelper helper) {
    return new SettingUserInfoViewModel(settingRepository, repository, helper);
  }
}
