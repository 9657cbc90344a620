package com.platform.usercenter.api;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.request.CloudParam;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The privacy authorization status of the signed-in account (the request carries its secondary token).
 * Paths: POST /api/UpdatePrivacyAuthorizationStatusApi/&lt;method&gt; (the README's scheme).
 */
public interface UpdatePrivacyAuthorizationStatusApi {

    @POST("api/UpdatePrivacyAuthorizationStatusApi/updateStatus")
    LiveData<ApiResponse<CoreResponse<Boolean>>> updateStatus(@Body CloudParam param);
}
