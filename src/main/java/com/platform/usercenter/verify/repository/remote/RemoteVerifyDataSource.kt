/*
 * Wraps each real-name and verification endpoint of VerifyApi in an anonymous response-adapter
 * object and returns the LiveData from that object's asLiveData(). Inside createCall, each public
 * method packs its String arguments into the matching request bean and passes that bean to the one
 * matching VerifyApi method. The four methods typed with error data also override
 * parseCoreResponse. That override folds a CoreResponseAndError, which carries both data and a
 * typed error, into a plain CoreResponse whose result object holds any error data. The only shared
 * state is mApi, which every createCall reads.
 */
package com.platform.usercenter.verify.repository.remote

import androidx.lifecycle.LiveData

import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError
import com.platform.usercenter.verify.api.VerifyApi
import com.platform.usercenter.verify.data.request.AddRealNameInfoBean
import com.platform.usercenter.verify.data.request.AuthenticationConfigListBean
import com.platform.usercenter.verify.data.request.CheckUserVerifyStatusBean
import com.platform.usercenter.verify.data.request.ClearRealNameInfoBean
import com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean
import com.platform.usercenter.verify.data.request.VerifyRealNameBean

/**
 * mApi is a var but nothing here reassigns it. Each createCall dereferences it with !!, so it must
 * be non-null by then or a NullPointerException is thrown.
 */
class RemoteVerifyDataSource(private var mApi: VerifyApi?) {

    // 添加实名认证（名片）
    fun addRealNameInfo(ticketNo: String?, userToken: String?, idNumber: String?, realName: String?)
            : LiveData<CoreResponse<AddRealNameInfoBean.AuthWithNameCardRes?>> {
        // The second type argument is the error-data type, which parseCoreResponse moves into the
        // result's errorData field.
        return object : BaseApiResponseAndErrorData<AddRealNameInfoBean.AuthWithNameCardRes?, AddRealNameInfoBean.AuthErrorData?>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponseAndError<AddRealNameInfoBean.AuthWithNameCardRes?, AddRealNameInfoBean.AuthErrorData?>>> {
                // The request bean is built fresh inside createCall, with its arguments in the
                // same order as this method's parameters.
                val request = AddRealNameInfoBean.Request(ticketNo, userToken, idNumber, realName)
                return mApi!!.addRealNameInfo(request)
            }

            override fun parseCoreResponse(response: CoreResponseAndError<AddRealNameInfoBean.AuthWithNameCardRes?, AddRealNameInfoBean.AuthErrorData?>?): CoreResponse<AddRealNameInfoBean.AuthWithNameCardRes?>? {
                // Data wins over the flag. A response with isSuccess false but non-null data still
                // becomes a success wrapper, and one with isSuccess true and null data becomes
                // success(null).
                return if (response?.isSuccess == true || response?.data != null) {
                    CoreResponse.success(response?.data).let {
                        // The wrapper's flag is overwritten with the server's flag, so for
                        // isSuccess=false and data=X the caller gets X with isSuccess false. The
                        // null check only satisfies the nullable type, since this branch is
                        // reached only with a non-null response.
                        if (response != null)
                            it.isSuccess = response.isSuccess
                        it
                    }
                } else if (response?.error != null) {
                    val code = response.error.code
                    val message = response.error.message
                    if (response.error.errorData != null) {
                        val errorData = response.error.errorData
                        // When error data exists, an empty result object is created only to carry
                        // it, so callers read errors through the same result type as successes.
                        val res = AddRealNameInfoBean.AuthWithNameCardRes().apply { this.errorData = errorData }
                        CoreResponse.error(code, message, res)
                    } else {
                        CoreResponse.error(code, message, null)
                    }
                } else {
                    // Reached for a null response, or for one with no success, no data and no
                    // error; the method then returns null rather than an error wrapper.
                    null
                }
            }
        }.asLiveData()
    }

    //查实名认证配置
    fun authenticationConfigList(): LiveData<CoreResponse<AuthenticationConfigListBean.Result?>> {
        // This response has no error-data type, so only createCall is overridden and parsing is
        // left to BaseApiResponse.
        return object : BaseApiResponse<AuthenticationConfigListBean.Result?>() {
            public override fun createCall(): LiveData<ApiResponse<CoreResponse<AuthenticationConfigListBean.Result?>>> {
                return mApi!!.authenticationConfigList(AuthenticationConfigListBean.Request())
            }
        }.asLiveData()
    }

    //检查用户实名认证状态
    fun checkRealNameVerifyStatus(secondaryToken: String?): LiveData<CoreResponse<CheckUserVerifyStatusBean.UserVerifyStatusResponse?>> {
        // Same shape as authenticationConfigList, with only secondaryToken going into the request.
        return object : BaseApiResponse<CheckUserVerifyStatusBean.UserVerifyStatusResponse?>() {
            public override fun createCall(): LiveData<ApiResponse<CoreResponse<CheckUserVerifyStatusBean.UserVerifyStatusResponse?>>> {
                return mApi!!.checkRealNameVerifyStatus(CheckUserVerifyStatusBean.Request(secondaryToken))
            }
        }.asLiveData()
    }

    // 认证用户实名信息(名片)
    fun verifyWithNameCard(
        captchaTicket: String?, userToken: String?, idNumber: String?, realName: String?, width: String?, height: String?
    ): LiveData<CoreResponse<VerifyRealNameBean.AuthWithNameCardRes?>> {
        return object : BaseApiResponseAndErrorData<VerifyRealNameBean.AuthWithNameCardRes?, VerifyRealNameBean.AuthErrorData?>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponseAndError<VerifyRealNameBean.AuthWithNameCardRes?, VerifyRealNameBean.AuthErrorData?>>> {
                // Bean arguments follow this method's parameter order: captchaTicket, userToken,
                // idNumber, realName, width, height.
                val req = VerifyRealNameBean.Request(
                    captchaTicket,
                    userToken,
                    idNumber,
                    realName,
                    width,
                    height
                )
                return mApi!!.verifyWithNameCard(req)
            }

            override fun parseCoreResponse(response: CoreResponseAndError<VerifyRealNameBean.AuthWithNameCardRes?, VerifyRealNameBean.AuthErrorData?>?): CoreResponse<VerifyRealNameBean.AuthWithNameCardRes?>? {
                // Same rules as in addRealNameInfo: non-null data or a true isSuccess yields a
                // success wrapper whose isSuccess copies the server flag.
                return if (response?.isSuccess == true || response?.data != null) {
                    CoreResponse.success(response?.data).let {
                        if (response != null)
                            it.isSuccess = response.isSuccess
                        it
                    }
                } else if (response?.error != null) {
                    val code = response.error.code
                    val message = response.error.message
                    if (response.error.errorData != null) {
                        val errorData = response.error.errorData
                        // Same carrier pattern as in addRealNameInfo: an empty result object
                        // exists only to hold errorData.
                        val res = VerifyRealNameBean.AuthWithNameCardRes().apply {
                            this.errorData = errorData;
                        }
                        CoreResponse.error(code, message, res)
                    } else {
                        CoreResponse.error(code, message, null)
                    }
                } else {
                    // Returns null for a null response, or for one with neither success, data nor
                    // error.
                    null
                }
            }
        }.asLiveData()
    }

    // 删除用户实名信息(名片)
    fun deleteRealNameInfo(
        userToken: String?,
        realName: String?,
        idNumber: String?,
        captchaTicket: String?,
        width: String?,
        height: String?
    ): LiveData<CoreResponse<DeleteVerifyRealNameBean.AuthRealNameDeleteResult?>> {
        // Here the error-data type is non-nullable and createCall may return null, unlike the two
        // methods above.
        return object : BaseApiResponseAndErrorData<DeleteVerifyRealNameBean.AuthRealNameDeleteResult?, DeleteVerifyRealNameBean.CaptchaErrorData>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponseAndError<DeleteVerifyRealNameBean.AuthRealNameDeleteResult?, DeleteVerifyRealNameBean.CaptchaErrorData>>?>? {
                // The order differs from verifyWithNameCard: userToken comes first and
                // captchaTicket fourth, as this bean's constructor is called here.
                val request = DeleteVerifyRealNameBean.Request(
                    userToken,
                    realName,
                    idNumber,
                    captchaTicket,
                    width,
                    height
                )
                return mApi!!.deleteRealNameInfo(request)
            }

            /**
             * Takes a non-null response, so unlike addRealNameInfo it reads fields without safe
             * calls.
             */
            override fun parseCoreResponse(response: CoreResponseAndError<DeleteVerifyRealNameBean.AuthRealNameDeleteResult?, DeleteVerifyRealNameBean.CaptchaErrorData>): CoreResponse<DeleteVerifyRealNameBean.AuthRealNameDeleteResult?>? {
                return if (response.isSuccess || response.data != null) {
                    CoreResponse.success(response.data).let {
                        it.isSuccess = response.isSuccess
                        it
                    }
                } else if (response.error != null) {
                    val code = response.error.code
                    val message = response.error.message
                    // The payload is chosen first and CoreResponse.error is called once, so code
                    // and message are reported whether or not error data exists.
                    val res = if (response.error.errorData != null) {
                        val errorData = response.error.errorData
                        DeleteVerifyRealNameBean.AuthRealNameDeleteResult().apply {
                            this.errorData = errorData
                        }
                    } else {
                        null
                    }
                    CoreResponse.error(code, message, res)
                } else {
                    // A response with isSuccess false, null data and null error maps to null.
                    null
                }
            }
        }.asLiveData()
    }

    //清除实名认证
    fun clearRealNameInfo(
        ticketNo: String?,
        userToken: String?
    ): LiveData<CoreResponse<ClearRealNameInfoBean.AuthRealNameDeleteResult?>> {
        // Mirrors deleteRealNameInfo with the ClearRealNameInfoBean types; the request carries
        // only ticketNo and userToken.
        return object : BaseApiResponseAndErrorData<ClearRealNameInfoBean.AuthRealNameDeleteResult?, ClearRealNameInfoBean.CaptchaErrorData>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponseAndError<ClearRealNameInfoBean.AuthRealNameDeleteResult?, ClearRealNameInfoBean.CaptchaErrorData>>?>? {
                val request = ClearRealNameInfoBean.Request(
                    ticketNo,
                    userToken
                )
                return mApi!!.clearRealNameInfo(request)
            }

            override fun parseCoreResponse(response: CoreResponseAndError<ClearRealNameInfoBean.AuthRealNameDeleteResult?, ClearRealNameInfoBean.CaptchaErrorData>): CoreResponse<ClearRealNameInfoBean.AuthRealNameDeleteResult?>? {
                // For example, isSuccess=true with null data gives success(null) with isSuccess
                // true, and isSuccess=false with data present gives success(data) with isSuccess
                // false.
                return if (response.isSuccess || response.data != null) {
                    CoreResponse.success(response.data).let {
                        it.isSuccess = response.isSuccess
                        it
                    }
                } else if (response.error != null) {
                    val code = response.error.code
                    val message = response.error.message
                    // res stays null when the error has no errorData, and CoreResponse.error then
                    // receives null as its payload.
                    val res = if (response.error.errorData != null) {
                        val errorData = response.error.errorData
                        ClearRealNameInfoBean.AuthRealNameDeleteResult().apply {
                            this.errorData = errorData
                        }
                    } else {
                        null
                    }
                    CoreResponse.error(code, message, res)
                } else {
                    // No success, data or error leads to a null result instead of an error
                    // wrapper.
                    null
                }
            }
        }.asLiveData()
    }
}
