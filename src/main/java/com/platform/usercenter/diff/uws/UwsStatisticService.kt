/*
 * Forwards statistic events to AutoTrace after adding log_tag and event_id to the given map, or to
 * a new map when it is null. It changes the caller's map, and debug is ignored.
 */
package com.platform.usercenter.diff.uws

import com.platform.usercenter.trace.rumtime.AutoTrace
import com.platform.usercenter.uws.service.UwsStatisticService as PlatformUwsStatisticService

class UwsStatisticService : PlatformUwsStatisticService() {
    override fun onStatistic(logTag: String, eventId: String, map: MutableMap<String,String>?, debug: Boolean) {
        (map?:mutableMapOf()).run {
            put("log_tag", logTag)
            put("event_id", eventId)
            AutoTrace.get().upload(this)
        }
    }
}
