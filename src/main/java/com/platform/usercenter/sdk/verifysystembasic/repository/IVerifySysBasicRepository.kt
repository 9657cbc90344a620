/*
 * Declares the verify system's server calls. Each call returns a LiveData that delivers a Resource
 * wrapping a nullable result, so callers observe the answer instead of receiving it directly.
 */
package com.platform.usercenter.sdk.verifysystembasic.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.sdk.verifysystembasic.data.CountriesInfoResult
import com.platform.usercenter.sdk.verifysystembasic.data.SupportCountriesResult
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetBusinessUrlProtocol
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetCaptchaHtml
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyCompleteBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyConfigBean

/** The verify system's server calls, as resources. */
interface IVerifySysBasicRepository {
    fun queryChildAccountUrl(userToken: String, type: String): LiveData<Resource<GetBusinessUrlProtocol.GetUrlResult?>>
    fun queryCountryInfo(): LiveData<Resource<CountriesInfoResult?>>
    fun querySupportCountriesList(): LiveData<Resource<SupportCountriesResult?>>
    /**
     * Its parameters follow VerifyConfigBean.Request, which also carries isBiometricClear,
     * isLockScreenClear and validateSdkVersion.
     */
    fun queryVerifyClientConfig(
        mk: String?, ms: String?, appId: String?, businessId: String?, deviceId: String?, ssoId: String?,
        userToken: String?, processToken: String?, captchaCode: String?, checkEnvStr: String?
    ): LiveData<Resource<VerifyConfigBean.Result?>>
    /**
     * Takes the same fields as VerifyCompleteBean.Request, which has no ssoId.
     */
    fun completeVerifyInfo(
        mk: String?, ms: String?, appId: String?, businessId: String?, deviceId: String?,
        userToken: String?, processToken: String?, captchaCode: String?, checkEnvStr: String?
    ): LiveData<Resource<VerifyCompleteBean.Result?>>
    /**
     * The result holds the captcha page and a nextProcessToken.
     */
    fun getCaptchaHtml(processToken: String): LiveData<Resource<GetCaptchaHtml.Result?>>
}
