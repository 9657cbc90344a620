/*
 * Declares the real-name verification operations that the screens request. Each one returns a
 * LiveData of Resource around a typed result bean, so callers observe the outcome instead of
 * receiving a value directly. VerifyRepository implements it by handing every call to a remote
 * data source. All parameters are nullable strings, including width and height, so this contract
 * does not check any input.
 */
package com.platform.usercenter.verify.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.verify.data.request.AddRealNameInfoBean
import com.platform.usercenter.verify.data.request.AuthenticationConfigListBean
import com.platform.usercenter.verify.data.request.CheckUserVerifyStatusBean
import com.platform.usercenter.verify.data.request.ClearRealNameInfoBean
import com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean
import com.platform.usercenter.verify.data.request.VerifyRealNameBean

interface IVerifyRepository {

    fun authenticationConfigList(): LiveData<Resource<AuthenticationConfigListBean.Result>>

    fun verifyWithNameCard(userToken: String?, captchaTicket: String?, idNumber: String?, realName: String?, width: String?, height: String?): LiveData<Resource<VerifyRealNameBean.AuthWithNameCardRes>>

    /**
     * Takes a ticketNo where verifyWithNameCard and deleteRealNameInfo take a captchaTicket
     * together with width and height.
     */
    fun addRealNameInfo(ticketNo: String?, userToken: String?, idNumber: String?, realName: String?): LiveData<Resource<AddRealNameInfoBean.AuthWithNameCardRes>>

    fun deleteRealNameInfo(userToken: String?, realName: String?, idNumber: String?, captchaTicket: String?, width: String?, height: String?): LiveData<Resource<DeleteVerifyRealNameBean.AuthRealNameDeleteResult>>

    fun clearRealNameInfo(ticketNo: String?, userToken: String?): LiveData<Resource<ClearRealNameInfoBean.AuthRealNameDeleteResult>>//清楚实名

    fun checkRealNameVerifyStatus(userToken: String?): LiveData<Resource<CheckUserVerifyStatusBean.UserVerifyStatusResponse>>//检测是否实名
}
