/*
 * Converts track events between JSON and their stored entity classes, and maps the integer codes
 * netType and uploadType to and from those classes. The class is picked by upload type (real-time,
 * timing, hash) and, for timing and hash, by whether the net type is all-net or Wi-Fi, which gives
 * five classes. parseEvent and eventClassOf make the same choice, while uploadTypeOf and netTypeOf
 * reverse it, reading real-time back as all-net. Unknown codes or classes are logged and fall back
 * to defaults rather than throwing, except in parseEvent, which returns null instead.
 */
package app.net

import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashWifi
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventRealTime
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventWifi
import pc.TrackEvent
import zb.DataType
import zb.NetType
import zb.UploadType

import org.json.JSONObject

internal object TrackEventConverter {

    /**
     * Writes each field under the key that parseEvent reads back. The concrete class is not
     * stored; parseEvent rebuilds it from netType and uploadType. isRealTime is written but not
     * read by parseEvent.
     */
    fun toJson(event: TrackEvent): JSONObject {
        val json = JSONObject()
        json.put("_id", event._id)
        json.put("data", event.data)
        json.put("eventTime", event.eventTime)
        json.put("netType", event.netType)
        json.put("isRealTime", event.isRealTime)
        json.put("uploadType", event.uploadType)
        json.put("encryptType", event.encryptType)
        json.put("dataType", event.dataType)
        json.put("eventCacheStatus", event.eventCacheStatus)
        return json
    }

    /**
     * Malformed JSON, or any exception while building the entity, is caught by runCatching and
     * yields null, as does an unknown uploadType. Missing keys take the defaults given below, or 0
     * for the numeric ones.
     */
    fun parseEvent(jsonString: String): TrackEvent? {
        return runCatching {
            val json = JSONObject(jsonString)

            val targetSn = json.optLong("_id")
            val data = json.optString("data")
            val targetEventTime = json.optLong("eventTime")
            // Missing netType counts as all-net, missing uploadType as timing and missing dataType
            // as DataType.BIZ, so a bare {"_id":5} parses to a TrackEventAllNet with _id 5.
            val targetNetType = json.optInt("netType", NetType.NET_TYPE_ALL_NET.value)
            val targetUploadType = json.optInt("uploadType", UploadType.TIMING.value)
            val targetEncryptType = json.optInt("encryptType")
            val targetDataType = json.optInt("dataType", DataType.BIZ.value)
            val targetEventCacheStatus = json.optInt("eventCacheStatus", 0)

            // Only the exact all-net code selects the all-net classes; any other netType value,
            // not just the Wi-Fi code, selects the Wi-Fi classes.
            val isCollectAllNet = targetNetType == NetType.NET_TYPE_ALL_NET.value
            // Real-time events use a single class whatever the netType, so the net type is dropped
            // for them.
            val event: TrackEvent? = when (targetUploadType) {
                UploadType.REALTIME.value -> {
                    TrackEventRealTime(
                        targetSn,
                        data,
                        targetEventTime,
                        encryptType = targetEncryptType,
                        dataType = targetDataType,
                        eventCacheStatus = targetEventCacheStatus
                    )
                }
                UploadType.TIMING.value -> {
                    if (isCollectAllNet) {
                        TrackEventAllNet(
                            targetSn,
                            data,
                            targetEventTime,
                            encryptType = targetEncryptType,
                            dataType = targetDataType,
                            eventCacheStatus = targetEventCacheStatus
                        )
                    } else {
                        TrackEventWifi(
                            targetSn,
                            data,
                            targetEventTime,
                            encryptType = targetEncryptType,
                            dataType = targetDataType,
                            eventCacheStatus = targetEventCacheStatus
                        )
                    }
                }
                UploadType.HASH.value -> {
                    if (isCollectAllNet) {
                        TrackEventHashAllNet(
                            targetSn,
                            data,
                            targetEventTime,
                            encryptType = targetEncryptType,
                            dataType = targetDataType,
                            eventCacheStatus = targetEventCacheStatus
                        )
                    } else {
                        TrackEventHashWifi(
                            targetSn,
                            data,
                            targetEventTime,
                            encryptType = targetEncryptType,
                            dataType = targetDataType,
                            eventCacheStatus = targetEventCacheStatus
                        )
                    }
                }
                else -> {
                    // An unrecognised uploadType has no matching class, so the event is discarded
                    // as null after logging.
                    logger.warn(
                        "TrackExt",
                        "return null uploadType=[${targetUploadType}] is wrong"
                    )
                    null
                }

            }
            event
        }.getOrNull()
    }

    /**
     * Makes the same class choice as parseEvent, except that an unknown uploadType falls back to
     * the timing classes instead of null, so every call returns a class. For example, netType
     * all-net with uploadType 99 gives TrackEventAllNet.
     */
    fun eventClassOf(netType: Int, uploadType: Int): Class<out TrackEvent> {
        val isCollectAllNet = netType == NetType.NET_TYPE_ALL_NET.value
        return when (uploadType) {
            UploadType.REALTIME.value -> TrackEventRealTime::class.java
            UploadType.TIMING.value -> {
                if (isCollectAllNet) {
                    TrackEventAllNet::class.java
                } else {
                    TrackEventWifi::class.java
                }
            }
            UploadType.HASH.value -> {
                if (isCollectAllNet) {
                    TrackEventHashAllNet::class.java
                } else {
                    TrackEventHashWifi::class.java
                }
            }
            else -> {
                logger.warn(
                    "TrackExt",
                    "return TrackEventAllNet or TrackEventWifi when uploadType=[${uploadType}] is wrong"
                )
                if (isCollectAllNet) {
                    TrackEventAllNet::class.java
                } else {
                    TrackEventWifi::class.java
                }
            }
        }
    }

    /**
     * Reverses the uploadType part of eventClassOf for the five known classes; any other class is
     * logged and reported as timing.
     */
    fun uploadTypeOf(clazz: Class<out TrackEvent>): Int {
        return when (clazz) {
            TrackEventAllNet::class.java, TrackEventWifi::class.java -> UploadType.TIMING.value
            TrackEventHashAllNet::class.java, TrackEventHashWifi::class.java -> UploadType.HASH.value
            TrackEventRealTime::class.java -> UploadType.REALTIME.value
            else -> {
                logger.warn("TrackExt", "return TIMING when clazz=[${clazz}] is wrong")
                UploadType.TIMING.value
            }
        }
    }

    /**
     * Real-time events report all-net because their class carries no net type. So
     * eventClassOf(Wi-Fi code, REALTIME) followed by netTypeOf gives all-net, not Wi-Fi.
     */
    fun netTypeOf(clazz: Class<out TrackEvent>) = when (clazz) {
        TrackEventAllNet::class.java, TrackEventHashAllNet::class.java, TrackEventRealTime::class.java -> NetType.NET_TYPE_ALL_NET.value
        TrackEventWifi::class.java, TrackEventHashWifi::class.java -> NetType.NET_TYPE_WIFI.value
        else -> {
            logger.warn("TrackExt", "return all_net when clazz=[${clazz}] is wrong")
            NetType.NET_TYPE_ALL_NET.value
        }
    }

    /**
     * Makes a deep copy by reserialising, so removing the key from the copy's head leaves the
     * caller's object untouched. Without a head object, the copy is returned unchanged.
     */
    fun withoutClientId(dataJson: JSONObject): JSONObject {
        val copy = JSONObject(dataJson.toString())
        val head = copy.optJSONObject("head")
        if (null != head) {
            // The backslash keeps Kotlin from treating $client_id as a string template; the
            // literal key "$client_id" is removed.
            head.remove("\$client_id")
        }
        return copy
    }
}
