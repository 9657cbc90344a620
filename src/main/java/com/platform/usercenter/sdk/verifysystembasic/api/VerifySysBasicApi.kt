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

import network.BodyParam
import network.PostPath

/**
 * Every call posts its request as the body and returns LiveData, so the response reaches observers
 * rather than the caller's return value.
 */
interface VerifySysBasicApi {

    /**
     * Result is non-null here, with a typed ErrorData beside it for failure details.
     */
    @PostPath("api/v2/business/authentication/auth")
    fun queryVerifyClientConfig(
        @BodyParam request: VerifyConfigBean.Request
    ): LiveData<ApiResponse<CoreResponseAndError<VerifyConfigBean.Result, VerifyConfigBean.ErrorData>>>

    @PostPath("api/captcha/getCaptchaHtml")
    fun getCaptchaHtml(
        @BodyParam request: GetCaptchaHtml.Request
    ): LiveData<ApiResponse<CoreResponse<GetCaptchaHtml.Result?>>>

    @PostPath("country/country-calling-codes")
    fun queryCountryInfo(
        @BodyParam request: VerifyGetCountryBean.Request
    ): LiveData<ApiResponse<CoreResponse<CountriesInfoResult?>>>

    @PostPath("country/country-list")
    fun querySupportCountriesList(
        @BodyParam request: VerifyGetSupportCountryBean.Request
    ): LiveData<ApiResponse<CoreResponse<SupportCountriesResult?>>>

    /**
     * Unlike the config call, both Result and ErrorData are nullable, so observers must handle
     * either one missing.
     */
    @PostPath("api/v2/business/complete-info/auth")
    fun completeVerifyInfo(
        @BodyParam request: VerifyCompleteBean.Request
    ): LiveData<ApiResponse<CoreResponseAndError<VerifyCompleteBean.Result?, VerifyCompleteBean.ErrorData?>>>

    /**
     * Result is declared non-null here, unlike the captcha and country calls.
     */
    @PostPath("api/childAccount/get-business-url")
    fun queryChildAccountUrl(
        @BodyParam param: GetBusinessUrlProtocol.GetUrlParam
    ): LiveData<ApiResponse<CoreResponse<GetBusinessUrlProtocol.GetUrlResult>>>
}
