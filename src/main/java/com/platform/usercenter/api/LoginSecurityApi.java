package com.platform.usercenter.api;

import androidx.lifecycle.LiveData;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.ServiceGroup;
import com.platform.usercenter.data.request.ServiceList;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The signed-in account's service (security and login) list.
 * Paths: POST /api/LoginSecurityApi/&lt;method&gt; (the README's scheme).
 */
public interface LoginSecurityApi {

    @POST("api/LoginSecurityApi/querySecurityList")
    LiveData<ApiResponse<CoreResponse<ServiceGroup>>> querySecurityList(@Body ServiceList.Request request);
}
