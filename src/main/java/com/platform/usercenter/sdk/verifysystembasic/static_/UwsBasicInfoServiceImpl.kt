/*
 * Extends the base H5 header info by adding the device id given at construction under deviceId,
 * replacing any deviceId entry the base class already set.
 */
package com.platform.usercenter.sdk.verifysystembasic.static_

import com.platform.usercenter.uws.core.exception.UwsHandleException
import com.platform.usercenter.uws.service.UwsBasicInfoService

import org.json.JSONObject

class UwsBasicInfoServiceImpl(var deviceId: String) : UwsBasicInfoService() {

    @Throws(UwsHandleException::class)
    override fun getH5HeaderInfo(): JSONObject {
        val h5HeaderInfo = super.getH5HeaderInfo()
        h5HeaderInfo.put("deviceId", deviceId)
        return h5HeaderInfo
    }
}
