/*
 * Retrofit service for the login calls. Each method POSTs its bean to a relative path and returns
 * a LiveData of ApiResponse wrapping a CoreResponseAndError. The first type argument is the
 * success result, and the second is the error payload a failure carries. Six of the seven methods
 * use SecondRedirectUrlErrorData as the error payload. sendVerifyCodeLogin instead uses
 * FreezeErrorData.
 */
package com.platform.usercenter.api;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.data.FreezeErrorData;
import com.platform.usercenter.data.SecondRedirectUrlErrorData;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.LoginSmsUpBean;
import com.platform.usercenter.data.request.SendVerifyCodeLoginBean;
import com.platform.usercenter.data.request.SetPasswordAndLoginBean;
import com.platform.usercenter.data.request.TrafficLoginBean;
import com.platform.usercenter.data.request.ValidatePasswordAndLoginBean;
import com.platform.usercenter.data.request.VerifyLoginPasswordBean;
import com.platform.usercenter.data.request.VerifyLoginValidateCodeBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Logins on the account server; a failed login carries its next step or freeze details in errorData.
 * Paths: POST /api/LoginApi/&lt;method&gt; (the README's scheme).
 */
public interface LoginApi {

    /**
     * The success result here is LoginSmsUpBean.Result, not UserInfo, even though the path also
     * registers.
     */
    @POST("api/LoginApi/registerAndLoginWithSmsUp")
    LiveData<ApiResponse<CoreResponseAndError<LoginSmsUpBean.Result, SecondRedirectUrlErrorData>>> registerAndLoginWithSmsUp(@Body LoginSmsUpBean.Request request);

    /**
     * Only this login call reports its failure with FreezeErrorData, so its callers read a
     * different error shape.
     */
    @POST("api/LoginApi/sendVerifyCodeLogin")
    LiveData<ApiResponse<CoreResponseAndError<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult, FreezeErrorData>>> sendVerifyCodeLogin(@Body SendVerifyCodeLoginBean.Request request);

    @POST("api/LoginApi/setPasswordAndLogin")
    LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>> setPasswordAndLogin(@Body SetPasswordAndLoginBean.Request request);

    /**
     * Takes TrafficLoginBean itself rather than a nested Request class.
     */
    @POST("api/LoginApi/trafficLogin")
    LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>> trafficLogin(@Body TrafficLoginBean request);

    @POST("api/LoginApi/validatePasswordAndLogin")
    LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>> validatePasswordAndLogin(@Body ValidatePasswordAndLoginBean.Request request);

    @POST("api/LoginApi/verifyLoginPassword")
    LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>> verifyLoginPassword(@Body VerifyLoginPasswordBean.Request request);

    /**
     * The last of the five calls that answer UserInfo on success.
     */
    @POST("api/LoginApi/verifyLoginValidateCode")
    LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>> verifyLoginValidateCode(@Body VerifyLoginValidateCodeBean.Request request);
}
