/*
 * Declares Retrofit POST endpoints for the basic verification services. Each method sends its
 * request object as the JSON body through the configured converter. Each returns a LiveData that
 * emits an ApiResponse wrapping the server payload. Retrofit can only build these return types if
 * a call adapter factory that produces LiveData is registered.
 */
package com.platform.usercenter.sdk.verifysystembasic.api

import androidx.lifecycle.LiveData

import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError
import com.platform.usercenter.sdk.verifysystembasic.data.CountriesInfoResult
import com.platform.usercenter.sdk.verifysystembasic.data.SupportCountriesResult
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetBusinessUrlProtocol
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetCaptchaHtml
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyCompleteBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyConfigBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyGetCountryBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyGetSupportCountryBean

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The paths have no leading slash, so they resolve relative to the Retrofit instance's base URL.
 */
interface VerifySysBasicApi {

    /**
     * This endpoint and completeVerifyInfo use CoreResponseAndError, so a failed response can
     * carry typed ErrorData next to the nullable result. The other endpoints use CoreResponse,
     * which holds only a result.
     */
    @POST("api/VerifySysBasicApi/queryVerifyClientConfig")
    fun queryVerifyClientConfig(
        @Body request: VerifyConfigBean.Request
    ): LiveData<ApiResponse<CoreResponseAndError<VerifyConfigBean.Result?, VerifyConfigBean.ErrorData?>>>

    @POST("api/VerifySysBasicApi/getCaptchaHtml")
    fun getCaptchaHtml(
        @Body request: GetCaptchaHtml.Request
    ): LiveData<ApiResponse<CoreResponse<GetCaptchaHtml.Result?>>>

    @POST("api/VerifySysBasicApi/queryCountryInfo")
    fun queryCountryInfo(
        @Body request: VerifyGetCountryBean.Request
    ): LiveData<ApiResponse<CoreResponse<CountriesInfoResult?>>>

    @POST("api/VerifySysBasicApi/querySupportCountriesList")
    fun querySupportCountriesList(
        @Body request: VerifyGetSupportCountryBean.Request
    ): LiveData<ApiResponse<CoreResponse<SupportCountriesResult?>>>

    @POST("api/VerifySysBasicApi/completeVerifyInfo")
    fun completeVerifyInfo(
        @Body request: VerifyCompleteBean.Request
    ): LiveData<ApiResponse<CoreResponseAndError<VerifyCompleteBean.Result?, VerifyCompleteBean.ErrorData?>>>

    /**
     * This body parameter is a GetUrlParam rather than a Request type, and the result is a
     * GetUrlResult.
     */
    @POST("api/VerifySysBasicApi/queryChildAccountUrl")
    fun queryChildAccountUrl(
        @Body param: GetBusinessUrlProtocol.GetUrlParam
    ): LiveData<ApiResponse<CoreResponse<GetBusinessUrlProtocol.GetUrlResult?>>>
}
