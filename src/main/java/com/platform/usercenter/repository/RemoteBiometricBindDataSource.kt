/*
 * Wraps BiometricApi calls for checking, batch-querying, creating and removing biometric binds and
 * for biometric login, each returned as LiveData. Every method builds an anonymous base-response
 * subclass whose createCall packs the arguments into the matching request bean and calls the API,
 * then exposes the result through asLiveData. Login differs from the others: it uses
 * BaseApiResponseAndErrorData so that a typed SecondRedirectUrlErrorData body can be attached to
 * the UserInfo result before it is handed on as a plain CoreResponse.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.api.BiometricApi
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError
import com.platform.usercenter.core.protocol.BaseUserInfoError
import com.platform.usercenter.data.SecondRedirectUrlErrorData
import com.platform.usercenter.data.UserInfo
import com.platform.usercenter.data.request.BiometricBatchQueryBind
import com.platform.usercenter.data.request.BiometricBind
import com.platform.usercenter.data.request.BiometricCheckBind
import com.platform.usercenter.data.request.BiometricLogin
import com.platform.usercenter.data.request.BiometricUnBind
import retrofit2.Retrofit

class RemoteBiometricBindDataSource(private val retrofit: Retrofit) {

    /**
     * The Retrofit proxy is created on first use and then reused by every method of this instance.
     */
    private val mApi by lazy {
        retrofit.create(BiometricApi::class.java)
    }

    /**
     *  查询用户绑定状态
     */
    fun checkBindStatus(token: String): LiveData<CoreResponse<BiometricCheckBind.Response>> {
        return object : BaseApiResponse<BiometricCheckBind.Response>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponse<BiometricCheckBind.Response>>> {
                return mApi.checkBindStatus(BiometricCheckBind.Request(token))
            }
        }.asLiveData()
    }

    /**
     * 批量查询传来的内容的绑定状态
     */
    fun batchQueryBindStatus(content: Array<String>): LiveData<CoreResponse<BiometricBatchQueryBind.ResponseList>> {
        return object : BaseApiResponse<BiometricBatchQueryBind.ResponseList>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponse<BiometricBatchQueryBind.ResponseList>>> {
                // The whole array goes into a single request, so one call queries every item, and
                // an empty array is sent as it is.
                return mApi.batchQueryBindStatus(BiometricBatchQueryBind.Request(content))
            }
        }.asLiveData()
    }

    /**
     * 通知云侧生物登录
     */
    fun biometricLogin(processToken: String, ticketNo: String, captchaCode: String,
                       ivStr: String, encryptLicense: String, encryptKey: String, userId: String): LiveData<CoreResponse<UserInfo>> {
        return object : BaseApiResponseAndErrorData<UserInfo, SecondRedirectUrlErrorData>() {

            /**
             * Turns the response carrying both data and error data into a CoreResponse of UserInfo
             * by delegating to BaseUserInfoError.create with the raw, possibly null, response.
             */
            override fun parseCoreResponse(response: CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>?): CoreResponse<UserInfo>? {
                return object : BaseUserInfoError<SecondRedirectUrlErrorData>() {
                    /**
                     * Stores the error data on the result object itself and returns that same
                     * object, so callers read the redirect details from
                     * UserInfo.mSecondRedirectUrlErrorData.
                     */
                    override fun errorData(result: UserInfo, error: SecondRedirectUrlErrorData): UserInfo {
                        result.mSecondRedirectUrlErrorData = error
                        return result
                    }
                }.create(response)
            }

            /**
             * All seven arguments are passed by position to BiometricLogin.Request, so their order
             * here must match the request constructor.
             */
            override fun createCall(): LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>> {
                return mApi.biometricLogin(BiometricLogin.Request(processToken, ticketNo, captchaCode,
                        ivStr, encryptLicense, encryptKey, userId))
            }
        }.asLiveData()
    }

    /**
     * 通知服务管家取消绑定
     */
    fun biometricUnBind(userToken: String): LiveData<CoreResponse<BiometricUnBind.Response>> {
        return object : BaseApiResponse<BiometricUnBind.Response>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponse<BiometricUnBind.Response>>> {
                return mApi.biometricUnBind(BiometricUnBind.Request(userToken))
            }
        }.asLiveData()
    }

    /**
     * 通知服务管家绑定(创建生物特征记录)
     *
     * @param encryptLicense 加密的license
     * @param encryptKey 加密的licenseKey
     */
    fun biometricBind(encryptLicense: String, encryptKey: String, iv: String, userToken: String): LiveData<CoreResponse<BiometricBind.Response>> {
        // The iv is sent in one request together with the encrypted license and key, and the
        // argument order must match BiometricBind.Request.
        return object : BaseApiResponse<BiometricBind.Response>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponse<BiometricBind.Response>>> {
                return mApi.biometricBind(BiometricBind.Request(encryptLicense, encryptKey, iv, userToken))
            }
        }.asLiveData()
    }
}
