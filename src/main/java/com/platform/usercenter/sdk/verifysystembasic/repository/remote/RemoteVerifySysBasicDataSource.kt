/*
 * Turns each VerifySysBasicApi endpoint into LiveData of CoreResponse by building an anonymous
 * BaseApiResponse or BaseApiResponseAndErrorData and returning its asLiveData(). In each one,
 * createCall is the only place mApi is called. The verify-config and verify-complete calls also
 * override parseCoreResponse, which turns the server's CoreResponseAndError into a plain
 * CoreResponse. In that CoreResponse, any error data is moved into a new Result. Apart from mApi,
 * the class holds no state, so each method call builds its own independent request pipeline.
 */
package com.platform.usercenter.sdk.verifysystembasic.repository.remote

import androidx.lifecycle.LiveData

import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError
import com.platform.usercenter.sdk.verifysystembasic.api.VerifySysBasicApi
import com.platform.usercenter.sdk.verifysystembasic.biometric.AuthenticateUtil
import com.platform.usercenter.sdk.verifysystembasic.data.CountriesInfoResult
import com.platform.usercenter.sdk.verifysystembasic.data.SupportCountriesResult
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetBusinessUrlProtocol
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetCaptchaHtml
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyCompleteBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyConfigBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyGetCountryBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyGetSupportCountryBean

/**
 * mApi is the only dependency, and every request in this class goes through it.
 */
class RemoteVerifySysBasicDataSource(val mApi : VerifySysBasicApi) {

    /**
     * Kotlin evaluates the AuthenticateUtil default arguments again on every call that omits them,
     * so they reflect the device state at call time. A caller that passes explicit values, null
     * included, overrides both that check and the default validateSdkVersion.
     */
    fun queryVerifyClientConfig(
        mk: String?,
        ms: String?,
        appId: String?,
        businessId: String?,
        deviceId: String?,
        ssoId: String?,
        userToken: String? = null,
        processToken: String? = null,
        captchaCode: String? = null,
        checkEnvStr: String? = null,
        isBiometricClear : Boolean? = AuthenticateUtil.isBiometricClear(),
        isLockScreenClear : Boolean? = AuthenticateUtil.isLockScreenClear(),
        validateSdkVersion : String? = "2.0.2"
    ): LiveData<CoreResponse<VerifyConfigBean.Result?>> {
        return object :
            BaseApiResponseAndErrorData<VerifyConfigBean.Result?, VerifyConfigBean.ErrorData?>() {
            override fun parseCoreResponse(response: CoreResponseAndError<VerifyConfigBean.Result?, VerifyConfigBean.ErrorData?>?): CoreResponse<VerifyConfigBean.Result?>? {
                // This flag is set to true on every parse, before the outcome is inspected, so
                // success, server error and HTTP error all leave it true.
                AuthenticateUtil.isNotChangedBiometric = true
                // response is null when the server fails, e.g. with 500 or 404
                return if (response != null && (response.isSuccess() || response.data != null)) {
                    // keep the server's success flag, success() alone would not carry a false one
                    val coreResponse =
                        CoreResponse.success<VerifyConfigBean.Result?>(response?.data)
                    coreResponse.setSuccess(response.isSuccess())
                    coreResponse
                } else if (response?.error != null) {
                    // Reached only when the response is not successful and its data is null. For
                    // example, isSuccess false, data null, error code present gives an error
                    // CoreResponse. The errorData travels inside a fresh Result, or the data is
                    // null when errorData is null. If data is non-null, the first branch wins and
                    // any error object is dropped.
                    CoreResponse.error(
                        response.error.code,
                        response.error.message,
                        if (response.error.errorData == null) null else VerifyConfigBean.Result().apply {
                            errorData = response.error.errorData
                        }
                    )
                } else {
                    // http error, handled by the base class
                    null
                }
            }

            override fun createCall(): LiveData<ApiResponse<CoreResponseAndError<VerifyConfigBean.Result?, VerifyConfigBean.ErrorData?>>> {
                // The Request arguments are positional, with ssoId placed before businessId,
                // unlike the method's parameter order. Any change to either order must keep them
                // aligned with the Request constructor.
                return mApi.queryVerifyClientConfig(
                    VerifyConfigBean.Request(
                        mk,
                        ms,
                        appId,
                        ssoId,
                        businessId,
                        deviceId,
                        userToken,
                        processToken,
                        captchaCode,
                        checkEnvStr,
                        isBiometricClear,
                        isLockScreenClear,
                        validateSdkVersion
                    )
                )
            }
        }.asLiveData()
    }

    /**
     * There is no parseCoreResponse override here, so the base class handles the CoreResponse as
     * is. An empty Request is built again each time createCall runs.
     */
    fun queryCountryInfo(): LiveData<CoreResponse<CountriesInfoResult?>> {
        return object : BaseApiResponse<CountriesInfoResult?>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponse<CountriesInfoResult?>>> {
                return mApi.queryCountryInfo(VerifyGetCountryBean.Request())
            }
        }.asLiveData()
    }

    fun querySupportCountriesList(): LiveData<CoreResponse<SupportCountriesResult?>> {
        // The request is built once, when this method is called, and createCall reuses that same
        // instance.
        val param = VerifyGetSupportCountryBean.Request()
        return object : BaseApiResponse<SupportCountriesResult?>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponse<SupportCountriesResult?>>> {
                return mApi.querySupportCountriesList(param)
            }
        }.asLiveData()
    }

    /**
     * Follows the same result and error mapping as queryVerifyClientConfig. It does not set the
     * biometric flag and sends no ssoId, biometric or lock-screen fields.
     */
    fun completeVerifyInfo(
        mk: String?,
        ms: String?,
        appId: String?,
        businessId: String?,
        deviceId: String?,
        userToken: String? = null,
        processToken: String? = null,
        captchaCode: String? = null,
        checkEnvStr: String? = null
    ): LiveData<CoreResponse<VerifyCompleteBean.Result?>> {
        return object :
            BaseApiResponseAndErrorData<VerifyCompleteBean.Result?, VerifyCompleteBean.ErrorData?>() {
            /**
             * A null response, or one with no data, no success and no error, ends in null, and the
             * base class then reports the HTTP failure.
             */
            override fun parseCoreResponse(response: CoreResponseAndError<VerifyCompleteBean.Result?, VerifyCompleteBean.ErrorData?>?): CoreResponse<VerifyCompleteBean.Result?>? {
                // response is null when the server fails, e.g. with 500 or 404
                return if (response != null && (response.isSuccess() || response.data != null)) {
                    // keep the server's success flag, success() alone would not carry a false one
                    val coreResponse =
                        CoreResponse.success<VerifyCompleteBean.Result?>(response?.data)
                    coreResponse.setSuccess(response.isSuccess())
                    coreResponse
                } else if (response?.error != null) {
                    CoreResponse.error(
                        response.error.code,
                        response.error.message,
                        if (response.error.errorData == null) null else VerifyCompleteBean.Result().apply {
                            errorData = response.error.errorData
                        }
                    )
                } else {
                    // http error, handled by the base class
                    null
                }
            }

            override fun createCall(): LiveData<ApiResponse<CoreResponseAndError<VerifyCompleteBean.Result?, VerifyCompleteBean.ErrorData?>>> {
                // Arguments are positional, so their order must match the
                // VerifyCompleteBean.Request constructor.
                return mApi.completeVerifyInfo(
                    VerifyCompleteBean.Request(
                        mk,
                        ms,
                        appId,
                        businessId,
                        deviceId,
                        userToken,
                        processToken,
                        captchaCode,
                        checkEnvStr
                    )
                )
            }
        }.asLiveData()
    }

    fun getCaptchaHtml(processToken: String): LiveData<CoreResponse<GetCaptchaHtml.Result?>> {
        // The processToken is captured into the request when this method is called, not when the
        // call runs.
        val param = GetCaptchaHtml.Request(processToken)
        return object : BaseApiResponse<GetCaptchaHtml.Result?>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponse<GetCaptchaHtml.Result?>>> {
                return mApi.getCaptchaHtml(param)
            }
        }.asLiveData()
    }

    fun queryChildAccountUrl(
        userToken: String,
        type: String
    ): LiveData<CoreResponse<GetBusinessUrlProtocol.GetUrlResult?>> {
        // The user token and type are packed into the request eagerly, and createCall only
        // forwards it.
        val param = GetBusinessUrlProtocol.GetUrlParam(
            userToken,
            type
        )
        // This is a plain BaseApiResponse, so server errors come back through the base class's
        // default CoreResponse handling, without an error-data mapping.
        return object : BaseApiResponse<GetBusinessUrlProtocol.GetUrlResult?>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponse<GetBusinessUrlProtocol.GetUrlResult?>>> {
                return mApi.queryChildAccountUrl(param)
            }
        }.asLiveData()

    }
}
