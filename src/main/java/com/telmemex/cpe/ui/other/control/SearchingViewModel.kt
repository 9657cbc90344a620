/*
 * Starts binding with a device at a local host and publishes the reply to cpeData.
 */
package com.telmemex.cpe.ui.other.control

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telmemex.cpe.mvvm.model.CpeModel
import com.telmemex.cpe.mvvm.model.State
import com.telmemex.cpe.mvvm.model.StateType
import com.telmemex.cpe.mvvm.repository.SearchingRepository
import com.telmemex.cpe.mvvm.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class SearchingViewModel : BaseViewModel<SearchingRepository>() {
    val cpeData = MutableLiveData<CpeModel>()
    fun bindCpe(localHost: String) {
        viewModelScope.launch {
            runCatching {
                // viewModelScope runs on the main dispatcher, so cpeData.value can be set directly
                // instead of through postValue.
                cpeData.value = mRepository.startBind("http://${localHost}:80/api/IotSdk/StartBind")
            }.onFailure {
                // On failure, loadState gets SUCCESS and cpeData gets a CpeModel of two empty
                // strings.
                loadState.postValue(State(StateType.SUCCESS))
                cpeData.value = CpeModel("", "")
            }

        }
    }
}
