/*
 * Turns each verification-system query into LiveData of Resource by wrapping a call on the remote
 * data source in a BaseNetworkBound. Every method builds an anonymous BaseProtocolNoTokenHandle
 * whose createCall passes the method's arguments, unchanged and in the same order, to the
 * same-named method of mRemote, then returns that bound's asLiveData(). The only state is mRemote,
 * and no method here reads or writes a local store, so each call builds a fresh bound around a
 * remote request.
 */
package com.platform.usercenter.sdk.verifysystembasic.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle
import com.platform.usercenter.sdk.verifysystembasic.data.CountriesInfoResult
import com.platform.usercenter.sdk.verifysystembasic.data.SupportCountriesResult
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetBusinessUrlProtocol
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetCaptchaHtml
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyCompleteBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyConfigBean
import com.platform.usercenter.sdk.verifysystembasic.repository.remote.RemoteVerifySysBasicDataSource

/**
 * mRemote is the one source of every request, so swapping it changes where all six queries go.
 */
class VerifySysBasicRepository(private var mRemote: RemoteVerifySysBasicDataSource) : IVerifySysBasicRepository {

    /**
     * The payload type is nullable, so observers must handle a Resource that carries no
     * GetUrlResult; userToken and type reach mRemote unchanged.
     */
    override fun queryChildAccountUrl(userToken: String, type: String): LiveData<Resource<GetBusinessUrlProtocol.GetUrlResult?>> {
         return BaseNetworkBound(
                 object : BaseProtocolNoTokenHandle<GetBusinessUrlProtocol.GetUrlResult?>() {
            override fun createCall(): LiveData<CoreResponse<GetBusinessUrlProtocol.GetUrlResult?>> {
                return mRemote.queryChildAccountUrl(userToken,type)
            }
        }).asLiveData()
    }

    override fun queryCountryInfo(): LiveData<Resource<CountriesInfoResult?>> {
        return BaseNetworkBound(object : BaseProtocolNoTokenHandle<CountriesInfoResult>() {

            override fun createCall(): LiveData<CoreResponse<CountriesInfoResult?>> {
                return mRemote.queryCountryInfo()
            }
        }).asLiveData()
    }

    override fun querySupportCountriesList(): LiveData<Resource<SupportCountriesResult?>> {
        return BaseNetworkBound(object : BaseProtocolNoTokenHandle<SupportCountriesResult>() {

            override fun createCall(): LiveData<CoreResponse<SupportCountriesResult?>> {
                return mRemote.querySupportCountriesList()
            }
        }).asLiveData()
    }

    /**
     * All ten values are nullable and are passed through without checks, so a null reaches mRemote
     * as is. Keep the order in line with mRemote.queryVerifyClientConfig, since every parameter is
     * String? and a swap would still compile.
     */
    override fun queryVerifyClientConfig(mk: String?, ms: String?, appId: String?, businessId: String?, deviceId: String?, ssoId: String?, userToken: String?, processToken: String?,
        captchaCode: String?, checkEnvStr: String?): LiveData<Resource<VerifyConfigBean.Result?>> {
        return BaseNetworkBound(
            object: BaseProtocolNoTokenHandle<VerifyConfigBean.Result>() {
                override fun createCall(): LiveData<CoreResponse<VerifyConfigBean.Result?>> {
                    return mRemote.queryVerifyClientConfig(mk, ms, appId, businessId, deviceId, ssoId, userToken, processToken, captchaCode, checkEnvStr)
                }
            }
        ).asLiveData()
    }

    /**
     * Takes the same values as queryVerifyClientConfig except ssoId, and passes them in the same
     * order to mRemote.completeVerifyInfo.
     */
    override fun completeVerifyInfo(
        mk: String?,
        ms: String?,
        appId: String?,
        businessId: String?,
        deviceId: String?,
        userToken: String?,
        processToken: String?,
        captchaCode: String?,
        checkEnvStr: String?
    ): LiveData<Resource<VerifyCompleteBean.Result?>> {
        return BaseNetworkBound(object :
            BaseProtocolNoTokenHandle<VerifyCompleteBean.Result>() {
            override fun createCall(): LiveData<CoreResponse<VerifyCompleteBean.Result?>> {
                return mRemote.completeVerifyInfo(mk, ms, appId, businessId, deviceId, userToken, processToken, captchaCode, checkEnvStr)
            }
        }).asLiveData()
    }

    /**
     * Unlike the two verify calls above, processToken is non-null here, and it is the only
     * argument given to mRemote.getCaptchaHtml.
     */
    override fun getCaptchaHtml(processToken: String): LiveData<Resource<GetCaptchaHtml.Result?>> {
        return BaseNetworkBound(object :
            BaseProtocolNoTokenHandle<GetCaptchaHtml.Result?>() {
            override fun createCall(): LiveData<CoreResponse<GetCaptchaHtml.Result?>> {
                return mRemote.getCaptchaHtml(processToken)
            }
        }).asLiveData()
    }

}
