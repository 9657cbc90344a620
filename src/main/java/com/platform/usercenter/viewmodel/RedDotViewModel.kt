/*
 * Exposes the red dot tree request: the constructor's repository and helper are kept in private
 * fields, and getRedDotTree hands the repository's result to runIfNotRunning under the key
 * "getRedDotTree".
 */
package com.platform.usercenter.viewmodel

import androidx.lifecycle.ViewModel

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper
import com.platform.usercenter.basic.core.mvvm.ResourceLiveData
import com.platform.usercenter.data.request.RedDotTreeBean
import com.platform.usercenter.repository.IRedDotRepository

class RedDotViewModel(repository: IRedDotRepository, helper: ProtocolHelper) : ViewModel() {
    private val mHelper: ProtocolHelper = helper
    private val mRedDotRepository: IRedDotRepository = repository

    fun getRedDotTree(): ResourceLiveData<RedDotTreeBean.Response> = mHelper.runIfNotRunning(
            "getRedDotTree",
            mRedDotRepository.getRedDotTree())

}
