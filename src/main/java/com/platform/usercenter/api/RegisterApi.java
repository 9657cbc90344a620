/*
 * Retrofit service for the register calls. Each method POSTs its bean to a path relative to the
 * base URL and returns a LiveData of ApiResponse. The wrapper tells the caller what a failure
 * holds. Calls typed with CoreResponseAndError deliver an error payload on failure. Calls typed
 * with plain CoreResponse deliver only the result. Callers therefore read errors differently per
 * method. Changing a wrapper type changes what every observer of that LiveData receives.
 */
package com.platform.usercenter.api;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.ac.config.param.BaseParam;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.data.CheckRegisterCodeData;
import com.platform.usercenter.data.CheckRegisterResponse;
import com.platform.usercenter.data.FreePwdResponse;
import com.platform.usercenter.data.SecondRedirectUrlErrorData;
import com.platform.usercenter.data.SendCodeResponse;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.CheckCodeBindParam;
import com.platform.usercenter.data.request.CheckRegisterParam;
import com.platform.usercenter.data.request.NormalBirthdayRegisterAndLogin;
import com.platform.usercenter.data.request.OneKeyRegisterAndLogin;
import com.platform.usercenter.data.request.RegisterAndLoginBean;
import com.platform.usercenter.data.request.RegisterGetUnbindAccountBean;
import com.platform.usercenter.data.request.RegisterSaveAndCreateUserBean;
import com.platform.usercenter.data.request.RegisterSendValidateCodeBean;
import com.platform.usercenter.data.request.RegisterSendVerifyCodeBean;
import com.platform.usercenter.data.request.RegisterSetPasswordAndLoginOldBean;
import com.platform.usercenter.data.request.RegisterVerifyValidateCodeBean;
import com.platform.usercenter.data.request.SendCodeRegisterParam;
import com.platform.usercenter.data.request.SendRegisterVerifyCodeBean;
import com.platform.usercenter.data.request.SetPwd;
import com.platform.usercenter.data.request.SkipSetPwd;
import com.platform.usercenter.data.request.VerifyRegisterVerifyCodeBean;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Registering an account: the register code of a process, the register itself (which logs the new
 * account in, answering a UserInfo as a login does) and the password set after it.
 * Paths: POST /api/RegisterApi/&lt;method&gt; (the README's scheme).
 */
public interface RegisterApi {

    /**
     * Sends the SMS code for the register flow. The result type is RegisterSendVerifyCodeResult.
     */
    @POST("api/RegisterApi/sendVerifyCode4RegisterSms")
    LiveData<ApiResponse<CoreResponse<RegisterSendVerifyCodeBean.RegisterSendVerifyCodeResult>>> sendVerifyCode4RegisterSms(@Body RegisterSendValidateCodeBean.Request request);

    /**
     * The check of that code. Its failure carries SecondRedirectUrlErrorData, like the login
     * calls.
     */
    @POST("api/RegisterApi/verifyVerifyCode4RegisterSms")
    LiveData<ApiResponse<CoreResponseAndError<RegisterVerifyValidateCodeBean.Result, SecondRedirectUrlErrorData>>> verifyVerifyCode4RegisterSms(@Body RegisterVerifyValidateCodeBean.Request request);

    /**
     * A second send and verify pair, for the flow using SendRegisterVerifyCodeBean and
     * VerifyRegisterVerifyCodeBean. Neither call carries an error payload.
     */
    @POST("api/RegisterApi/sendRegisterVerifyCode")
    LiveData<ApiResponse<CoreResponse<SendRegisterVerifyCodeBean.SendRegisterVerifyCodeResult>>> sendRegisterVerifyCode(@Body SendRegisterVerifyCodeBean.Request request);

    @POST("api/RegisterApi/verifyRegisterVerifyCode")
    LiveData<ApiResponse<CoreResponse<VerifyRegisterVerifyCodeBean.VerifyRegisterVerifyCodeResult>>> verifyRegisterVerifyCode(@Body VerifyRegisterVerifyCodeBean.Request request);

    /**
     * The result lists the data of RegisterGetUnbindAccountResult. A failure comes back as a plain
     * CoreResponse.
     */
    @POST("api/RegisterApi/unbindAccount")
    LiveData<ApiResponse<CoreResponse<RegisterGetUnbindAccountBean.RegisterGetUnbindAccountResult>>> unbindAccount(@Body RegisterGetUnbindAccountBean.Request request);

    /**
     * Answers UserInfo on success. Failures carry RegisterAndLoginBean.ErrorData rather than
     * SecondRedirectUrlErrorData.
     */
    @POST("api/RegisterApi/registerAndLogin")
    LiveData<ApiResponse<CoreResponseAndError<UserInfo, RegisterAndLoginBean.ErrorData>>> registerAndLogin(@Body RegisterAndLoginBean.Request request);

    /**
     * Its failure payload is RegisterSetPasswordAndLoginOldBean.RegisterErrorData, a type of its
     * own.
     */
    @POST("api/RegisterApi/registerSetPasswordAndLogin")
    LiveData<ApiResponse<CoreResponseAndError<UserInfo, RegisterSetPasswordAndLoginOldBean.RegisterErrorData>>> registerSetPasswordAndLogin(@Body RegisterSetPasswordAndLoginOldBean.Request request);

    /**
     * Also answers UserInfo, but with a plain CoreResponse, so a failure brings no error payload.
     */
    @POST("api/RegisterApi/registerSaveAndCreateUser")
    LiveData<ApiResponse<CoreResponse<UserInfo>>> registerSaveAndCreateUser(@Body RegisterSaveAndCreateUserBean.Request request);

    /**
     * Both birthday registers answer a FreePwdResponse instead of UserInfo.
     */
    @POST("api/RegisterApi/onekeyRegisterAndLoginForBirthday")
    LiveData<ApiResponse<CoreResponse<FreePwdResponse>>> onekeyRegisterAndLoginForBirthday(@Body OneKeyRegisterAndLogin.Request request);

    @POST("api/RegisterApi/registerAndLoginForBirthday")
    LiveData<ApiResponse<CoreResponse<FreePwdResponse>>> registerAndLoginForBirthday(@Body NormalBirthdayRegisterAndLogin.Request request);

    /**
     * setPwd and skipSetPwd answer only a Boolean inside CoreResponse.
     */
    @POST("api/RegisterApi/setPwd")
    LiveData<ApiResponse<CoreResponse<Boolean>>> setPwd(@Body SetPwd request);

    @POST("api/RegisterApi/skipSetPwd")
    LiveData<ApiResponse<CoreResponse<Boolean>>> skipSetPwd(@Body SkipSetPwd request);

    /**
     * This and the next two calls serve the third-party register. Only thirdCheckRegister carries
     * an error payload.
     */
    @POST("api/RegisterApi/checkThirdRegisterCode")
    LiveData<ApiResponse<CoreResponse<CheckRegisterCodeData>>> checkThirdRegisterCode(@Body CheckCodeBindParam request);

    @POST("api/RegisterApi/sendThirdRegisterCode")
    LiveData<ApiResponse<CoreResponse<SendCodeResponse.Data>>> sendThirdRegisterCode(@Body SendCodeRegisterParam request);

    /**
     * A failure brings CheckRegisterResponse.ErrorData alongside the usual code.
     */
    @POST("api/RegisterApi/thirdCheckRegister")
    LiveData<ApiResponse<CoreResponseAndError<CheckRegisterResponse.Data, CheckRegisterResponse.ErrorData>>> thirdCheckRegister(@Body CheckRegisterParam request);

    /**
     * The body is the shared BaseParam from the config package. The answer is an ArrayList of
     * country codes as strings.
     */
    @POST("api/RegisterApi/getSupportVoiceCountryCode")
    LiveData<ApiResponse<CoreResponse<ArrayList<String>>>> getSupportVoiceCountryCode(@Body BaseParam request);
}
