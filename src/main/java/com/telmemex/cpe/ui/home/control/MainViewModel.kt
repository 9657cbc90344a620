/*
 * Holds the history list in data for observers; each fetcher suspends on the repository, then
 * replaces the whole list.
 */
package com.telmemex.cpe.ui.home.control

import androidx.lifecycle.MutableLiveData
import com.telmemex.cpe.mvvm.model.HistoryModel
import com.telmemex.cpe.mvvm.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel<MainRepository>() {

    val data = MutableLiveData<MutableList<HistoryModel>>()

    private suspend fun fetchData() {
        // Setting LiveData.value must happen on the main thread, so this must resume there.
        data.value = mRepository.getData()
    }

    private suspend fun fetchData1() {
        val list = mRepository.getData1()
        data.value = list
    }

}
