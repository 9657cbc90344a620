/*
 * Sends the app's bind, list and login requests through the inherited apiService and turns replies
 * into models with dataConvert, handing it the loadState this repository was built with. Bind and
 * the encrypted login encrypt the JSON body with EciesUtils and send EciesUtils.getHeader()
 * alongside it. The list call and the plain login send unencrypted JSON. No method here keeps
 * state between calls beyond loadState.
 */
package com.telmemex.cpe.mvvm.repository

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.telmemex.cpe.mvvm.model.BaseResponse
import com.telmemex.cpe.mvvm.model.ChipInfo
import com.telmemex.cpe.mvvm.model.CpeListModel
import com.telmemex.cpe.mvvm.model.ListData
import com.telmemex.cpe.mvvm.model.LoginModel
import com.telmemex.cpe.mvvm.model.State
import com.telmemex.cpe.utils.EciesUtils
import com.telmemex.cpe.utils.dataConvert
import app.common.Logger
import okhttp3.MediaType
import okhttp3.RequestBody

class ConnectRepository(var loadState: MutableLiveData<State>):ApiRepository() {
    //bind
    suspend fun cpeBind(deviceId:String):BaseResponse<Boolean> {
        val map = hashMapOf<String,Any>()
        map["deviceId"] = deviceId
        // The map is serialized to JSON first and the whole string is then encrypted, so the body
        // sent is ciphertext, not JSON.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), EciesUtils.encrypt(JSON.toJSONString(map)))
        val result =  apiService.bindCpe( EciesUtils.getHeader(), body)
        Logger.log("cpeBind "+JSON.toJSONString(result))
        // Only the server's code is carried into the returned BaseResponse; the first argument is
        // fixed to false whatever the reply holds.
        return BaseResponse(false,result.code)
    }
    //cpeList
    suspend fun cpeList() :ListData<CpeListModel>{
        // An empty map serializes to {}, so the list request sends no filters.
        val body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(hashMapOf<String,Any>()))
        val response = apiService.getCpeList( body)
        return dataConvert(response, loadState)
    }
    //登录
    suspend fun login(pid:String):LoginModel{
        val map = hashMapOf<String,Any>()
        // The principal is the pid behind a fixed prefix, e.g. pid 123 gives ACME&123;
        // loginEncrypt builds the same value.
        map["principal"] = "ACME&" + pid
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map))
        Logger.log("发起登录请求1 "+JSON.toJSONString(body))
        val result = apiService.loginWithBody(body)
        // If dataConvert yields something other than a LoginModel, this cast throws.
        var loginModel =  dataConvert(result, loadState) as LoginModel
        return loginModel
    }
    //登录---加密版本
    suspend fun loginEncrypt(pid:String){
        val map = hashMapOf<String,Any>()
        map["principal"] = "ACME&" + pid
        val json = JSON.toJSONString(map)
        val encrypted = EciesUtils.encrypt(json)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), encrypted)
        val result =  apiService.login(EciesUtils.getHeader(), body)
        // The converted reply is only cast and logged; the method returns nothing.
        val chipInfo =  dataConvert(result, loadState) as ChipInfo
        Logger.log("登录解密 "+EciesUtils.decrypt(JSON.toJSONString(chipInfo)))
    }
}
