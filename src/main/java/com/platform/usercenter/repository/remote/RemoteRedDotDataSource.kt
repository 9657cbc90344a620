/*
 * Wraps the red-dot tree call of RedDotApi in a BaseApiResponse and returns its result as LiveData
 * of the core response.
 */
package com.platform.usercenter.repository.remote

import androidx.lifecycle.LiveData

import com.platform.usercenter.api.RedDotApi
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.data.request.RedDotTreeBean

class RemoteRedDotDataSource constructor(private val mApi: RedDotApi) {
    fun getRedDotTree(secondaryToken: String?): LiveData<CoreResponse<RedDotTreeBean.Response>> {
        return object : BaseApiResponse<RedDotTreeBean.Response>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponse<RedDotTreeBean.Response>>> {
                // A null secondary token passes null to getRedDotTree instead of a Request
                // wrapping the token.
                return mApi.getRedDotTree(
                    secondaryToken?.let { RedDotTreeBean.Request(it) }
                )
            }
        }.asLiveData()
    }
}
