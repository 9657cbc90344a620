package com.platform.usercenter.provider

import com.torlevex.usercenter.api.provider.IPublicStatisticProvider
import com.platform.usercenter.tools.log.UCLogUtil
import statisticconfig.NearTrackStatisticConfig

private const val TAG = "UcNearTrackApi"

class UcNearTrackApi(config: NearTrackStatisticConfig) : AbstractTrackApi(), IPublicStatisticProvider.VipStatisticSource {


    /**
     * The track SDK's switch (an obfuscated call whose role the code does not show) is dropped;
     * the flag that isCta() reports is kept by cta().
     */
    override fun setCta(isCtaPass: Boolean) {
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
        // The track SDK's event builder (obfuscated, left out with that SDK) is dropped.
        if (isCta()) {
            UCLogUtil.i(TAG, "commit $logTag $eventId")
        } else {
            UCLogUtil.w(TAG, "current cta status is false")
        }
    }

    override fun enableNetRequest(isEnabled: Boolean) {
    }


}
