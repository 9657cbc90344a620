/*
 * Holds the data for removing CPEs. cpeList fills cpeListData the same way CpeListViewModel does,
 * and cpeUnBind sends an unbind request for one item, with both tracking progress on loadState.
 */
package com.telmemex.cpe.ui.home.control

import androidx.lifecycle.MutableLiveData
import com.telmemex.cpe.mvvm.model.CpeListModel
import com.telmemex.cpe.mvvm.model.ListData
import com.telmemex.cpe.mvvm.repository.DeleteCpeRepository
import com.telmemex.cpe.mvvm.viewmodel.BaseViewModel
import com.telmemex.cpe.utils.initiateRequest

class DeleteCpeViewModel : BaseViewModel<DeleteCpeRepository>() {

    val unbindResult = MutableLiveData<CpeListModel>()
    val cpeListData = MutableLiveData<ListData<CpeListModel>>()

    fun cpeList() {
        initiateRequest({ cpeListData.value = mRepository.cpeList() }, loadState)
    }

    /**
     * Observers of unbindResult get the CpeListModel returned by the repository. cpeListData is
     * not refreshed here, so another cpeList call is needed to show the change.
     */
    fun cpeUnBind(item: CpeListModel) {
        initiateRequest({ unbindResult.value = mRepository.cpeUnBind(item) }, loadState)
    }
}
