/*
 * Sends user-profile edits and verification queries to the server, each through a token-based
 * BaseNetworkBound request that returns LiveData. Every network method reads the secondary token
 * from the account provider and passes it, together with the caller's values, to the remote
 * settings source. Two updates, full name and nickname, override shouldSaveResult and
 * saveCallResult. They change the caller's UserProfileInfo object in place and upsert it into the
 * local profile store. queryUserInfoByAccountName is the only purely local read.
 */
package com.platform.usercenter.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.di.Remote;
import com.platform.usercenter.ac.storage.datasource.LocalUserProfileDataSource;
import com.platform.usercenter.ac.storage.repository.IStorageRepository;
import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandle;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.data.request.SettingCheckUserVerifyStatusBean;
import com.platform.usercenter.data.request.SettingUpdateUserFullNameBean;
import com.platform.usercenter.data.request.SettingUpdateUserNickNameBean;
import com.platform.usercenter.repository.remote.RemoteSettingUserInfoDataSource;

public class SettingUserInfoRepository implements ISettingUserInfoRepository {

    /**
     * Local profile table that the full-name and nickname saves write to, and that
     * queryUserInfoByAccountName reads from.
     */
    private final LocalUserProfileDataSource mProfileDataSource;

    private final RemoteSettingUserInfoDataSource mSettingUserInfoDataSource;

    /**
     * Supplies the secondary token that each request in this class reads.
     */
    private final IAccountProvider mProvider;

    private final IStorageRepository mStorageRepository;

    public SettingUserInfoRepository(IAccountProvider provider, @Local IStorageRepository storageRepository,
                              @Local LocalUserProfileDataSource profileDataSource, @Remote RemoteSettingUserInfoDataSource settingUserInfoDataSource) {
        mProvider = provider;
        mStorageRepository = storageRepository;
        mProfileDataSource = profileDataSource;
        mSettingUserInfoDataSource = settingUserInfoDataSource;

    }

    /**
     * 获取用户实名认证状态请求
     */
    @Override
    public LiveData<Resource<SettingCheckUserVerifyStatusBean.UserVerifyStatusResponse>> checkRealNameVerifyStatus() {
        return new BaseNetworkBound<SettingCheckUserVerifyStatusBean.UserVerifyStatusResponse>(new BaseProtocolTokenHandle<SettingCheckUserVerifyStatusBean.UserVerifyStatusResponse>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<SettingCheckUserVerifyStatusBean.UserVerifyStatusResponse>> createCall(String secondaryToken) {
                // Only the token is sent, and the verification status is not written locally here.
                return mSettingUserInfoDataSource.checkRealNameVerifyStatus(secondaryToken);
            }

            @Override
            public LiveData<String> getSecondaryToken() {
                return mProvider.getSecondaryToken();
            }
        }).asLiveData();
    }

    @Override
    public LiveData<UserProfileInfo> queryUserInfoByAccountName(String accountName) {
        // Reads straight from the local table with no network request.
        return mProfileDataSource.queryUserInfoByAccountName(accountName);
    }

    @Override
    public LiveData<Resource<String>> updatePrivacyAuthorizationStatusFromServer(int authStatus) {
        return new BaseNetworkBound<String>(new BaseProtocolTokenHandle<String>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<String>> createCall(String secondaryToken) {
                // authStatus is forwarded unchanged; the local profile is not updated by this
                // method.
                return mSettingUserInfoDataSource.updatePrivacyAuthorizationStatusFromServer(secondaryToken, authStatus);
            }

            @Override
            public LiveData<String> getSecondaryToken() {
                return mProvider.getSecondaryToken();
            }
        }).asLiveData();
    }

    /**
     * 用户生日修改
     *
     * @param userBirthday String
     * @return LiveData<Resource < String>>
     */
    @Override
    public LiveData<Resource<String>> updateUserBirthdayFromServer(String userBirthday) {

        return new BaseNetworkBound<String>(new BaseProtocolTokenHandle<String>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<String>> createCall(String secondaryToken) {
                // The birthday string goes to the server as given; this method does not save it
                // locally.
                return mSettingUserInfoDataSource.updateUserBirthdayFromServer(secondaryToken, userBirthday);
            }

            @Override
            public LiveData<String> getSecondaryToken() {
                return mProvider.getSecondaryToken();
            }
        }).asLiveData();
    }

    /**
     * 修改姓名
     */
    @Override
    public LiveData<Resource<SettingUpdateUserFullNameBean.ModifyFullNameResult>> updateUserFullNameFromServer(UserProfileInfo userProfileInfo, String accountName, String firstName, String lastName) {
        return new BaseNetworkBound<SettingUpdateUserFullNameBean.ModifyFullNameResult>(new BaseProtocolTokenHandle<SettingUpdateUserFullNameBean.ModifyFullNameResult>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<SettingUpdateUserFullNameBean.ModifyFullNameResult>> createCall(String secondaryToken) {
                // Here the token is the last argument, unlike most other calls in this class,
                // which pass it first.
                return mSettingUserInfoDataSource.updateUserFullNameFromServer(accountName, firstName, lastName, secondaryToken);
            }

            @Override
            public LiveData<String> getSecondaryToken() {
                return mProvider.getSecondaryToken();
            }

            @Override
            public boolean shouldSaveResult() {
                // One of the two handles in this class that return true here, each paired with a
                // saveCallResult override.
                return true;
            }

            @Override
            public void saveCallResult(@NonNull SettingUpdateUserFullNameBean.ModifyFullNameResult item) {
                // First name, last name and account name come from the caller's arguments, while
                // the real name comes from the server result. They are written into the object the
                // caller passed in, and then that object is upserted.
                userProfileInfo.setFirstName(firstName);
                userProfileInfo.setLastName(lastName);
                userProfileInfo.setAccountName(accountName);
                userProfileInfo.setRealName(item.getRealName());
                mProfileDataSource.insertOrUpdate(userProfileInfo);
            }
        }).asLiveData();
    }

    /**
     * 修改登录密码
     */
    @Override
    public LiveData<Resource<String>> updateUserLoginPassword(String password, String processToken, String screenPass) {
        return new BaseNetworkBound<String>(new BaseProtocolTokenHandle<String>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<String>> createCall(String secondaryToken) {
                // processToken and screenPass are forwarded alongside the new password; nothing is
                // stored locally.
                return mSettingUserInfoDataSource.updateUserLoginPassword(secondaryToken, password, processToken, screenPass);
            }

            @Override
            public LiveData<String> getSecondaryToken() {
                return mProvider.getSecondaryToken();
            }
        }).asLiveData();
    }

    /**
     * 通过旧密码修改密码
     */
    @Override
    public LiveData<Resource<String>> updateUserLoginPasswordByOldPwd(String oldLoginPwd, String newLoginPwd) {
        return new BaseNetworkBound<String>(new BaseProtocolTokenHandle<String>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<String>> createCall(String secondaryToken) {
                // The old and new passwords both go to the remote source after the token.
                return mSettingUserInfoDataSource.updateUserLoginPasswordByOldPwd(secondaryToken, oldLoginPwd, newLoginPwd);
            }

            @Override
            public LiveData<String> getSecondaryToken() {
                return mProvider.getSecondaryToken();
            }
        }).asLiveData();
    }

    /**
     * 修改用户昵称
     *
     * @param oldNickName       修改前昵称
     * @param userProfileInfo   用户信息
     * @param newNickName       修改后昵称
     */
    @Override
    public LiveData<Resource<SettingUpdateUserNickNameBean.PersonalModifyUserNameResult>> updateUserNickNameFromServer(UserProfileInfo userProfileInfo, String oldNickName, String newNickName) {
        return new BaseNetworkBound<SettingUpdateUserNickNameBean.PersonalModifyUserNameResult>(new BaseProtocolTokenHandle<SettingUpdateUserNickNameBean.PersonalModifyUserNameResult>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<SettingUpdateUserNickNameBean.PersonalModifyUserNameResult>> createCall(String secondaryToken) {

                // The old and new nicknames come before the token in this call's arguments.
                return mSettingUserInfoDataSource.updateUserNickNameFromServer(oldNickName, newNickName, secondaryToken);
            }

            @Override
            public LiveData<String> getSecondaryToken() {
                return mProvider.getSecondaryToken();
            }

            @Override
            public boolean shouldSaveResult() {
                return true;
            }

            @Override
            public void saveCallResult(@NonNull SettingUpdateUserNickNameBean.PersonalModifyUserNameResult item) {
                // The nickname saved is newNickName, the requested value, not a field of the
                // server result. It is set on the caller's object before the upsert.
                userProfileInfo.setUserName(newNickName);
                mProfileDataSource.insertOrUpdate(userProfileInfo);
            }
        }).asLiveData();
    }

    /**
     * 用户性别修改
     *
     * @param userSex String
     * @return LiveData<Resource < String>>
     */
    @Override
    public LiveData<Resource<String>> updateUserSexFromServer(String userSex) {
        return new BaseNetworkBound<String>(new BaseProtocolTokenHandle<String>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<String>> createCall(String secondaryToken) {
                // The sex value is sent as given; the local profile is not updated by this method.
                return mSettingUserInfoDataSource.updateUserSexFromServer(secondaryToken, userSex);
            }

            @Override
            public LiveData<String> getSecondaryToken() {
                return mProvider.getSecondaryToken();
            }
        }).asLiveData();
    }
}
