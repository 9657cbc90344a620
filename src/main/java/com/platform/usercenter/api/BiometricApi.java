/*
 * Retrofit service for the biometric calls. Each method POSTs its request object as the body to a
 * path relative to the client's base URL and returns a LiveData of ApiResponse. Only
 * biometricLogin wraps its answer in CoreResponseAndError, which pairs the UserInfo result with a
 * SecondRedirectUrlErrorData payload. The other methods answer a plain CoreResponse.
 */
package com.platform.usercenter.api;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.data.SecondRedirectUrlErrorData;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.BiometricBatchQueryBind;
import com.platform.usercenter.data.request.BiometricBind;
import com.platform.usercenter.data.request.BiometricCheckBind;
import com.platform.usercenter.data.request.BiometricLogin;
import com.platform.usercenter.data.request.BiometricUnBind;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The biometric bind of an account and the login by it.
 * Paths: POST /api/BiometricApi/&lt;method&gt; (the README's scheme).
 */
public interface BiometricApi {

    @POST("api/BiometricApi/checkBindStatus")
    LiveData<ApiResponse<CoreResponse<BiometricCheckBind.Response>>> checkBindStatus(@Body BiometricCheckBind.Request request);

    /**
     * Unlike checkBindStatus, this answers a ResponseList, so several bind states come back from
     * one request.
     */
    @POST("api/BiometricApi/batchQueryBindStatus")
    LiveData<ApiResponse<CoreResponse<BiometricBatchQueryBind.ResponseList>>> batchQueryBindStatus(@Body BiometricBatchQueryBind.Request request);

    /**
     * On success the result is the signed-in UserInfo, as with the LoginApi logins.
     */
    @POST("api/BiometricApi/biometricLogin")
    LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>> biometricLogin(@Body BiometricLogin.Request request);

    @POST("api/BiometricApi/biometricUnBind")
    LiveData<ApiResponse<CoreResponse<BiometricUnBind.Response>>> biometricUnBind(@Body BiometricUnBind.Request request);

    /**
     * Bind and unbind each answer their own Response bean.
     */
    @POST("api/BiometricApi/biometricBind")
    LiveData<ApiResponse<CoreResponse<BiometricBind.Response>>> biometricBind(@Body BiometricBind.Request request);
}
