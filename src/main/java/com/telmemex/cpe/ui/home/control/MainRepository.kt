/*
 * Fetches history entries for today's month and day from apiService, using the device's clock at
 * the moment of the call. getData1 logs and returns the raw response data. getData passes the
 * response through dataConvert together with loadState.
 */
package com.telmemex.cpe.ui.home.control

import androidx.lifecycle.MutableLiveData
import com.telmemex.cpe.mvvm.model.BaseResponse
import com.telmemex.cpe.mvvm.model.HistoryModel
import com.telmemex.cpe.mvvm.model.State
import com.telmemex.cpe.mvvm.repository.ApiRepository
import com.telmemex.cpe.utils.dataConvert
import app.common.Logger
import java.util.Calendar

class MainRepository : ApiRepository() {

    /**
     * Null unless a caller assigns it; getData passes it on to dataConvert as it stands.
     */
    var loadState: MutableLiveData<State>? = null
    suspend fun getData1(): MutableList<HistoryModel> {
        val calendar = Calendar.getInstance()
        val response: BaseResponse<MutableList<HistoryModel>>
        Logger.log("开启请求1")
        // Calendar.MONTH counts from zero, so the +1 sends 1 to 12; in March, for example, MONTH
        // is 2 and the request gets 3.
        response = apiService.getHistory(
            "YOUR_API_KEY", "1.0",
            calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
        )
        Logger.log("data ${response.code}  ${response.data}")
        return response.data
    }

    suspend fun getData(): MutableList<HistoryModel> {
        val calendar = Calendar.getInstance()
        val response = apiService.getHistory(
            "YOUR_API_KEY", "1.0",
            calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
        )
        // What ends up in loadState, and what is returned, is decided by dataConvert.
        return response.dataConvert(loadState)
    }
}
