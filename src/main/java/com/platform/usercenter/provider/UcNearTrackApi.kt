package com.platform.usercenter.provider

import com.heytap.nearx.track.NearxTrackHelper
import com.torlevex.usercenter.api.provider.IPublicStatisticProvider
import com.platform.usercenter.tools.log.UCLogUtil
import i3.a_2
import statisticconfig.NearTrackStatisticConfig
import java.util.LinkedHashMap

private const val TAG = "UcNearTrackApi"

class UcNearTrackApi(config: NearTrackStatisticConfig) : AbstractTrackApi(), IPublicStatisticProvider.VipStatisticSource {


    /**
     * setCta and enableNetRequest call the same method with their flag, so whichever runs last
     * decides its state.
     */
    override fun setCta(isCtaPass: Boolean) {
        NearxTrackHelper.g(isCtaPass)
    }

    /**
     * Held only in this field; nothing here passes it to the tracker.
     */
    override var userId: String? = null
        get() = field
        set(value) {
            field = value
        }


    override fun clearUserId() {
        userId = null
    }

    override fun commit(logTag: String, eventId: String, map: MutableMap<String, String>) {
        // Events are dropped with a warning until cta(true) is called.
        if (isCta()) {
            val builder = a_2.a_3.h(logTag, eventId)
            // Entries reach the builder in the order the caller's map yields them.
            val params = LinkedHashMap<String, String>()
            params.putAll(map)
            for ((key, it) in params) {
                builder.c(key, it)
            }
            builder.g()
        } else {
            UCLogUtil.w(TAG, "current cta status is false")
        }
    }

    override fun enableNetRequest(isEnabled: Boolean) {
        NearxTrackHelper.g(isEnabled)
    }


}
