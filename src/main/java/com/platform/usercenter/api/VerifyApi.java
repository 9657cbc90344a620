/*
 * Declares the Retrofit calls that check an account before login or registration: the verify SDK
 * info, whether an account is registered, the traffic variants of that check, the user's birthday
 * and an SMS-up mobile. Four registration checks reply as CoreResponseAndError with
 * CaptchaErrorData. The other three return a plain CoreResponse.
 */
package com.platform.usercenter.api;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.data.CaptchaErrorData;
import com.platform.usercenter.data.CheckRegisterTrafficResponseBean;
import com.platform.usercenter.data.request.CheckBirthdayBean;
import com.platform.usercenter.data.request.CheckRegisterBean;
import com.platform.usercenter.data.request.CheckRegisterRequestBean;
import com.platform.usercenter.data.request.CheckSmsUpMobileBean;
import com.platform.usercenter.data.request.TrafficCheckRegisterBean;
import com.platform.usercenter.data.request.VerifySDKBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Account checks before a login or registration; a check that needs a captcha carries it in errorData.
 * Paths: POST /api/VerifyApi/&lt;method&gt; (the README's scheme).
 */
public interface VerifyApi {

    @POST("api/VerifyApi/getVerifyInfo")
    LiveData<ApiResponse<CoreResponse<VerifySDKBean.Response>>> getVerifyInfo(@Body VerifySDKBean.Request request);

    /**
     * checkRegister and checkRegisterStatus look alike but use different beans,
     * CheckRegisterRequestBean and CheckRegisterBean, each with its own RegisterStatus type.
     */
    @POST("api/VerifyApi/checkRegister")
    LiveData<ApiResponse<CoreResponseAndError<CheckRegisterRequestBean.RegisterStatus, CaptchaErrorData>>> checkRegister(@Body CheckRegisterRequestBean.Request request);

    @POST("api/VerifyApi/checkRegisterStatus")
    LiveData<ApiResponse<CoreResponseAndError<CheckRegisterBean.RegisterStatus, CaptchaErrorData>>> checkRegisterStatus(@Body CheckRegisterBean.Request request);

    /**
     * trafficCheckRegister and trafficThirdCheckRegister take the same TrafficCheckRegisterBean
     * and return the same CheckRegisterTrafficResponseBean; only the path tells them apart.
     */
    @POST("api/VerifyApi/trafficCheckRegister")
    LiveData<ApiResponse<CoreResponseAndError<CheckRegisterTrafficResponseBean, CaptchaErrorData>>> trafficCheckRegister(@Body TrafficCheckRegisterBean request);

    @POST("api/VerifyApi/trafficThirdCheckRegister")
    LiveData<ApiResponse<CoreResponseAndError<CheckRegisterTrafficResponseBean, CaptchaErrorData>>> trafficThirdCheckRegister(@Body TrafficCheckRegisterBean request);

    @POST("api/VerifyApi/checkUserBirthday")
    LiveData<ApiResponse<CoreResponse<CheckBirthdayBean.CheckBirthdayResult>>> checkUserBirthday(@Body CheckBirthdayBean.Request request);

    /**
     * Returns a plain envelope, so a failed check here brings no captcha data.
     */
    @POST("api/VerifyApi/checkSmsUpMobile")
    LiveData<ApiResponse<CoreResponse<CheckSmsUpMobileBean.CheckSmsUpMobileResult>>> checkSmsUpMobile(@Body CheckSmsUpMobileBean.Request request);
}
