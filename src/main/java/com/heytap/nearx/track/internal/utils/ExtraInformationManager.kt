/*
 * Builds a JSON object of extra device details and reports whether the device is a TV, both
 * delegating to one TVPlugin created lazily on first use and then shared.
 */
package com.heytap.nearx.track.internal.utils

import com.heytap.nearx.track.internal.utils.device.TVPlugin
import org.json.JSONException
import org.json.JSONObject

object ExtraInformationManager {

    private val tvPlugin: TVPlugin by lazy { TVPlugin() }

    @Throws(JSONException::class)
    fun toExtraJson(): JSONObject {
        val extraObj = JSONObject()
        tvPlugin.addTo(extraObj)
        return extraObj
    }

    fun isTvDevice(): Boolean = tvPlugin.isTv()

}
