package com.telmemex.cpe.mvvm.repository

import androidx.lifecycle.w_2
import com.telmemex.cpe.mvvm.model.CpeModel
import com.telmemex.cpe.mvvm.model.State
import com.telmemex.cpe.utils.dataConvert

class SearchingRepository(var loadState: w_2<State>):ApiRepository() {
    //通过Mac搜索CPE设备
    suspend  fun startBind(mac:String) :CpeModel{
        // Only getCpeDetail is called with the mac; nothing else is sent here.
        val bindResult = getApiService().getCpeDetail(mac)
        return dataConvert(bindResult, loadState)
    }

}
