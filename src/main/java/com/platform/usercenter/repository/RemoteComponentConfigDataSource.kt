/*
 * Fetches the component configuration as LiveData by wrapping a single ConfigApi call in
 * BaseApiResponse.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.api.ConfigApi
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.data.ComponentConfigData

class RemoteComponentConfigDataSource(private val api: ConfigApi) {

    fun queryComponentConfig(): LiveData<CoreResponse<ComponentConfigData.Response>> {
        return object : BaseApiResponse<ComponentConfigData.Response>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponse<ComponentConfigData.Response>>> {
                // The request bean is built with no arguments, so this query takes no caller input
                // and each call sends a fresh request.
                return api.queryComponentConfig(ComponentConfigData.Request())
            }
        }.asLiveData()
    }
}
