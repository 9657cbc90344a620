/*
 * Wraps each user-setting endpoint of UserGuideApi in an anonymous BaseApiResponse subclass and
 * returns its asLiveData() stream, so callers observe a CoreResponse of the result type. Each
 * public method captures its arguments, and its createCall builds the matching request object and
 * calls one API method. The only shared state is the API held in mApi. No method here overrides
 * parseCoreResponse, so unlike the verify data source it adds no captcha or account handling of
 * its own.
 */
package com.platform.usercenter.repository.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.api.UserGuideApi;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.AuthConfigListResult;
import com.platform.usercenter.data.UpdateAvatarBean;
import com.platform.usercenter.data.UserBasicInfoResult;
import com.platform.usercenter.data.request.AuthenticationConfigListRequest;
import com.platform.usercenter.data.request.SettingGetSafeCenterScoreBean;
import com.platform.usercenter.data.request.UserBasicInfoParam;
import com.platform.usercenter.data.request.UserGuideInfoParam;

public class RemoteUserSettingDataSource {

    /**
     * API used by every createCall below; it is set once in the constructor and never reassigned.
     */
    private final UserGuideApi mApi;

    public RemoteUserSettingDataSource(UserGuideApi api) {
        mApi = api;
    }

    public LiveData<CoreResponse<UserBasicInfoResult>> queryUserBasicInfo(String secondaryToken) {
        return new BaseApiResponse<UserBasicInfoResult>() {

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<UserBasicInfoResult>>> createCall() {
                // The request is built inside createCall rather than in the outer method, so it is
                // created only when the base class asks for the call; the secondary token is
                // captured from the enclosing parameter.
                UserBasicInfoParam request = new UserBasicInfoParam(secondaryToken);
                return mApi.queryUserBasicInfo(request);
            }
        }
                .asLiveData();
    }


    /**
     * 用户引导页
     */
    public LiveData<CoreResponse<UserProfileInfo>> queryUserProfileInfo(String secondaryToken) {
        return new BaseApiResponse<UserProfileInfo>() {

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<UserProfileInfo>>> createCall() {
                // Same shape as queryUserBasicInfo, but the token goes into a UserGuideInfoParam
                // and the reply is typed as a UserProfileInfo.
                UserGuideInfoParam request = new UserGuideInfoParam(secondaryToken);
                return mApi.queryUserInfo(request);
            }
        }
                .asLiveData();
    }

    /**
     * 获取安全中心分数
     */
    public LiveData<CoreResponse<SettingGetSafeCenterScoreBean.Response>> querySecurityCenterScore(String secondaryToken, boolean isBiometricClear, boolean isLockScreenClear) {
        return new BaseApiResponse<SettingGetSafeCenterScoreBean.Response>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<SettingGetSafeCenterScoreBean.Response>>> createCall() {
                // Both flags travel in the request next to the token and are passed through
                // unchanged; nothing here derives or checks them.
                SettingGetSafeCenterScoreBean.Request request = new SettingGetSafeCenterScoreBean.Request(secondaryToken, isBiometricClear, isLockScreenClear);
                return mApi.querySecurityCenterScore(request);
            }
        }
                .asLiveData();
    }

    /**
     * 更新个人信息
     */
    public LiveData<CoreResponse<UpdateAvatarBean.Response>> updateAvatar(String secondaryToken, String avatar, String source) {
        return new BaseApiResponse<UpdateAvatarBean.Response>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<UpdateAvatarBean.Response>>> createCall() {
                // Avatar and source are forwarded as given; no null or empty check is made before
                // the request is sent.
                UpdateAvatarBean.Request request = new UpdateAvatarBean.Request(secondaryToken, avatar, source);
                return mApi.updateAvatar(request);
            }
        }
                .asLiveData();
    }

    /**
     * 获取认证服务状态
     */
    public LiveData<CoreResponse<AuthConfigListResult>> getAuthenticationConfigList() {
        return new BaseApiResponse<AuthConfigListResult>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<AuthConfigListResult>>> createCall() {
                // Takes no arguments, so the request comes from the default constructor and,
                // unlike the other calls, sends no secondary token.
                AuthenticationConfigListRequest request = new AuthenticationConfigListRequest();
                return mApi.getAuthenticationConfigList(request);
            }
        }.asLiveData();
    }
}
