/*
 * Implements IVerifyRepository by turning each operation into a request on the injected
 * RemoteVerifyDataSource. Every method follows the same pattern. It builds an anonymous
 * BaseProtocolNoTokenHandle whose only override is createCall. That override returns the remote
 * LiveData of CoreResponse with a nullable body. The method then wraps the handle in
 * BaseNetworkBound and returns its asLiveData as a Resource of the same bean type. The class keeps
 * no cache and no state of its own beyond the remote reference. As a result, each call to a
 * repository method builds a new BaseNetworkBound and a new observable.
 */
package com.platform.usercenter.verify.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle
import com.platform.usercenter.verify.data.request.AddRealNameInfoBean
import com.platform.usercenter.verify.data.request.AuthenticationConfigListBean
import com.platform.usercenter.verify.data.request.CheckUserVerifyStatusBean
import com.platform.usercenter.verify.data.request.ClearRealNameInfoBean
import com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean
import com.platform.usercenter.verify.data.request.VerifyRealNameBean
import com.platform.usercenter.verify.repository.remote.RemoteVerifyDataSource

/**
 * The remote source arrives through the constructor and is the only collaborator. Each override
 * reaches the network solely through mRemote.
 */
class VerifyRepository(private var mRemote: RemoteVerifyDataSource) : IVerifyRepository {

    override fun addRealNameInfo(ticketNo: String?, userToken: String?, idNumber: String?, realName: String?): LiveData<Resource<AddRealNameInfoBean.AuthWithNameCardRes>> {
        // The type argument of the handle must match both the Resource type returned here and the
        // CoreResponse body type returned by createCall. If it does not, the wrapper will not
        // compile.
        return BaseNetworkBound(object : BaseProtocolNoTokenHandle<AddRealNameInfoBean.AuthWithNameCardRes>() {
            // The parameters are captured by the anonymous object. The remote call runs whenever
            // BaseNetworkBound invokes createCall, not at the moment addRealNameInfo returns.
            override fun createCall(): LiveData<CoreResponse<AddRealNameInfoBean.AuthWithNameCardRes?>> = mRemote.addRealNameInfo(ticketNo, userToken, idNumber, realName)
        }).asLiveData()
    }

    override fun authenticationConfigList(): LiveData<Resource<AuthenticationConfigListBean.Result>> {
        return BaseNetworkBound(object : BaseProtocolNoTokenHandle<AuthenticationConfigListBean.Result>() {
            // Takes no arguments, so each call to authenticationConfigList issues the same remote
            // request.
            override fun createCall(): LiveData<CoreResponse<AuthenticationConfigListBean.Result?>> = mRemote.authenticationConfigList()
        }).asLiveData()
    }

    override fun checkRealNameVerifyStatus(userToken: String?): LiveData<Resource<CheckUserVerifyStatusBean.UserVerifyStatusResponse>> {
        return BaseNetworkBound(object :
            BaseProtocolNoTokenHandle<CheckUserVerifyStatusBean.UserVerifyStatusResponse>() {
            // Only the user token reaches the remote status check. A null token is passed through
            // unchanged.
            override fun createCall(): LiveData<CoreResponse<CheckUserVerifyStatusBean.UserVerifyStatusResponse?>> = mRemote.checkRealNameVerifyStatus(userToken)
        }).asLiveData()
    }

    override fun clearRealNameInfo(ticketNo: String?, userToken: String?): LiveData<Resource<ClearRealNameInfoBean.AuthRealNameDeleteResult>> {
        return BaseNetworkBound(object :
            BaseProtocolNoTokenHandle<ClearRealNameInfoBean.AuthRealNameDeleteResult>() {
            override fun createCall(): LiveData<CoreResponse<ClearRealNameInfoBean.AuthRealNameDeleteResult?>> = mRemote.clearRealNameInfo(ticketNo, userToken)
        }).asLiveData()
    }

    override fun deleteRealNameInfo(userToken: String?, realName: String?, idNumber: String?
                                    , captchaTicket: String?, width: String?, height: String?): LiveData<Resource<DeleteVerifyRealNameBean.AuthRealNameDeleteResult>> {
        return BaseNetworkBound(object :
            BaseProtocolNoTokenHandle<DeleteVerifyRealNameBean.AuthRealNameDeleteResult>() {
            // Passes all six arguments to the remote delete in the same order this method declares
            // them.
            override fun createCall(): LiveData<CoreResponse<DeleteVerifyRealNameBean.AuthRealNameDeleteResult?>> = mRemote.deleteRealNameInfo(userToken, realName, idNumber, captchaTicket, width, height)
        }).asLiveData()
    }

    override fun verifyWithNameCard(userToken: String?, captchaTicket: String?, idNumber: String?, realName: String?, width: String?, height: String?): LiveData<Resource<VerifyRealNameBean.AuthWithNameCardRes>> {
        return BaseNetworkBound(object :
            BaseProtocolNoTokenHandle<VerifyRealNameBean.AuthWithNameCardRes>() {
            override fun createCall(): LiveData<CoreResponse<VerifyRealNameBean.AuthWithNameCardRes?>> = mRemote.verifyWithNameCard(captchaTicket, userToken, idNumber, realName, width, height)
        }).asLiveData()
    }

}
