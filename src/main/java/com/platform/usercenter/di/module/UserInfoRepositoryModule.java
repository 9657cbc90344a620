/*
 * Builds the data sources behind the user-info screens. Local sources come from boolean flags or
 * the account storage's user-profile DAO. Remote sources come from having a Retrofit instance
 * implement an API interface and wrapping the result. Each provider method returns a new object on
 * every call, so any sharing has to come from the caller. The nested abstract class pairs five
 * repository interfaces with their concrete classes, and companion factory classes in this package
 * call these methods through a module instance, feeding in values taken from providers.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.di.Remote;
import com.platform.usercenter.ac.storage.AccountStorage;
import com.platform.usercenter.ac.storage.datasource.LocalUserProfileDataSource;
import com.platform.usercenter.api.LoginSecurityApi;
import com.platform.usercenter.api.RedDotApi;
import com.platform.usercenter.api.SecurityCenterApi;
import com.platform.usercenter.api.SettingUserInfoApi;
import com.platform.usercenter.api.UserGuideApi;
import com.platform.usercenter.api.UserInfoOmojiApi;
import com.platform.usercenter.basic.core.mvvm.AppExecutors;
import com.platform.usercenter.di.scope.UserInfoDownloadRetrofit;
import com.platform.usercenter.di.scope.UserInfoFormDataRetrofit;
import com.platform.usercenter.repository.ILoginSecurityRepository;
import com.platform.usercenter.repository.IRedDotRepository;
import com.platform.usercenter.repository.ISecurityCenterRepository;
import com.platform.usercenter.repository.ISettingUserInfoRepository;
import com.platform.usercenter.repository.IUserSettingRepository;
import com.platform.usercenter.repository.LoginSecurityRepository;
import com.platform.usercenter.repository.RedDotRepository;
import com.platform.usercenter.repository.SecurityCenterRepository;
import com.platform.usercenter.repository.SettingGuildRepository;
import com.platform.usercenter.repository.SettingUserInfoRepository;
import com.platform.usercenter.repository.local.LocalSecurityCenterDataSource;
import com.platform.usercenter.repository.local.LocalServiceListDataSource;
import com.platform.usercenter.repository.remote.RemoteDownloadDataSource;
import com.platform.usercenter.repository.remote.RemoteFormDataSource;
import com.platform.usercenter.repository.remote.RemoteLoginSecurityDataSource;
import com.platform.usercenter.repository.remote.RemoteRedDotDataSource;
import com.platform.usercenter.repository.remote.RemoteSecurityCenterDataSource;
import com.platform.usercenter.repository.remote.RemoteSettingUserInfoDataSource;
import com.platform.usercenter.repository.remote.RemoteUserSettingDataSource;

import retrofit2.Retrofit;

public class UserInfoRepositoryModule {

    /**
     * Each abstract method takes the concrete repository and returns it as its interface; there
     * are no bodies, so the pairing lies only in parameter and return types.
     */
    public static abstract class BaseRepositoryModuleBinds {
        public abstract ISecurityCenterRepository bindSecurityCenterRepository(SecurityCenterRepository securityCenterRepository);

        /**
         * The interface is IUserSettingRepository but the concrete parameter is
         * SettingGuildRepository; renaming either must keep this pairing.
         */
        public abstract IUserSettingRepository bindUserSettingRepository(SettingGuildRepository settingGuildRepository);

        public abstract ILoginSecurityRepository bindLoginSecurityRepository(LoginSecurityRepository loginSecurityRepository);

        public abstract ISettingUserInfoRepository bindSettingUserInfoRepository(SettingUserInfoRepository settingUserInfoRepository);

        public abstract IRedDotRepository bindRedDotRepository(RedDotRepository redDotRepository);
    }

    // 本地数据源
    @Local
    public LocalServiceListDataSource provideLocalServiceListDataSource(
            boolean isExp,
            boolean isOpen,
            boolean hasNeedScreenPass,
            boolean isEurope) {
        // Parameters are passed straight through, so the constructor's flag order must be kept
        // here as well.
        return new LocalServiceListDataSource(isExp, isOpen, hasNeedScreenPass, isEurope);
    }

    @Local
    public LocalUserProfileDataSource provideLocalUserSettingDataSource() {
        // Both collaborators are fetched at call time: the executor singleton, and the
        // user-profile DAO from account storage opened with the context held in BaseApp.mContext,
        // so this method depends on that static field being set.
        return new LocalUserProfileDataSource(AppExecutors.getInstance(), AccountStorage.getStorage(BaseApp.mContext).getUserProfileDao());
    }

    @Local
    public LocalSecurityCenterDataSource provideLocalSecurityCenterDataSource(
            boolean isExp) {
        return new LocalSecurityCenterDataSource(isExp);
    }

    // 网络数据源
    @Remote
    public RemoteSecurityCenterDataSource provideRemoteSecurityCenterDataSource(
            Retrofit retrofit) {
        // retrofit.create builds an implementation of SecurityCenterApi from the shared Retrofit;
        // the same pattern repeats below with a different API interface per source.
        return new RemoteSecurityCenterDataSource(retrofit.create(SecurityCenterApi.class));
    }

    @Remote
    public RemoteUserSettingDataSource provideRemoteUserSettingDataSource(
            Retrofit retrofit) {
        return new RemoteUserSettingDataSource(retrofit.create(UserGuideApi.class));
    }

    @Remote
    public RemoteLoginSecurityDataSource provideRemoteLoginSecurityDataSource(
            Retrofit retrofit) {
        return new RemoteLoginSecurityDataSource(retrofit.create(LoginSecurityApi.class));
    }

    @Remote
    public RemoteSettingUserInfoDataSource provideRemoteSettingUserInfoDataSource(
            Retrofit retrofit) {
        return new RemoteSettingUserInfoDataSource(retrofit.create(SettingUserInfoApi.class));
    }

    @Remote
    public RemoteFormDataSource provideRemoteFormDataSource(
            @UserInfoFormDataRetrofit Retrofit formDataRetrofit) {
        // This source and the download source below both wrap UserInfoOmojiApi, but each from a
        // separately qualified Retrofit; changing the qualifier here would swap which instance
        // backs the calls.
        return new RemoteFormDataSource(formDataRetrofit.create(UserInfoOmojiApi.class));
    }

    @Remote
    public RemoteDownloadDataSource provideRemoteDownloadDataSource(
            @UserInfoDownloadRetrofit Retrofit downloadRetrofit) {
        return new RemoteDownloadDataSource(downloadRetrofit.create(UserInfoOmojiApi.class));
    }

    @Remote
    public RemoteRedDotDataSource provideRemoteRedDotDataSource(
            Retrofit retrofit) {
        // Red-dot calls go through the same unqualified Retrofit as the security-center,
        // user-setting, login-security and setting-user-info sources.
        return new RemoteRedDotDataSource(retrofit.create(RedDotApi.class));
    }

}
