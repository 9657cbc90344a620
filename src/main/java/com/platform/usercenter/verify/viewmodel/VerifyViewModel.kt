/*
 * Exposes the verify network calls to the UI. Each method calls the matching IVerifyRepository
 * method and hands the resulting LiveData, with a fixed string key, to
 * ProtocolHelper.runIfNotRunning, returning whatever the helper gives back. Kotlin evaluates the
 * repository call before runIfNotRunning is entered, so the repository method runs on every call
 * whatever the key. Both collaborators arrive through the constructor.
 */
package com.platform.usercenter.verify.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.verify.data.request.AddRealNameInfoBean
import com.platform.usercenter.verify.data.request.AuthenticationConfigListBean
import com.platform.usercenter.verify.data.request.CheckUserVerifyStatusBean
import com.platform.usercenter.verify.data.request.ClearRealNameInfoBean
import com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean
import com.platform.usercenter.verify.data.request.VerifyRealNameBean
import com.platform.usercenter.verify.repository.IVerifyRepository

class VerifyViewModel(
    private var mRepository: IVerifyRepository,
    private var mProtocolHelper: ProtocolHelper
) : ViewModel() {

    fun authenticationConfigList(): LiveData<Resource<AuthenticationConfigListBean.Result>> {
        return mProtocolHelper.runIfNotRunning("getAuthenticationConfigList",
            mRepository.authenticationConfigList())
    }

    fun checkRealNameVerifyStatus(userToken: String?): LiveData<Resource<CheckUserVerifyStatusBean.UserVerifyStatusResponse>> {
        return mProtocolHelper.runIfNotRunning("checkRealNameVerifyStatus",
            mRepository.checkRealNameVerifyStatus(userToken))
    }

    /**
     * Keyed as "newVerifyWithNameCard" rather than by the method name, so searching for the key by
     * method name will not find it; arguments pass through in the same order.
     */
    fun addRealNameInfo(
        ticketNo: String?,
        userToken: String?,
        idNumber: String?,
        realName: String?
    ): LiveData<Resource<AddRealNameInfoBean.AuthWithNameCardRes>> {
        return mProtocolHelper.runIfNotRunning(
            "newVerifyWithNameCard", mRepository.addRealNameInfo(
                ticketNo,
                userToken,
                idNumber,
                realName
            )
        )
    }

    /**
     * Keyed as "newDeleteRealNameInfo"; only the ticket number and token are sent, unlike
     * deleteRealNameInfo below, which also takes name, id number, captcha ticket and size.
     */
    fun clearRealNameInfo(
        ticketNo: String?,
        userToken: String?
    ): LiveData<Resource<ClearRealNameInfoBean.AuthRealNameDeleteResult>> {
        return mProtocolHelper.runIfNotRunning(
            "newDeleteRealNameInfo", mRepository.clearRealNameInfo(
                ticketNo,
                userToken
            )
        )
    }

    /**
     * width and height are passed as strings straight to the repository alongside the captcha
     * ticket; nothing here checks or converts them.
     */
    fun verifyWithNameCard(
        userToken: String?,
        captchaTicket: String?,
        idNumber: String?,
        realName: String?,
        width: String?,
        height: String?
    ): LiveData<Resource<VerifyRealNameBean.AuthWithNameCardRes>> {
        return mProtocolHelper.runIfNotRunning("verifyWithNameCard",
            mRepository.verifyWithNameCard(userToken, captchaTicket, idNumber, realName, width, height))
    }

    /**
     * The parameter order here (realName before idNumber) differs from verifyWithNameCard; the
     * repository receives them in this same order.
     */
    fun deleteRealNameInfo(
        userToken: String?,
        realName: String?,
        idNumber: String?,
        captchaTicket: String?,
        width: String?,
        height: String?
    ): LiveData<Resource<DeleteVerifyRealNameBean.AuthRealNameDeleteResult>> {
        return mProtocolHelper.runIfNotRunning("deleteRealNameInfo",
            mRepository.deleteRealNameInfo(userToken, realName, idNumber, captchaTicket, width, height))
    }
}
