/*
 * Retrofit service for the server's configuration queries. All paths are relative, so Retrofit
 * resolves them against the base URL. A leading slash would drop any path in that URL. Most
 * methods return a LiveData of ApiResponse. The last two return a plain Retrofit Call, which does
 * nothing until the caller runs execute on a background thread or enqueue with a callback.
 */
package com.platform.usercenter.api;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.ComponentConfigData;
import com.platform.usercenter.data.GetUrlResultBean;
import com.platform.usercenter.data.PhoneOrSmsUpBean;
import com.platform.usercenter.data.RegisterConfigBean;
import com.platform.usercenter.data.request.BaseAcParam;
import com.platform.usercenter.data.request.FetchUserPhoneBean;
import com.platform.usercenter.data.request.GetOtpTypeBean;
import com.platform.usercenter.data.request.GetSupportCountrieInfosBean;
import com.platform.usercenter.data.request.GetUrlParam;
import com.platform.usercenter.data.request.QueryConfigBean;
import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The account server's settings: countries, OTP types, register configuration, business pages.
 * Paths: POST /api/ConfigApi/&lt;method&gt; (the README's scheme).
 */
public interface ConfigApi {

    /**
     * Answers the SupportCountrieInfosResult nested in the request's bean.
     */
    @POST("api/ConfigApi/getSupportCountriesInfos")
    LiveData<ApiResponse<CoreResponse<GetSupportCountrieInfosBean.SupportCountrieInfosResult>>> getSupportCountriesInfos(@Body GetSupportCountrieInfosBean.Request request);

    /**
     * The result is the phone number itself as a String inside CoreResponse.
     */
    @POST("api/ConfigApi/fetchUserPhoneNumber")
    LiveData<ApiResponse<CoreResponse<String>>> fetchUserPhoneNumber(@Body FetchUserPhoneBean request);

    /**
     * Request and response are both nested in PhoneOrSmsUpBean.
     */
    @POST("api/ConfigApi/phoneOrSmsUp")
    LiveData<ApiResponse<CoreResponse<PhoneOrSmsUpBean.Response>>> phoneOrSmsUp(@Body PhoneOrSmsUpBean.Request request);

    @POST("api/ConfigApi/getOtpType")
    LiveData<ApiResponse<CoreResponse<GetOtpTypeBean.Result>>> getOtpType(@Body GetOtpTypeBean.Request request);

    /**
     * Takes a GetUrlParam and answers a GetUrlResultBean.
     */
    @POST("api/ConfigApi/queryBusinessUrl")
    LiveData<ApiResponse<CoreResponse<GetUrlResultBean>>> queryBusinessUrl(@Body GetUrlParam request);

    /**
     * Request and response are both nested in ComponentConfigData.
     */
    @POST("api/ConfigApi/queryComponentConfig")
    LiveData<ApiResponse<CoreResponse<ComponentConfigData.Response>>> queryComponentConfig(@Body ComponentConfigData.Request request);

    /**
     * Returns a Call, not LiveData, so it can run synchronously. The body is a BaseAcParam rather
     * than a method-specific request bean.
     */
    @POST("api/ConfigApi/queryRegisterConfigurations")
    Call<CoreResponse<RegisterConfigBean>> queryRegisterConfigurations(@Body BaseAcParam request);

    /** The config center's configuration of a type, as text (a map config is a JSON object). */
    @POST("api/ConfigApi/queryConfig")
    Call<CoreResponse<String>> queryConfig(@Body QueryConfigBean.Request request);
}
