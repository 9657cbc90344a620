package com.platform.usercenter.api;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.CheckBindScreenPassBean;
import com.platform.usercenter.data.request.BindScreenPassParam;
import com.platform.usercenter.data.request.CheckBindScreenPassParam;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The screen pass of the signed-in account (requests carry its secondary token).
 * Paths: POST /api/CheckBindScreenApi/&lt;method&gt; (the README's scheme).
 */
public interface CheckBindScreenApi {

    @POST("api/CheckBindScreenApi/bindScreenPass")
    LiveData<ApiResponse<CoreResponse<Boolean>>> bindScreenPass(@Body BindScreenPassParam request);

    @POST("api/CheckBindScreenApi/checkBindScreenPass")
    LiveData<ApiResponse<CoreResponse<CheckBindScreenPassBean>>> checkBindScreenPass(@Body CheckBindScreenPassParam request);
}
