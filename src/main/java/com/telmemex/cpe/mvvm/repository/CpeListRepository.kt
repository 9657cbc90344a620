package com.telmemex.cpe.mvvm.repository

import androidx.lifecycle.w_2
import com.alibaba.fastjson.JSON
import com.telmemex.cpe.mvvm.model.CpeListModel
import com.telmemex.cpe.mvvm.model.ListData
import com.telmemex.cpe.mvvm.model.State
import com.telmemex.cpe.utils.dataConvert
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class CpeListRepository(var loadState: w_2<State>):ApiRepository() {
    //获取CPE列表
    suspend fun cpeList() :ListData<CpeListModel>{
        // The body is an empty JSON object, {}, sent unencrypted and without the EciesUtils
        // header.
        val body =  JSON.toJSONString(hashMapOf<String,Any>()).toRequestBody("application/json; charset=utf-8".toMediaType())
        val s = getApiService().getCpeList( body)
        return dataConvert(s, loadState)
    }
}
