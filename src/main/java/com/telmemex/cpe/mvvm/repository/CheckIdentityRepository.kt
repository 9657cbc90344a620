/*
 * Sends device-binding and public-key requests to a device at a given IP, passing each response
 * with the shared loadState through dataConvert.
 */
package com.telmemex.cpe.mvvm.repository

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.telmemex.cpe.mvvm.model.CpeModel
import com.telmemex.cpe.mvvm.model.PemKeyModel
import com.telmemex.cpe.mvvm.model.State
import com.telmemex.cpe.utils.dataConvert
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * describe:认证设备
 */
class CheckIdentityRepository(var loadState: MutableLiveData<State>) : ApiRepository() {


    /**
     * 认证设备
     */
     suspend fun checkIdentity(ip: String, sign: String, exm: String): CpeModel {
        // Serializes an empty map, so the POST body is an empty JSON object.
        val json = JSON.toJSONString(emptyMap<String, Any>())
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        // The ip is inserted unchanged, so it must be a bare host or address reachable on port 80.
        val url = "http://${ip}:80/api/IotSdk/StartBind"
        return dataConvert(apiService.updateCpeAt(url,body),loadState)
    }

    /**
     * 获取CPE公钥
     */
    suspend fun getPemKey(ip: String): PemKeyModel {
        // Sends the current time in milliseconds as text, so the parameter value differs on each
        // call.
        val map = mapOf("pemTimeStamp" to (System.currentTimeMillis().toString()))
        return dataConvert(apiService.getPemKey(ip,map),loadState)
    }




}
