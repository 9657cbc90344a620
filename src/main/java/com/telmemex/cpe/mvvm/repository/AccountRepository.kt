/*
 * Logs the account out through the shared API service, handing the caller's loadState to
 * dataConvert with the response.
 */
package com.telmemex.cpe.mvvm.repository

import androidx.lifecycle.MutableLiveData
import com.telmemex.cpe.mvvm.model.State
import com.telmemex.cpe.utils.dataConvert

/**
 * describe:账号
 */
class AccountRepository(var loadState: MutableLiveData<State>) : ApiRepository() {

    /**
     * 注销登录
     */
    suspend fun logout():Boolean {
        // dataConvert turns the logout response into the Boolean result.
        return dataConvert(apiService.logout(),loadState)
    }

}
