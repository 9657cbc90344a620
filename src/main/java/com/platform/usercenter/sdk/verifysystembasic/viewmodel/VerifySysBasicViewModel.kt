/*
 * Exposes verification network calls to the UI as LiveData of Resource. Each query method calls
 * the repository for a LiveData and hands it to ProtocolHelper.runIfNotRunning under a fixed
 * string key. gatherInfo is different: it returns a ComputableLiveData that collects device
 * information locally and caps its size.
 */
package com.platform.usercenter.sdk.verifysystembasic.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import infogather.InfoGatherer
import com.platform.usercenter.BaseApp
import com.platform.usercenter.basic.core.mvvm.ComputableLiveData
import com.platform.usercenter.basic.core.mvvm.ProtocolHelper
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.sdk.verifysystembasic.data.CountriesInfoResult
import com.platform.usercenter.sdk.verifysystembasic.data.SupportCountriesResult
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetBusinessUrlProtocol
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetCaptchaHtml
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyCompleteBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyConfigBean
import com.platform.usercenter.sdk.verifysystembasic.repository.IVerifySysBasicRepository

class VerifySysBasicViewModel(private var mRepository: IVerifySysBasicRepository,
                              private var mProtocolHelper: ProtocolHelper) : ViewModel() {

    /**
     * query business config
     *
     * @return target
     */
    fun queryVerifyClientConfig(mspKey: String?,
                                mspSecret: String?,
                                appId: String?,
                                businessId: String?,
                                deviceId: String?,
                                ssoId: String?,
                                userToken: String?,
                                processToken: String?,
                                captchaCode: String?,
                                checkEnvStr: String?,
                                validateSdkVersion:String
    ): LiveData<Resource<VerifyConfigBean.Result>> {
        // The repository LiveData is built as an argument before runIfNotRunning is called. So the
        // repository method is invoked on every call, whatever the helper then does with the key.
        return mProtocolHelper.runIfNotRunning("queryVerifyClientConfig", mRepository.queryVerifyClientConfig(mspKey,
                mspSecret, appId, businessId, deviceId, ssoId, userToken, processToken, captchaCode, checkEnvStr))
    }

    fun completeVerifyInfo(mspKey: String?,
                           mspSecret: String?,
                           appId: String?,
                           businessId: String?,
                           deviceId: String?,
                           userToken: String?,
                           processToken: String?,
                           captchaCode: String?,
                           checkEnvStr: String?): LiveData<Resource<VerifyCompleteBean.Result>> {
        // Unlike the config query, this call takes no ssoId. The remaining arguments are forwarded
        // in the same order.
        return mProtocolHelper.runIfNotRunning("completeVerifyInfo", mRepository.completeVerifyInfo(mspKey,
                mspSecret, appId, businessId, deviceId, userToken, processToken, captchaCode, checkEnvStr))
    }

    /**
     * Same pattern as the other calls, with processToken as the only input.
     */
    fun getCaptchaHtml(processToken: String): LiveData<Resource<GetCaptchaHtml.Result>> {
        return mProtocolHelper.runIfNotRunning("getCaptchaHtml", mRepository.getCaptchaHtml(processToken))
    }

    /**
     * userToken and type are forwarded unchanged under the "queryChildAccountUrl" key.
     */
    fun queryChildAccountUrl(userToken: String, type: String):
            LiveData<Resource<GetBusinessUrlProtocol.GetUrlResult>> {
        return mProtocolHelper.runIfNotRunning("queryChildAccountUrl",
                mRepository.queryChildAccountUrl(userToken, type))
    }

    /**
     * Takes no arguments, so every call uses the same repository request under one key.
     */
    fun querySupportCountriesList(): LiveData<Resource<SupportCountriesResult>> {
        return mProtocolHelper.runIfNotRunning("querySupportCountriesList",
                mRepository.querySupportCountriesList())
    }

    fun gatherInfo(): ComputableLiveData<String?> {
        return object : ComputableLiveData<String?>() {

            override fun compute(): String? {
                // Gathers data using the application-wide BaseApp.mContext rather than any screen
                // context.
                val content = InfoGatherer.gather(BaseApp.mContext)
                // The size is counted in UTF-8 bytes, the Kotlin default for toByteArray. A null
                // result counts as zero bytes.
                val contentByteSize = content?.toByteArray()?.size ?: 0
                // The limit is 1,048,576 bytes. A 2 MB result or a null result becomes "", while
                // smaller content is returned unchanged.
                return if (contentByteSize > 1024 * 1024 || content == null) {
                    ""
                } else {
                    content
                }
            }
        }
    }

    /**
     * Same runIfNotRunning pattern as the other queries, written as an expression body.
     */
    fun queryCountryInfo(): LiveData<Resource<CountriesInfoResult>> =
            mProtocolHelper.runIfNotRunning("queryCountryInfo", mRepository.queryCountryInfo())
}
