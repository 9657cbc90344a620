/*
 * Loads the CPE list through initiateRequest, tracking progress on loadState, and posts the
 * repository's ListData to cpeListData. CpeListActivity puts its records into the adapter.
 */
package com.telmemex.cpe.ui.home.control

import androidx.lifecycle.MutableLiveData
import com.telmemex.cpe.mvvm.model.CpeListModel
import com.telmemex.cpe.mvvm.model.ListData
import com.telmemex.cpe.mvvm.repository.CpeListRepository
import com.telmemex.cpe.mvvm.viewmodel.BaseViewModel
import com.telmemex.cpe.utils.initiateRequest

class CpeListViewModel : BaseViewModel<CpeListRepository>() {


    val cpeListData = MutableLiveData<ListData<CpeListModel>>()

    fun cpeList() {
        initiateRequest({ cpeListData.value = mRepository.cpeList() }, loadState)
    }

}
