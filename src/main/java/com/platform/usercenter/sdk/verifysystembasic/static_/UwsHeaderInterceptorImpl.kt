/*
 * Builds the header JSON handed to H5 pages. getH5HeaderInfo merges two helper-built header maps,
 * adds the device id and copies the result into the shared sHeadJSON.
 */
package com.platform.usercenter.sdk.verifysystembasic.static_

import android.content.Context

import com.platform.usercenter.network.header.UCDefaultBizHeader
import com.platform.usercenter.network.header.UCHeaderHelperV1
import com.platform.usercenter.network.header.UCHeaderHelperV2
import com.platform.usercenter.tools.log.UCLogUtil

import bridge.HeaderInterceptor

import org.json.JSONObject

class UwsHeaderInterceptorImpl(var deviceId: String) : HeaderInterceptor() {

    /**
     * Reused across calls: keys are overwritten but never removed, so entries from earlier calls
     * stay in it.
     */
    var sHeadJSON: JSONObject = JSONObject()

    private fun putMapToJson(map: Map<String, String>, json: JSONObject) {
        if (map.isEmpty()) {
            return
        }
        try {
            for (key in map.keys) {
                json.put(key, map[key])
            }
        } catch (e: Exception) {
            UCLogUtil.e(e)
        }
    }

    override fun getH5HeaderInfo(context: Context?, url: String?): JSONObject {
        val ucApkBizHeader = UCDefaultBizHeader()
        val headMap: MutableMap<String, String> = UCHeaderHelperV1.buildHeader(context, ucApkBizHeader)
        // V2 entries replace V1 entries that have the same key, and the deviceId entry set next
        // overrides both.
        headMap.putAll(UCHeaderHelperV2.buildHeader(context, ucApkBizHeader))
        headMap["deviceId"] = this.deviceId

        putMapToJson(headMap, sHeadJSON)
        return sHeadJSON
    }

}
