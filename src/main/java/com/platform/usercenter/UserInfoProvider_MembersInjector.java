/*
 * Injects the five dependencies of UserInfoProvider into its public fields. The constructor, or
 * create, stores one Provider per field. injectMembers takes one value from each provider and
 * hands it to the matching static setter, which assigns the field directly. The static setters can
 * also be called on their own to set a single field.
 */
package com.platform.usercenter;

import dagger.MembersInjector;

import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.storage.datasource.LocalUserProfileDataSource;
import com.platform.usercenter.core.manager.AccountSpHelper;
import com.platform.usercenter.repository.IRedDotRepository;
import com.platform.usercenter.repository.ISettingUserInfoRepository;
import com.platform.usercenter.repository.IUserSettingRepository;

import javax.inject.Provider;

public final class UserInfoProvider_MembersInjector implements MembersInjector<UserInfoProvider> {
  /**
   * Providers are kept rather than values, so each injectMembers call reads the bindings at that
   * moment instead of reusing the first instances.
   */
  private final Provider<LocalUserProfileDataSource> mUserProfileDataSourceProvider;

  private final Provider<IUserSettingRepository> mRepositoryProvider;

  private final Provider<ISettingUserInfoRepository> mUserInfoRepositoryProvider;

  private final Provider<IRedDotRepository> mRedDotRepositoryProvider;

  private final Provider<AccountSpHelper> mSpHelperProvider;

  public UserInfoProvider_MembersInjector(
      Provider<LocalUserProfileDataSource> mUserProfileDataSourceProvider,
      Provider<IUserSettingRepository> mRepositoryProvider,
      Provider<ISettingUserInfoRepository> mUserInfoRepositoryProvider,
      Provider<IRedDotRepository> mRedDotRepositoryProvider,
      Provider<AccountSpHelper> mSpHelperProvider) {
    this.mUserProfileDataSourceProvider = mUserProfileDataSourceProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.mRedDotRepositoryProvider = mRedDotRepositoryProvider;
    this.mSpHelperProvider = mSpHelperProvider;
  }

  public static MembersInjector<UserInfoProvider> create(
      Provider<LocalUserProfileDataSource> mUserProfileDataSourceProvider,
      Provider<IUserSettingRepository> mRepositoryProvider,
      Provider<ISettingUserInfoRepository> mUserInfoRepositoryProvider,
      Provider<IRedDotRepository> mRedDotRepositoryProvider,
      Provider<AccountSpHelper> mSpHelperProvider) {
    // Arguments are passed in constructor order. Each Provider has a different type argument, so a
    // swapped pair would not compile.
    return new UserInfoProvider_MembersInjector(mUserProfileDataSourceProvider, mRepositoryProvider, mUserInfoRepositoryProvider, mRedDotRepositoryProvider, mSpHelperProvider);
  }

  @Override
  public void injectMembers(UserInfoProvider instance) {
    // Each setter only assigns one field, so none of the five steps depends on another having run.
    injectMUserProfileDataSource(instance, mUserProfileDataSourceProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
    injectMUserInfoRepository(instance, mUserInfoRepositoryProvider.get());
    injectMRedDotRepository(instance, mRedDotRepositoryProvider.get());
    injectMSpHelper(instance, mSpHelperProvider.get());
  }

  @Local
  public static void injectMUserProfileDataSource(UserInfoProvider instance,
      LocalUserProfileDataSource mUserProfileDataSource) {
    instance.mUserProfileDataSource = mUserProfileDataSource;
  }

  /**
   * Sets mRepository, the repository that getUserProfile queries and clearLogoutSPCache clears.
   */
  public static void injectMRepository(UserInfoProvider instance,
      IUserSettingRepository mRepository) {
    instance.mRepository = mRepository;
  }

  public static void injectMUserInfoRepository(UserInfoProvider instance,
      ISettingUserInfoRepository mUserInfoRepository) {
    instance.mUserInfoRepository = mUserInfoRepository;
  }

  public static void injectMRedDotRepository(UserInfoProvider instance,
      IRedDotRepository mRedDotRepository) {
    instance.mRedDotRepository = mRedDotRepository;
  }

  /**
   * Sets the preferences helper that clearLogoutSPCache writes empty strings through.
   */
  public static void injectMSpHelper(UserInfoProvider instance, AccountSpHelper mSpHelper) {
    instance.mSpHelper = mSpHelper;
  }
}
