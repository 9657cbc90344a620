/*
 * Declares the Retrofit calls that change the signed-in account's profile, plus a read of its
 * real-name verification status. Each method posts its request bean as the body and returns
 * LiveData carrying one ApiResponse around the server's envelope. Most replies are a plain
 * CoreResponse whose data is a string or a small result bean. The birthday update alone declares a
 * typed error payload.
 */
package com.platform.usercenter.api;

import androidx.lifecycle.LiveData;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.data.UpdateUserBirthdayErrorData;
import com.platform.usercenter.data.request.SettingCheckUserVerifyStatusBean;
import com.platform.usercenter.data.request.SettingUpdateBirthdayBean;
import com.platform.usercenter.data.request.SettingUpdateLoginPasswdBean;
import com.platform.usercenter.data.request.SettingUpdateLoginPasswdByOldPwdBean;
import com.platform.usercenter.data.request.SettingUpdatePrivacyAuthorizationStatusBean;
import com.platform.usercenter.data.request.SettingUpdateSexBean;
import com.platform.usercenter.data.request.SettingUpdateUserFullNameBean;
import com.platform.usercenter.data.request.SettingUpdateUserNickNameBean;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Edits of the signed-in account's profile (each request carries its secondary token): nickname, full name, gender,
 * birthday, password and the privacy authorization status.
 * Paths: POST /api/SettingUserInfoApi/&lt;method&gt; (the README's scheme).
 */
public interface SettingUserInfoApi {

    @POST("api/SettingUserInfoApi/updateUserNickNameFromServer")
    LiveData<ApiResponse<CoreResponse<SettingUpdateUserNickNameBean.PersonalModifyUserNameResult>>> updateUserNickNameFromServer(@Body SettingUpdateUserNickNameBean.Request request);

    @POST("api/SettingUserInfoApi/updateUserFullNameFromServer")
    LiveData<ApiResponse<CoreResponse<SettingUpdateUserFullNameBean.ModifyFullNameResult>>> updateUserFullNameFromServer(@Body SettingUpdateUserFullNameBean.Request request);

    /**
     * Only a string comes back as data; the privacy call and both password calls have the same
     * shape.
     */
    @POST("api/SettingUserInfoApi/updateUserSexFromServer")
    LiveData<ApiResponse<CoreResponse<String>>> updateUserSexFromServer(@Body SettingUpdateSexBean.Request request);

    /**
     * A failed birthday change carries UpdateUserBirthdayErrorData in its error part, which
     * matches BaseApiResponseAndErrorData, whose parseCoreResponse decides what of the reply
     * reaches the plain envelope.
     */
    @POST("api/SettingUserInfoApi/updateUserBirthdayFromServer")
    LiveData<ApiResponse<CoreResponseAndError<String, UpdateUserBirthdayErrorData>>> updateUserBirthdayFromServer(@Body SettingUpdateBirthdayBean.Request request);

    /**
     * A read rather than an edit: it returns the account's real-name verification status.
     */
    @POST("api/SettingUserInfoApi/checkRealNameVerifyStatus")
    LiveData<ApiResponse<CoreResponse<SettingCheckUserVerifyStatusBean.UserVerifyStatusResponse>>> checkRealNameVerifyStatus(@Body SettingCheckUserVerifyStatusBean.Request request);

    @POST("api/SettingUserInfoApi/updatePrivacyAuthorizationStatusFromServer")
    LiveData<ApiResponse<CoreResponse<String>>> updatePrivacyAuthorizationStatusFromServer(@Body SettingUpdatePrivacyAuthorizationStatusBean.Request request);

    /**
     * Sets a new login password without the old one; the next call instead changes it by checking
     * the old password.
     */
    @POST("api/SettingUserInfoApi/updateUserLoginPassword")
    LiveData<ApiResponse<CoreResponse<String>>> updateUserLoginPassword(@Body SettingUpdateLoginPasswdBean.Request request);

    @POST("api/SettingUserInfoApi/updateUserLoginPasswordByOldPwd")
    LiveData<ApiResponse<CoreResponse<String>>> updateUserLoginPasswordByOldPwd(@Body SettingUpdateLoginPasswdByOldPwdBean.Request request);
}
