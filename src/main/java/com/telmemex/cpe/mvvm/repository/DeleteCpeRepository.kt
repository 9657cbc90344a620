/*
 * Lists CPEs and unbinds one, sending both requests through the inherited apiService and passing
 * replies to dataConvert with the shared loadState. Unbinding writes its outcome onto the given
 * model and returns that same object.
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

class DeleteCpeRepository(var loadState: MutableLiveData<State>) : ApiRepository() {
    //获取CPE列表
    suspend fun cpeList(): ListData<CpeListModel> {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(hashMapOf<String, Any>()))
        val response = apiService.getCpeList(body)
        return dataConvert(response, loadState)
    }
    //解绑
    suspend fun cpeUnBind(model:CpeListModel) :CpeListModel {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(hashMapOf("deviceId" to model.deviceId)))
        val unBindResult = apiService.unbindCpe(body)
        // A null result becomes false, so checkType is true only when the converted reply is
        // Boolean true; a non-Boolean result makes the cast throw.
        model.checkType = (dataConvert(unBindResult, loadState) as Boolean?) ?: false
        return model
    }
}
