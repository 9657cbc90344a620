/*
 * Declares the Retrofit calls of the one-key login: querying the operator, checking a random code
 * and a mobile number, and the full and half login. Every reply is a CoreResponseAndError whose
 * data and error are left as raw JsonElement trees, so the caller picks out the fields it needs.
 */
package com.platform.usercenter.api;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonElement;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.data.request.OneKeyCheckMobileBean;
import com.platform.usercenter.data.request.OneKeyCheckRandCodeBean;
import com.platform.usercenter.data.request.OneKeyLoginBean;
import com.platform.usercenter.data.request.OnkeyQueryOperatorInfoBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The one-key (upward SMS) login of UpwardProvider; its data goes on as JSON.
 * Paths: POST /api/UpwardApi/&lt;method&gt; (the README's scheme).
 */
public interface UpwardApi {

    @POST("api/UpwardApi/queryOperatorInfo")
    LiveData<ApiResponse<CoreResponseAndError<JsonElement, JsonElement>>> queryOperatorInfo(@Body OnkeyQueryOperatorInfoBean.Request request);

    @POST("api/UpwardApi/checkRandCode")
    LiveData<ApiResponse<CoreResponseAndError<JsonElement, JsonElement>>> checkRandCode(@Body OneKeyCheckRandCodeBean.Request request);

    @POST("api/UpwardApi/checkMobile")
    LiveData<ApiResponse<CoreResponseAndError<JsonElement, JsonElement>>> checkMobile(@Body OneKeyCheckMobileBean.Request request);

    /**
     * The full and half login take different request types of OneKeyLoginBean, Request and
     * HalfRequest, but both reply in the same untyped form.
     */
    @POST("api/UpwardApi/oneKeyLogin")
    LiveData<ApiResponse<CoreResponseAndError<JsonElement, JsonElement>>> oneKeyLogin(@Body OneKeyLoginBean.Request request);

    @POST("api/UpwardApi/halfOneKeyLogin")
    LiveData<ApiResponse<CoreResponseAndError<JsonElement, JsonElement>>> halfOneKeyLogin(@Body OneKeyLoginBean.HalfRequest request);
}
