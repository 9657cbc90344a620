/*
 * Fetches the CPE list by posting an empty JSON object to getCpeList and converting the reply with
 * dataConvert, which receives the loadState supplied by this repository's owner.
 */
package com.telmemex.cpe.mvvm.repository

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.telmemex.cpe.mvvm.model.CpeListModel
import com.telmemex.cpe.mvvm.model.ListData
import com.telmemex.cpe.mvvm.model.State
import com.telmemex.cpe.utils.dataConvert
import okhttp3.MediaType
import okhttp3.RequestBody

class CpeListRepository(var loadState: MutableLiveData<State>):ApiRepository() {
    //获取CPE列表
    suspend fun cpeList() :ListData<CpeListModel>{
        val body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(hashMapOf<String,Any>()))
        val response = apiService.getCpeList( body)
        return dataConvert(response, loadState)
    }
}
