/*
 * Declares the Retrofit calls for logging in through a third-party account: binding it to an
 * account, sending and checking a login code, setting a password while logging in, and a
 * traffic-bind step. Four of the five replies are CoreResponseAndError, whose failed reply carries
 * a typed payload, so BaseApiResponseAndErrorData can turn them into a plain envelope. Only
 * sendLoginCode returns a plain CoreResponse.
 */
package com.platform.usercenter.api;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.data.LoginResult;
import com.platform.usercenter.data.SendCodeResponse;
import com.platform.usercenter.data.ThirdErrorData;
import com.platform.usercenter.data.TrafficThirdBindResponse;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.ThirdAccountBindLoginParam;
import com.platform.usercenter.data.request.ThirdAccountErrorData;
import com.platform.usercenter.data.request.ThirdCheckLoginCodeParam;
import com.platform.usercenter.data.request.ThirdCheckLoginCodeResponse;
import com.platform.usercenter.data.request.ThirdSendCodeLoginParam;
import com.platform.usercenter.data.request.TrafficThirdBindLoginBean;
import com.platform.usercenter.third.bean.request.SetPwdAndLoginParam;
import com.platform.usercenter.third.bean.response.SetPwdAndLoginResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Binding a third-party login to an account and logging in by it.
 * Paths: POST /api/ThirdAccountApi/&lt;method&gt; (the README's scheme).
 */
public interface ThirdAccountApi {

    /**
     * A successful bind returns the account's UserInfo. A failed one carries
     * ThirdAccountErrorData, which is a different error type from the ThirdErrorData of
     * checkLoginCode and trafficThirdBind.
     */
    @POST("api/ThirdAccountApi/bindLogin")
    LiveData<ApiResponse<CoreResponseAndError<UserInfo, ThirdAccountErrorData>>> bindLogin(@Body ThirdAccountBindLoginParam param);

    @POST("api/ThirdAccountApi/checkLoginCode")
    LiveData<ApiResponse<CoreResponseAndError<ThirdCheckLoginCodeResponse.Data, ThirdErrorData>>> checkLoginCode(@Body ThirdCheckLoginCodeParam param);

    @POST("api/ThirdAccountApi/sendLoginCode")
    LiveData<ApiResponse<CoreResponse<SendCodeResponse.Data>>> sendLoginCode(@Body ThirdSendCodeLoginParam param);

    /**
     * The failed reply of this call carries SetPwdAndLoginResponse.ResponseData rather than an
     * error bean.
     */
    @POST("api/ThirdAccountApi/setPwdAndLogin")
    LiveData<ApiResponse<CoreResponseAndError<LoginResult, SetPwdAndLoginResponse.ResponseData>>> setPwdAndLogin(@Body SetPwdAndLoginParam param);

    @POST("api/ThirdAccountApi/trafficThirdBind")
    LiveData<ApiResponse<CoreResponseAndError<TrafficThirdBindResponse, ThirdErrorData>>> trafficThirdBind(@Body TrafficThirdBindLoginBean param);
}
