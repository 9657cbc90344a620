/*
 * Declares the Retrofit calls that fill the account part of the settings: basic info, the full
 * profile, the security-center score, the avatar update and the list of authentication
 * configurations. Each posts a request bean and returns LiveData around one ApiResponse whose body
 * is a plain CoreResponse envelope.
 */
package com.platform.usercenter.api;

import androidx.lifecycle.LiveData;
import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.AuthConfigListResult;
import com.platform.usercenter.data.UpdateAvatarBean;
import com.platform.usercenter.data.UserBasicInfoResult;
import com.platform.usercenter.data.request.AuthenticationConfigListRequest;
import com.platform.usercenter.data.request.SettingGetSafeCenterScoreBean;
import com.platform.usercenter.data.request.UserBasicInfoParam;
import com.platform.usercenter.data.request.UserGuideInfoParam;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The settings' account data: basic info, profile, security score, avatar and the verification systems' configuration.
 * Paths: POST /api/UserGuideApi/&lt;method&gt; (the README's scheme).
 */
public interface UserGuideApi {

    @POST("api/UserGuideApi/queryUserBasicInfo")
    LiveData<ApiResponse<CoreResponse<UserBasicInfoResult>>> queryUserBasicInfo(@Body UserBasicInfoParam request);

    /**
     * Its data type, UserProfileInfo, comes from the ac.storage.table package rather than from the
     * data package like the other results.
     */
    @POST("api/UserGuideApi/queryUserInfo")
    LiveData<ApiResponse<CoreResponse<UserProfileInfo>>> queryUserInfo(@Body UserGuideInfoParam request);

    @POST("api/UserGuideApi/querySecurityCenterScore")
    LiveData<ApiResponse<CoreResponse<SettingGetSafeCenterScoreBean.Response>>> querySecurityCenterScore(@Body SettingGetSafeCenterScoreBean.Request request);

    /**
     * Unlike the video upload of UserInfoOmojiApi, which posts a multipart form, this call posts a
     * request bean.
     */
    @POST("api/UserGuideApi/updateAvatar")
    LiveData<ApiResponse<CoreResponse<UpdateAvatarBean.Response>>> updateAvatar(@Body UpdateAvatarBean.Request request);

    @POST("api/UserGuideApi/getAuthenticationConfigList")
    LiveData<ApiResponse<CoreResponse<AuthConfigListResult>>> getAuthenticationConfigList(@Body AuthenticationConfigListRequest request);
}
