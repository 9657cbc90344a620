/*
 * Supplies the red dot tree as LiveData by passing a token-aware protocol handle to
 * BaseNetworkBound and returning its asLiveData. The handle takes its token from the account
 * provider's secondary token. The remote data source then makes the request with whatever token
 * the handle is given.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.ac.di.Remote
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandle
import com.platform.usercenter.components.provider.IAccountProvider
import com.platform.usercenter.data.request.RedDotTreeBean
import com.platform.usercenter.repository.remote.RemoteRedDotDataSource

/**
 * 红点repository实现类
 */
class RedDotRepository(provider: IAccountProvider, @Remote remote: RemoteRedDotDataSource) : IRedDotRepository {

    private val mProvider: IAccountProvider = provider
    private val mRemoteRedDotDataSource: RemoteRedDotDataSource = remote

    /**
     * 通过 Token 获取红点树
     */
    override fun getRedDotTree(): LiveData<Resource<RedDotTreeBean.Response>> {
        // A new BaseNetworkBound is built on every call, so each caller gets its own LiveData
        // rather than a shared one.
        return BaseNetworkBound(object : BaseProtocolTokenHandle<RedDotTreeBean.Response>() {
            override fun getSecondaryToken(): LiveData<String> {
                return mProvider.secondaryToken
            }

            override fun createCall(token: String?): LiveData<CoreResponse<RedDotTreeBean.Response>> {
                return mRemoteRedDotDataSource.getRedDotTree(token)
            }
        }).asLiveData()
    }
}
