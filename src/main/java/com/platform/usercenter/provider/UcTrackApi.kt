/*
 * Wraps a TrackApi instance built from the given StatisticConfig and forwards event tracking and
 * the custom client id and user id calls to it. The instance is created lazily on the first call
 * that needs it, so constructing this class does not create it. track drops an event when isCta()
 * returns false or when the map is null.
 */
package com.platform.usercenter.provider

import com.oplus.nearx.track.TrackApi
import com.torlevex.usercenter.api.provider.IPublicStatisticProvider
import com.platform.usercenter.tools.log.UCLogUtil
import org.json.JSONException
import statistic.StatisticConfig

private const val TAG = "UcTrackApi"

class UcTrackApi(config: StatisticConfig) : AbstractTrackApi(), IPublicStatisticProvider.OpenStatisticSource {

    private val trackApi by lazy {
        TrackApi.getInstance(config)
    }

    @Throws(JSONException::class)
    fun track(logTag: String, eventId: String, map: Map<String, String>?) {
        // This check runs before the null check, so a blocked call logs a warning even when the
        // map is null.
        if (!isCta()) {
            UCLogUtil.w(TAG, "current cta status is false")
            return
        }
        if (map == null) {
            return
        }
        trackApi.A(logTag, eventId, map)
    }

    override fun enableNetRequest(enable: Boolean) {
        TrackApi.s.b(enable)
    }

    fun getCustomClientId(): String {
        return trackApi.o()
    }

    fun setCustomClientId(customClientId: String) {
        trackApi.x(customClientId)
    }

    fun clearCustomClientId() {
        trackApi.g()
    }

    override fun clearUserId() {
        trackApi.h()
    }

    override fun setUserId(userId: String) {
        trackApi.z(userId)
    }

    override fun getUserId(): String = trackApi.w()

    override fun setCta(cta: Boolean) {
        TrackApi.s.b(cta)
    }

}
