/*
 * Builds the JSON that tracking events are reported with. COMMON_PARAMS holds device and app
 * header fields, read once. parseEvent decrypts a stored TrackEvent with the app's key and reads
 * its head and body into a TrackBean. buildTrackJson and buildPostHead each start a head from a
 * copy of COMMON_PARAMS, then blank or fill fields according to bits of a Long switch mask tested
 * by checkSwitch. fillExtraFields adds identity, network, region, time and user fields to an
 * existing object through selectValue. The bit assigned to each key differs between these three
 * methods, so a mask means something different in each.
 */
package app.net

import ac.AppContext
import ac.ConfigManager
import bc.TaskScheduler
import com.oplus.nearx.track.internal.record.TrackBean
import com.oplus.nearx.track.internal.storage.db.common.entity.AppConfig
import com.oplus.nearx.visulization_assist.TrackField
import org.json.JSONObject
import pc.TrackEvent
import app.track.model.TrackDbHub

object TrackParseUtil {
    @JvmField
    val COMMON_PARAMS: HashMap<String, Any?> = hashMapOf<String, Any?>().apply {
        val appContext = AppContext.instance
        val ctx = appContext.getContext()
        val info = DeviceInfo
        put("\$client_id", info.clientId())
        put("\$client_type", info.clientType())
        put("\$ouid", info.ouid())
        put("\$duid", info.duid())
        put("\$brand", info.brand())
        put("\$model", info.model())
        put("\$platform", info.platform())
        put("\$os_version", info.osVersion())
        put("\$rom_version", info.romVersion())
        put("\$android_version", info.androidVersion())
        put("\$sdk_package_name", appContext.getSdkPackageName())
        put("\$sdk_version", 30421)
        put("\$carrier", info.carrier(ctx))
        put("\$region", appContext.getRegion())
        put("\$region_mark", info.regionMark())
        put("\$multi_user_id", info.multiUserId())
        put("\$app_uuid", info.appUuid())
        put("\$app_package", ctx.packageName)
        put("\$app_version", info.appVersion())
        put("\$region_code", info.regionCode())
        // The version code is stored as a string, while $sdk_version above is stored as an Int.
        put("\$app_version_code", info.appVersionCode().toString())
    }

    /**
     * Returns null when decryption gives null or an empty string, or when the JSON cannot be
     * parsed (the exception is logged).
     */
    fun parseEvent(appId: Long, event: TrackEvent): TrackBean? {
        val trackDb = TrackDbHub.instance.getTrackDb(appId)
        // The key is read from the per-app track database, so each appId decrypts with its own
        // key.
        val decoded = decryptData(event, trackDb.encryptKey())
        if (decoded.isNullOrEmpty()) {
            return null
        }
        val result = runCatching {
            val msgJson = JSONObject(decoded)
            val headObj = msgJson.optJSONObject("head")
            val bodyObj = msgJson.optJSONObject("body")
            var eventGroup = ""
            var eventId = ""
            var trackType = 1
            var eventAccess = ""
            // If either "head" or "body" is missing, the bean keeps the defaults: empty group, id
            // and access, and track type 1.
            if (headObj != null && bodyObj != null) {
                // Despite its name, this value comes from the body. It is removed from the body
                // whenever it is non-empty, but it is copied into the head only if the head has no
                // value of its own. For example, head "a" and body "b" give "a"; no head value and
                // body "b" give "b".
                val headAccess = bodyObj.optString("\$event_access")
                if (headAccess.isNotEmpty()) {
                    bodyObj.remove("\$event_access")
                }
                if (!headObj.has("\$event_access") && headAccess.isNotEmpty()) {
                    headObj.put("\$event_access", headAccess)
                }
                eventAccess = headObj.optString("\$event_access")
                eventGroup = bodyObj.optString(TrackBean.keyOf("event_group"))
                eventId = bodyObj.optString(TrackBean.keyOf("event_id"))
                // optInt yields 0 when the key is absent, so a present body without a track type
                // gives 0 rather than the default of 1.
                trackType = bodyObj.optInt(TrackBean.keyOf("track_type"))
            }
            TrackBean(
                event_group = eventGroup,
                event_id = eventId,
                track_type = trackType,
                event_access = eventAccess
            )
        }
        return result.getOrElse { throwable ->
            Logger2.d(TrackUtils.getLogger(), TAG, TrackUtils.getStackMsg(throwable))
            null
        }
    }

    /**
     * Returns an empty object, with no head or body, if any step in the first block throws.
     * Returns whatever was built so far if the second block throws.
     */
    fun buildTrackJson(data: TrackBean, appId: Long): JSONObject {
        var localCfg: AppConfig? = null
        // localCfg holds only what this callback has assigned by the time it is read below. If it
        // has not run, the channel is null and the custom head is an empty object.
        ConfigManager.observeConfig(appId) { retCfg ->
            localCfg = retCfg
        }
        val retJson = JSONObject()
        val cfgSwitch = data.head_switch
        // Copied from the shared map, so the puts below change only this event's head.
        val headObj = JSONObject(COMMON_PARAMS)
        try {
            // The client id is blanked for any event whose track type is not 1, even when bit 0 is
            // clear.
            if (data.track_type != 1 || checkSwitch(cfgSwitch, 0)) {
                headObj.put("\$client_id", "")
            }
            if (checkSwitch(cfgSwitch, 1)) {
                headObj.put("\$client_type", "")
            }
            if (checkSwitch(cfgSwitch, 2)) {
                headObj.put("\$custom_client_id", "")
            } else {
                // Unlike most keys, custom client id, channel, app id, user id and product version
                // are not in COMMON_PARAMS. They are looked up on each call when their bit is
                // clear.
                val value = TrackDbHub.instance.getTrackDb(appId).customClientId()
                headObj.put("\$custom_client_id", value)
            }
            if (checkSwitch(cfgSwitch, 3)) {
                headObj.put("\$ouid", "")
            }
            if (checkSwitch(cfgSwitch, 4)) {
                headObj.put("\$duid", "")
            }
            if (checkSwitch(cfgSwitch, 5)) {
                headObj.put("\$brand", "")
            }
            if (checkSwitch(cfgSwitch, 6)) {
                headObj.put("\$model", "")
            }
            if (checkSwitch(cfgSwitch, 7)) {
                headObj.put("\$platform", "")
            }
            if (checkSwitch(cfgSwitch, 8)) {
                headObj.put("\$os_version", "")
            }
            if (checkSwitch(cfgSwitch, 9)) {
                headObj.put("\$rom_version", "")
            }
            if (checkSwitch(cfgSwitch, 10)) {
                headObj.put("\$android_version", "")
            }
            if (checkSwitch(cfgSwitch, 11)) {
                headObj.put("\$sdk_package_name", "")
            }
            if (checkSwitch(cfgSwitch, 12)) {
                headObj.put("\$sdk_version", "")
            }
            if (checkSwitch(cfgSwitch, 13)) {
                headObj.put("\$channel", "")
            } else {
                headObj.put("\$channel", localCfg?.channel)
            }
            if (checkSwitch(cfgSwitch, 14)) {
                headObj.put("\$carrier", "")
            }
            if (checkSwitch(cfgSwitch, 16)) {
                headObj.put("\$region", "")
            }
            if (checkSwitch(cfgSwitch, 17)) {
                headObj.put("\$region_mark", "")
            }
            if (checkSwitch(cfgSwitch, 18)) {
                headObj.put("\$multi_user_id", "")
            }
            if (checkSwitch(cfgSwitch, 19)) {
                headObj.put("\$app_id", "")
            } else {
                headObj.put("\$app_id", appId.toString())
            }
            if (checkSwitch(cfgSwitch, 21)) {
                headObj.put("\$app_uuid", "")
            }
            if (checkSwitch(cfgSwitch, 23)) {
                headObj.put("\$app_package", "")
            }
            if (checkSwitch(cfgSwitch, 24)) {
                headObj.put("\$app_version", "")
            }
            if (checkSwitch(cfgSwitch, 25)) {
                headObj.put("\$user_id", "")
            } else {
                val value = TrackDbHub.instance.getTrackDb(appId).userId()
                headObj.put("\$user_id", value)
            }
            if (checkSwitch(cfgSwitch, 26)) {
                headObj.put("\$cloud_torranor_product_version", "")
            } else {
                val value = ConfigManager.getConfig(appId).cloudConfig().productVersion()
                headObj.put("\$cloud_torranor_product_version", value)
            }
            if (checkSwitch(cfgSwitch, 27)) {
                headObj.put("\$custom_head", JSONObject())
            } else {
                // A captured var cannot be smart-cast, hence the !!. A null or unparsable
                // customHead falls back to an empty object through the catch.
                val safeHead = try {
                    if (localCfg != null) {
                        JSONObject(localCfg!!.customHead)
                    } else {
                        JSONObject()
                    }
                } catch (ignore: Exception) {
                    JSONObject()
                }
                headObj.put("\$custom_head", safeHead)
            }
        } catch (ex: Exception) {
            Logger2.d(TrackUtils.getLogger(), TAG, TrackUtils.getStackMsg(ex))
            return retJson
        }
        try {
            if (checkSwitch(cfgSwitch, 28)) {
                headObj.put("\$region_code", "")
            }
            if (checkSwitch(cfgSwitch, 29)) {
                headObj.put("\$app_version_code", "")
            }
            if (checkSwitch(cfgSwitch, 30)) {
                // A set bit 30 forces track type 1 instead of blanking the field.
                headObj.put("\$track_type", 1)
            } else {
                headObj.put("\$track_type", data.track_type)
            }
            if (checkSwitch(cfgSwitch, 31)) {
                headObj.put("\$event_access", "")
            } else {
                headObj.put("\$event_access", data.event_access)
            }
            // head and body are added only after every head field succeeds, so a failure here
            // leaves retJson without them.
            val bodyObj = TrackBean.toBodyJson(data)
            retJson.put("head", headObj)
            retJson.put("body", bodyObj)
        } catch (ex: Exception) {
            Logger2.d(TrackUtils.getLogger(), TAG, TrackUtils.getStackMsg(ex))
        }
        return retJson
    }

    /**
     * With org.json, put(key, null) removes the key. So a set bit here drops the field from the
     * head, where buildTrackJson keeps it with "". Bit numbers differ from buildTrackJson: bit 3
     * drops $duid here but blanks $ouid there.
     */
    fun buildPostHead(appId: Long, switch: Long): JSONObject {
        val retJson = JSONObject(COMMON_PARAMS)
        // retJson is returned as soon as observeConfig returns, so only changes this callback
        // makes before then appear in the result.
        ConfigManager.observeConfig(appId) { config ->
            var lastPostTime = 0L
            TaskScheduler.observePostTime { latestTime, _ ->
                lastPostTime = latestTime
            }
            val context = AppContext.instance.getContext()
            if (checkSwitch(switch, 0)) {
                retJson.put("\$client_id", null)
            }
            if (checkSwitch(switch, 1)) {
                retJson.put("\$client_type", null)
            }
            if (checkSwitch(switch, 2)) {
                retJson.put("\$custom_client_id", null)
            } else {
                val value = TrackDbHub.instance.getTrackDb(appId).customClientId()
                retJson.put("\$custom_client_id", value)
            }
            if (checkSwitch(switch, 3)) {
                retJson.put("\$duid", null)
            } else {
                // Re-read from DeviceInfo rather than taken from the COMMON_PARAMS snapshot.
                retJson.put("\$duid", DeviceInfo.duid())
            }
            if (checkSwitch(switch, 4)) {
                retJson.put("\$brand", null)
            }
            if (checkSwitch(switch, 5)) {
                retJson.put("\$model", null)
            }
            if (checkSwitch(switch, 6)) {
                retJson.put("\$platform", null)
            }
            if (checkSwitch(switch, 7)) {
                retJson.put("\$os_version", null)
            }
            if (checkSwitch(switch, 8)) {
                retJson.put("\$rom_version", null)
            }
            if (checkSwitch(switch, 9)) {
                retJson.put("\$android_version", null)
            }
            if (checkSwitch(switch, 10)) {
                retJson.put("\$sdk_version", null)
            }
            if (checkSwitch(switch, 11)) {
                retJson.put("\$app_id", null)
            } else {
                retJson.put("\$app_id", appId.toString())
            }
            if (checkSwitch(switch, 12)) {
                retJson.put("\$post_time", null)
            } else {
                retJson.put("\$post_time", lastPostTime)
            }
            if (checkSwitch(switch, 13)) {
                retJson.put("\$app_package", null)
            }
            if (checkSwitch(switch, 14)) {
                retJson.put("\$app_version", null)
            }
            if (checkSwitch(switch, 15)) {
                retJson.put("\$region_code", null)
            }
            if (checkSwitch(switch, 16)) {
                retJson.put("\$ouid", null)
            }
            if (checkSwitch(switch, 17)) {
                retJson.put("\$sdk_package_name", null)
            }
            if (checkSwitch(switch, 18)) {
                retJson.put("\$channel", null)
            } else {
                // config may be null, giving a null channel, which removes the key just as a set
                // bit does.
                retJson.put("\$channel", config?.channel)
            }
            if (checkSwitch(switch, 19)) {
                retJson.put("\$carrier", null)
            }
            if (checkSwitch(switch, 20)) {
                retJson.put("\$access", null)
            } else {
                // Network type is taken per call, so the head reflects the network at build time.
                retJson.put("\$access", NetworkUtil.getNetworkTypeName(context))
            }
            if (checkSwitch(switch, 21)) {
                retJson.put("\$region", null)
            }
            if (checkSwitch(switch, 22)) {
                retJson.put("\$region_mark", null)
            }
            if (checkSwitch(switch, 23)) {
                retJson.put("\$multi_user_id", null)
            }
            if (checkSwitch(switch, 24)) {
                retJson.put("\$app_uuid", null)
            }
            if (checkSwitch(switch, 25)) {
                retJson.put("\$app_name", null)
            } else {
                retJson.put("\$app_name", DeviceInfo.appName())
            }
            if (checkSwitch(switch, 26)) {
                retJson.put("\$user_id", null)
            } else {
                val value = TrackDbHub.instance.getTrackDb(appId).userId()
                retJson.put("\$user_id", value)
            }
            if (checkSwitch(switch, 27)) {
                retJson.put("\$cloud_torranor_product_version", null)
            } else {
                val value = ConfigManager.getConfig(appId).cloudConfig().productVersion()
                retJson.put("\$cloud_torranor_product_version", value)
            }
            if (checkSwitch(switch, 28)) {
                retJson.put("\$app_version_code", null)
            }
        }
        return retJson
    }

    /**
     * 将对象（含其父类）中带有 @TrackField 注解的字段加到 container 里，
     * 注解 value 为空时以字段名为 key。
     */
    fun fillAnnotatedFields(tceClick: Any?, container: JSONObject) {
        // Null input leaves the container unchanged.
        if (tceClick == null) return
        var clz: Class<*> = tceClick.javaClass
        do {
            // Only the fields a class declares itself, private ones included, are returned here.
            // That is why the loop climbs the superclass chain and why isAccessible is set before
            // reading.
            val declaredFields = clz.declaredFields
            for (field in declaredFields) {
                val anno = field.getAnnotation(TrackField::class.java)
                if (anno != null) {
                    // 优先用注解 value，若为空则用字段名
                    val fieldName = if (anno.value.isNotEmpty()) anno.value else field.name
                    field.isAccessible = true
                    // Subclass fields are written first, so when a superclass field maps to the
                    // same key, its value overwrites the subclass one. A null field value removes
                    // the key, following org.json put semantics.
                    container.put(fieldName, field.get(tceClick))
                }
            }
            // 向上继续找父类
            clz = clz.superclass as Class<*>
        } while (clz != Any::class.java)
    }

    fun decryptData(item: TrackEvent, key: String?): String? {
        // Decrypts the event's data using the encryption type recorded on the event itself.
        return EncryptUtil.decrypt(item.data, key, item.encryptType)
    }

    // 开关位为 1 时返回 nullValue，否则返回 value
    fun <T> selectValue(
        switch: Long,
        bit: Int,
        value: T,
        nullValue: T,
    ): T {
        // The value argument is evaluated by the caller even when nullValue is returned. So
        // lookups passed as value, such as database or network reads, run regardless of the bit.
        return if (switch shr bit and 1 != 0L) nullValue else value
    }

    fun checkSwitch(switch: Long, bit: Int): Boolean {
        // Tests one bit of the mask: ((switch shr bit) and 1) != 0. For example, switch 5 (binary
        // 101) gives true for bits 0 and 2 and false for bit 1. The shift count is taken mod 64,
        // so bit 64 acts like bit 0.
        return switch shr bit and 1 != 0L
    }

    /**
     * A null json skips every put and returns null. Otherwise, the same object is filled in place
     * and returned.
     */
    fun fillExtraFields(
        appId: Long,
        json: JSONObject?,
        postTime: Long,
        switch: Long,
    ): JSONObject? {
        val duid = DeviceInfo.duid()
        // Client id and client type are added only when both duid and ouid are null or blank. If
        // either id is present, neither key is written.
        if (duid.isNullOrBlank()) {
            val ouid = DeviceInfo.ouid()
            if (ouid.isNullOrBlank()) {
                // 都为空的时候才取 client_id 和 client_type
                json?.put(
                    "\$client_id",
                    selectValue(
                        switch,
                        0,
                        TrackDbHub.instance.getTrackDb(appId).clientId(),
                        ""
                    )
                )
                // When bit 1 is clear, client type is the Int 2; otherwise it is an empty string.
                json?.put(
                    "\$client_type",
                    selectValue(
                        switch,
                        1,
                        2, ""
                    )
                )
            }
        }
        json?.put(
            "\$custom_client_id",
            selectValue(
                switch,
                2,
                TrackDbHub.instance.getTrackDb(appId).customClientId(),
                ""
            )
        )
        json?.put(
            "\$ouid",
            selectValue(
                switch,
                3,
                DeviceInfo.ouid(),
                ""
            )
        )
        json?.put(
            "\$duid",
            selectValue(
                switch,
                4,
                DeviceInfo.duid(),
                ""
            )
        )
        // Bit numbers here follow their own layout: 15 for access, 16 for region, 20 for post time
        // and 25 for user id.
        json?.put(
            "\$access",
            selectValue(
                switch,
                15,
                NetworkUtil.getNetworkTypeName(AppContext.instance.getContext()),
                "",
            )
        )
        json?.put(
            "\$region",
            selectValue(
                switch,
                16,
                AppContext.instance.getRegion(),
                "",
            )
        )
        // A set bit 20 writes 0 instead of removing the key, because 0L is passed as a value
        // rather than null.
        json?.put(
            "\$post_time",
            selectValue(
                switch,
                20,
                postTime,
                0L,
            )
        )
        json?.put(
            "\$user_id",
            selectValue(
                switch,
                25,
                TrackDbHub.instance.getTrackDb(appId).userId(),
                ""
            )
        )
        return json
    }

    /**
     * Tag passed to Logger2 by the parse and build methods when they log caught exceptions.
     */
    private const val TAG = "TrackParseUtil"
}
