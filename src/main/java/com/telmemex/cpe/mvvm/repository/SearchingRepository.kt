/*
 * Fetches one CPE's details by MAC via getCpeDetail and converts the reply to a CpeModel with
 * dataConvert and the owner's loadState; startBind itself sends no bind request.
 */
package com.telmemex.cpe.mvvm.repository

import androidx.lifecycle.MutableLiveData
import com.telmemex.cpe.mvvm.model.CpeModel
import com.telmemex.cpe.mvvm.model.State
import com.telmemex.cpe.utils.dataConvert

class SearchingRepository(var loadState: MutableLiveData<State>):ApiRepository() {
    //通过Mac搜索CPE设备
    suspend  fun startBind(mac:String) :CpeModel{
        val bindResult = apiService.getCpeDetail(mac)
        return dataConvert(bindResult, loadState)
    }

}
