/*
 * Holds the identity-check step for a device at a local host: it fetches a PEM key and posts
 * identity-check results to cpeData for observers.
 */
package com.telmemex.cpe.ui.other.control

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telmemex.cpe.mvvm.model.CpeModel
import com.telmemex.cpe.mvvm.model.State
import com.telmemex.cpe.mvvm.model.StateType
import com.telmemex.cpe.mvvm.repository.CheckIdentityRepository
import com.telmemex.cpe.mvvm.viewmodel.BaseViewModel
import com.telmemex.cpe.utils.initiateRequest
import kotlinx.coroutines.launch

class CheckIdentityViewModel : BaseViewModel<CheckIdentityRepository>() {
    val cpeData = MutableLiveData<CpeModel>()
    fun fetchPemKey(localHost: String) {
        // The host goes into a fixed port-80 URL, and initiateRequest receives loadState; no
        // result is kept in this class.
        initiateRequest({ mRepository.getPemKey("http://${localHost}:80/api/webCgi/GetPemKey") }, loadState)
    }
    private fun checkIdentity(localHost: String, account: String, password: String) {
        viewModelScope.launch {
            runCatching {
                cpeData.value =
                    mRepository.checkIdentity("http://${localHost}:80/api/IotSdk/StartBind", account, password)
            }.onFailure {
                loadState.postValue(State(StateType.SUCCESS))
                cpeData.value = CpeModel("", "")
            }
        }
    }
}
