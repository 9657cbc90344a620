package com.platform.usercenter.api;

import androidx.lifecycle.LiveData;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.request.RedDotTreeBean;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The red dots of the settings' entries for the signed-in account.
 * Paths: POST /api/RedDotApi/&lt;method&gt; (the README's scheme).
 */
public interface RedDotApi {

    @POST("api/RedDotApi/getRedDotTree")
    LiveData<ApiResponse<CoreResponse<RedDotTreeBean.Response>>> getRedDotTree(@Body RedDotTreeBean.Request request);
}
