/*
 * Forwards NearMe statistics calls to NearMeStatistics, using the context taken lazily from the
 * config, and sends events only after consent.
 */
package com.platform.usercenter.provider

import android.content.Context
import com.heytap.statistics.NearMeStatistics
import com.torlevex.usercenter.api.provider.IPublicStatisticProvider
import com.platform.usercenter.tools.log.UCLogUtil
import statisticconfig.NearMeStatisticConfig

private const val TAG = "UcNearMeApi"

class UcNearMeApi(private val config: NearMeStatisticConfig) : AbstractTrackApi(), IPublicStatisticProvider.CtaStatisticSource {

    private val context: Context by lazy { config.context }

    override fun clearUserId() {
        NearMeStatistics.removeSsoID(context)
    }

    override fun enableNetRequest(isEnabled: Boolean) {
        NearMeStatistics.setSwitchOn(context, isEnabled)
    }

    /**
     * Consent sets both the check flag and the SDK switch, so cta(false) also turns the switch
     * off, just as enableNetRequest(false) would.
     */
    override fun setCta(isCtaPass: Boolean) {
        NearMeStatistics.setCtaCheckPass(context, isCtaPass)
        NearMeStatistics.setSwitchOn(context, isCtaPass)
    }

    override fun onCommon(
        isOnlyFireBase: Boolean,
        logTag: String,
        eventId: String,
        map: MutableMap<String, String>
    ) {
        // The consent flag starts false, so events are dropped with a warning until cta(true)
        // runs.
        if (isCta()) {
            NearMeStatistics.onCommon(context, logTag, eventId, map)
        } else {
            UCLogUtil.w(TAG, "current cta status is false")
        }
    }

    /**
     * Reading always throws IllegalArgumentException; only setting the id is supported.
     */
    override var userId: String?
        get() = throw IllegalArgumentException("1.0 do not support get ssoid, please use account sdk")
        set(value) {
            NearMeStatistics.setSsoID(context, value)
        }
}
