/*
 * Runs the logout request through initiateRequest, reporting progress on loadState, and publishes
 * the repository's Boolean result on logoutResult for an observer.
 */
package com.telmemex.cpe.ui.home.control

import androidx.lifecycle.MutableLiveData
import com.telmemex.cpe.mvvm.repository.AccountRepository
import com.telmemex.cpe.mvvm.viewmodel.BaseViewModel
import com.telmemex.cpe.utils.initiateRequest

class AccountViewModel : BaseViewModel<AccountRepository>() {

    val logoutResult = MutableLiveData<Boolean>()

    fun logout() {
        initiateRequest({ logoutResult.value = mRepository.logout() }, loadState)
    }

}
