package com.telmemex.cpe.mvvm.repository

import androidx.lifecycle.w_2
import com.alibaba.fastjson.JSON
import com.telmemex.cpe.mvvm.model.CpeListModel
import com.telmemex.cpe.mvvm.model.ListData
import com.telmemex.cpe.mvvm.model.State
import com.telmemex.cpe.utils.dataConvert
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class DeleteCpeRepository(var loadState: w_2<State>) : ApiRepository() {
    //获取CPE列表
    suspend fun cpeList(): ListData<CpeListModel> {
        val body = JSON.toJSONString(hashMapOf<String, Any>()).toRequestBody("application/json; charset=utf-8".toMediaType())
        val s = getApiService().getCpeList(body)
        return dataConvert(s, loadState)
    }
    //解绑
    suspend fun cpeUnBind(model:CpeListModel) :CpeListModel {
        // Only deviceId is sent, as plain JSON with no EciesUtils header.
        val body = JSON.toJSONString(hashMapOf("deviceId" to model.deviceId)).toRequestBody("application/json; charset=utf-8".toMediaType())
        val unBindResult = getApiService().unbindCpe(body)
        // Only a Boolean true sets checkType; null gives false, and any other non-Boolean value
        // makes the cast throw.
        model.checkType = (dataConvert(unBindResult, loadState) as Boolean?) ?: false
        // The caller's model is changed in place and returned.
        return model
    }
}
