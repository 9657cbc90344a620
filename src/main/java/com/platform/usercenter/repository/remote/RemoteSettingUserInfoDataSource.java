/*
 * Sends settings-page edits of a user's profile, privacy status and login password to the server
 * through the injected SettingUserInfoApi, and returns each result as LiveData of CoreResponse.
 * Every public method follows one pattern. It returns an anonymous BaseApiResponse or
 * BaseApiResponseAndErrorData whose createCall packs the method's arguments into a request bean
 * and calls the matching mApi method, then exposes the result through asLiveData(). Every request
 * carries a secondaryToken argument, which the class only forwards. The birthday update is the one
 * call that also overrides parseCoreResponse, folding the server's typed error data into a plain
 * CoreResponse. The class holds no state except the api reference.
 */
package com.platform.usercenter.repository.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.api.SettingUserInfoApi;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData;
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

import javax.inject.Inject;

/**
 * 设置页内修改用户信息的远端space
 */

public class RemoteSettingUserInfoDataSource {
    /**
     * Api used by every request; set once by the injected constructor and never replaced.
     */
    private final SettingUserInfoApi mApi;
    /**
     * RemoteSettingUserInfoDataSource_Factory reaches this constructor through its newInstance
     * method.
     */
    @Inject
    public RemoteSettingUserInfoDataSource(SettingUserInfoApi api) {
        mApi = api;
    }

    /**
     * 从服务器修改用户昵称
     */
    public LiveData<CoreResponse<SettingUpdateUserNickNameBean.PersonalModifyUserNameResult>> updateUserNickNameFromServer(String oldNickname, String newNickname, String secondaryToken) {
        return new BaseApiResponse<SettingUpdateUserNickNameBean.PersonalModifyUserNameResult>(){
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<SettingUpdateUserNickNameBean.PersonalModifyUserNameResult>>> createCall() {
                // The request bean takes the old nickname, then the new one, then the token, so
                // the arguments keep this method's parameter order.
                return mApi.updateUserNickNameFromServer(new SettingUpdateUserNickNameBean.Request(oldNickname,newNickname,secondaryToken));
            }
        }.asLiveData();
    }

    /**
     * 从服务器修改真实姓名
     */
    public LiveData<CoreResponse<SettingUpdateUserFullNameBean.ModifyFullNameResult>> updateUserFullNameFromServer(String oldFullName, String firstName, String lastName, String secondaryToken) {
        return new BaseApiResponse<SettingUpdateUserFullNameBean.ModifyFullNameResult>(){
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<SettingUpdateUserFullNameBean.ModifyFullNameResult>>> createCall() {
                // The bean's argument order differs from this method's: the token comes second,
                // before first and last name, so a change to either signature must keep the two in
                // step.
                return mApi.updateUserFullNameFromServer(new SettingUpdateUserFullNameBean.Request(oldFullName,secondaryToken,firstName,lastName));
            }
        }.asLiveData();
    }

    /**
     * 从服务器更新性别信息
     */
    public LiveData<CoreResponse<String>> updateUserSexFromServer(String secondaryToken,String sex){
        return new BaseApiResponse<String>(){
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<String>>> createCall() {
                // The sex bean takes the token first and the sex second, matching this method's
                // parameters; the sex value is forwarded without any check.
                return mApi.updateUserSexFromServer(new SettingUpdateSexBean.Request(secondaryToken,sex));
            }
        }.asLiveData();
    }

    /**
     * 从服务器修改用户的生日信息
     */
    public LiveData<CoreResponse<String>> updateUserBirthdayFromServer(String secondaryToken,String birthday){
        // Uses the error-data variant of the base class so that a failure can carry
        // UpdateUserBirthdayErrorData, whose nextProcessToken is passed on to the caller.
        return new BaseApiResponseAndErrorData<String, UpdateUserBirthdayErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<String, UpdateUserBirthdayErrorData>>> createCall() {
                return mApi.updateUserBirthdayFromServer(new SettingUpdateBirthdayBean.Request(secondaryToken,birthday));
            }

            @Override
            public CoreResponse<String> parseCoreResponse(CoreResponseAndError<String, UpdateUserBirthdayErrorData> coreResponseAndError) {
                // Counts as success only when the response exists and reports isSuccess; unlike
                // the third-account parsers, the presence of data alone does not count.
                boolean success = false;
                if(coreResponseAndError != null && coreResponseAndError.isSuccess()){
                    success = true;
                }
                if(success){
                    CoreResponse<String> response = CoreResponse.success(coreResponseAndError.getData());
                    // Copies the flag from the server response; in this branch it is always true,
                    // since the branch requires isSuccess.
                    response.setSuccess(coreResponseAndError.isSuccess());
                    return response;
                } else if (coreResponseAndError != null){
                    // Stays empty when the error has no errorData, so callers receive "" rather
                    // than null as the third value of the error response.
                    String nextProcessToken = "";
                    UpdateUserBirthdayErrorData errorData = coreResponseAndError.getError().errorData;
                    if(errorData != null){
                        nextProcessToken = errorData.nextProcessToken;
                    }
                    // Example: an error with code c, message m and errorData holding token t gives
                    // CoreResponse.error(c, m, t); the same error without errorData gives
                    // CoreResponse.error(c, m, "").
                    return CoreResponse.error(coreResponseAndError.getError().code,coreResponseAndError.getError().message,nextProcessToken);
                }
                // Reached only for a null input, in which case the method returns null rather than
                // a response.
                return null;
            }
        }.asLiveData();
    }

    /**
     * 检查用户实名状态
     */
    public LiveData<CoreResponse<SettingCheckUserVerifyStatusBean.UserVerifyStatusResponse>> checkRealNameVerifyStatus(String secondaryToken){
        return new BaseApiResponse<SettingCheckUserVerifyStatusBean.UserVerifyStatusResponse>(){

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<SettingCheckUserVerifyStatusBean.UserVerifyStatusResponse>>> createCall() {
                // Only the token is sent; the verification status comes back in
                // UserVerifyStatusResponse.
                return mApi.checkRealNameVerifyStatus(new SettingCheckUserVerifyStatusBean.Request(secondaryToken));
            }
        }.asLiveData();
    }

    /**
     * 隐私协议相关操作
     */
    public LiveData<CoreResponse<String>> updatePrivacyAuthorizationStatusFromServer(String secondaryToken, int updateStatus){
        return new BaseApiResponse<String>(){

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<String>>> createCall() {
                // The int updateStatus is forwarded unchanged; this method does not check its
                // range.
                return mApi.updatePrivacyAuthorizationStatusFromServer(new SettingUpdatePrivacyAuthorizationStatusBean.Request(secondaryToken,updateStatus));
            }
        }.asLiveData();
    }

    /**
     * 修改用户的登录密码
     */
    public LiveData<CoreResponse<String>> updateUserLoginPassword(String secondaryToken, String newPasswd, String processToken, String screenPass) {
        return new BaseApiResponse<String>(){
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<String>>> createCall() {
                // processToken and screenPass are forwarded alongside the new password; none of
                // the four values is checked here.
                return mApi.updateUserLoginPassword(new SettingUpdateLoginPasswdBean.Request(secondaryToken,newPasswd,processToken,screenPass));
            }
        }.asLiveData();
    }

    /**
     * 用户提供旧登录密码修改登录密码
     */
    public LiveData<CoreResponse<String>> updateUserLoginPasswordByOldPwd(String secondaryToken, String currentPassword, String newPassword) {
        return new BaseApiResponse<String>(){

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<String>>> createCall() {
                // Both passwords are forwarded as given; nothing here checks them, for example
                // that they differ.
                return mApi.updateUserLoginPasswordByOldPwd(new SettingUpdateLoginPasswdByOldPwdBean.Request(secondaryToken,currentPassword,newPassword));
            }
        }.asLiveData();
    }
}
