/*
 * Holds the tracking SDK's cloud-controlled settings. It asks CloudConfigApi for GlobalConfig
 * key/value pairs, merges them into configMap and converts that into an SDKConfig, then builds
 * per-HealthLevel trouble configs and an upload host from its JSON string fields. The singleton
 * registers itself and starts a request when it is constructed. The getters read the latest
 * sdkConfig and fall back to fixed defaults when it is null or a value is not positive.
 * getTroubleConfig and fetchUploadHost answer from cached state when it exists; otherwise they
 * send a fresh request and reply through a TimeoutObserver.
 */
package com.heytap.nearx.track.internal.cloudctrl

import android.util.SparseArray
import androidx.annotation.Keep
import api.CloudConfigApi
import com.heytap.nearx.cloudconfig.observable.Scheduler
import com.heytap.nearx.track.TrackAreaCode
import com.heytap.nearx.track.internal.cloudctrl.dao.GlobalConfig
import com.heytap.nearx.track.internal.cloudctrl.dao.SDKConfig
import com.heytap.nearx.track.internal.common.JsonConfigParser
import com.heytap.nearx.track.internal.common.TimeoutObserver
import com.heytap.nearx.track.internal.common.content.ContextHolder
import com.heytap.nearx.track.internal.common.troublectrl.HealthLevel
import com.heytap.nearx.track.internal.utils.MapConvertUtil
import com.heytap.nearx.track.internal.utils.PhoneMsgUtil
import com.heytap.nearx.track.internal.utils.TrackParseUtil
import com.heytap.nearx.track.internal.utils.logDebug
import com.heytap.nearx.track.internal.utils.logError
import com.heytap.nearx.track.internal.utils.logWarn
import ext.errorMessage
import ext.getLogger
import org.json.JSONException
import java.util.concurrent.ConcurrentHashMap

/**
 * The constructor is private, so the only instance is the lazy one in the companion.
 */
class SDKConfigService private constructor() : BaseRuleService("50351", -1L) {

    /**
     * 日志控制配置(高中低配置) SparseArray <[HealthLevel], [TroubleConfig]>
     */
    private var troubleConfigs: SparseArray<TroubleConfig>? = null

    /**
     * Unchanged when the source string is empty-like or fails to parse; otherwise replaced by the
     * lookup result, which may be null.
     */
    private var uploadHost: String? = null

    /**
     * Sent by getTroubleConfig for any level that has no valid parsed entry.
     */
    private val defaultTroubleConfig = TroubleConfig()

    /**
     * Passed as the argument to queryGlobalConfigs on every request.
     */
    private val globalConfigs: MutableList<GlobalConfig> = arrayListOf()

    /**
     * Keys build up across responses: a key is overwritten but never removed, so a key missing
     * from a later response keeps its earlier value.
     */
    private val configMap: ConcurrentHashMap<String, String> = ConcurrentHashMap<String, String>()

    private var sdkConfig: SDKConfig? = null

    init {
        getLogger().logDebug(
            TAG,
            "init SDKConfigService"
        )
        BaseRuleService.register(this)
        // Passes false, so dealSDKConfig is attached through j rather than n.
        requestSDKConfig(false) { sdkConfig ->
            getLogger().logDebug(
                TAG,
                "init sdkConfig is =[$sdkConfig]"
            )
            // An equal result skips the overrides and re-parsing.
            if (this.sdkConfig != sdkConfig) {
                this.sdkConfig = sdkConfig
                val provider = ContextHolder.getUploadStrategy()
                // Example: a local count of 50 replaces the cloud value, while 20 only logs a
                // warning and keeps the cloud value; the time check works the same way with 180000
                // ms.
                if (provider != null) {
                    //本地设置的条数不低于最小值时覆盖云控值
                    if (provider.uploadIntervalCount >=
                        30
                    )
                        sdkConfig.uploadIntervalCount = provider.uploadIntervalCount
                    else
                        getLogger().logWarn(
                            TAG,
                            "默认条数最小值为30条"
                        )
                    //本地设置的时间不低于最小值时覆盖云控值
                    if (provider.uploadIntervalTime >=
                        180000L
                    )
                        sdkConfig.uploadIntervalTime = provider.uploadIntervalTime
                    else
                        getLogger().logWarn(
                            TAG,
                            "默认时间最小值为180000ms"
                        )
                }
                // Parsing comes after the overrides, so troubleConfigs and uploadHost follow the
                // newly cached config.
                parseTroubleConfig(sdkConfig.troubleMsg)
                parseUploadHost(sdkConfig.uploadHost)
            }
        }

    }


    /**
     * 获取单例 [SDKConfigService].
     */
    companion object {

        val instance: SDKConfigService by lazy { SDKConfigService() }

        private const val TAG = "SDKConfigService"
    }

    /**
     * 清理非核心事件过期时间，默认1week
     */
    val clearNotCoreTimeout: Long
        get() {
            var value: Int? = sdkConfig?.clearNotCoreTimeout
            // A missing or non-positive day count becomes 7; for example, 3 days gives 3 *
            // 86400000 = 259200000 ms.
            value = if (value != null) valueOrDefaultInt(
                value,
                7
            ) else 7
            return value * 86400000L
        }

    val cwrTimeout: Long
        get() {
            var value: Long? = sdkConfig?.cwrTimeout

            // A null or non-positive value falls back to 10000 ms.
            value = value?.let {
                valueOrDefaultLong(
                    it,
                    10000L
                )
            } ?: 10000L
            return value
        }

    val uploadIntervalCount: Int
        get() {
            // This getter and the ones below return the cloud value only when sdkConfig exists and
            // the value is positive; for example, 0 or -5 gives 100.
            return sdkConfig?.let {
                valueOrDefaultInt(
                    it.uploadIntervalCount,
                    100
                )
            } ?: 100
        }

    val uploadIntervalTime: Long
        get() {
            return sdkConfig?.let {
                valueOrDefaultLong(
                    it.uploadIntervalTime,
                    300000L
                )
            } ?: 300000L
        }

    val accumulateIntervalCount: Int
        get() {
            return sdkConfig?.let {
                valueOrDefaultInt(
                    it.accumulateIntervalCount,
                    10
                )
            } ?: 10
        }

    val accumulateIntervalTime: Long
        get() {
            return sdkConfig?.let {
                valueOrDefaultLong(
                    it.accumulateIntervalTime,
                    300000L
                )
            } ?: 300000L
        }

    val accountIntervalTime: Long
        get() {
            return sdkConfig?.let {
                valueOrDefaultLong(
                    it.accountIntervalTime,
                    7200000L
                )
            }
                ?: 7200000L
        }

    val expirationDays: Int
        get() {
            // Reads the expirationDate field and falls back to 30 when no config exists or the
            // value is not positive.
            return sdkConfig?.let {
                valueOrDefaultInt(
                    it.expirationDate,
                    30
                )
            } ?: 30
        }

    val secretKey: String
        get() {
            var secretKey: String? = sdkConfig?.secretKey
            // A null config or a null key yields an empty string instead of null.
            if (secretKey == null)
                secretKey = ""
            return secretKey
        }

    val secretKeyId: Long
        get() {
            // Returns -1L while no config is cached.
            return sdkConfig?.secretKeyID ?: -1L
        }

    /**
     * 获取日志控制配置，根据不同的健康等级获取
     *
     * @param level    健康等级 {@link HealthLevel}
     * @param callBack 返回的[TroubleConfig]
     */
    fun getTroubleConfig(
        level: HealthLevel,
        callBack: TimeoutObserver<TroubleConfig>
    ) {
        checkRuleRequest()
        // A cached array answers at once, using the default for levels it lacks. Only a null array
        // triggers a request, and that request uses isSubscribeOnce true.
        troubleConfigs?.let {
            callBack.sendData(
                troubleConfigs?.get(
                    level.value()
                ) ?: defaultTroubleConfig
            )
        } ?: let {
            requestSDKConfig {
                parseTroubleConfig(it.troubleMsg)
                // If troubleMsg was empty-like, parseTroubleConfig returns early and
                // troubleConfigs may still be null, so the default is sent.
                val config = troubleConfigs?.get(level.value()) ?: defaultTroubleConfig
                callBack.sendData(config)
            }
        }
    }

    /**
     * 订阅上传Host 与是否脱敏的配置
     *
     * @param callback 上传Host 与是否脱敏的配置对象
     */
    fun fetchUploadHost(callback: TimeoutObserver<String?>) {
        checkRuleRequest()
        sdkConfig?.let {
            // Re-parses on every call, so the lookup uses the region and area code current at call
            // time.
            parseUploadHost(it.uploadHost)
            callback.sendData(uploadHost)
        } ?: let {
            requestSDKConfig { config ->
                // set sdk config
                applyLocalUploadStrategy(config)
                sdkConfig = config
                parseUploadHost(config.uploadHost)
                callback.sendData(uploadHost)
            }
        }
    }

    /**
     * Treats empty text, a quoted empty string and the literal null as absent.
     */
    private fun isEmptyConfigValue(value: String) =
        value.isEmpty() || value == "\"\"" || value == "null"

    private fun applyLocalUploadStrategy(config: SDKConfig) {
        // Without a local strategy, the cloud values stay as they are.
        val provider = ContextHolder.getUploadStrategy() ?: return
        if (provider.uploadIntervalCount >= 30) config.uploadIntervalCount = provider.uploadIntervalCount
        if (provider.uploadIntervalTime >= 180000L) config.uploadIntervalTime = provider.uploadIntervalTime
    }

    private fun parseTroubleConfig(troubleMsg: String) {
        if (isEmptyConfigValue(troubleMsg)) {
            return
        }
        // The array is rebuilt from scratch and swapped in only at the end, so readers never see a
        // partly filled array. A JSONException part-way through still publishes the levels parsed
        // before it.
        val tempConfigs = SparseArray<TroubleConfig>(3)
        try {
            val jsonParse = JsonConfigParser.parse(troubleMsg)
            // Levels 1 to 3 are looked up by HealthLevel name and stored under key i, which is the
            // key getTroubleConfig reads through level.value().
            for (i in 1..3) {
                // parse by json string by key or null
                val configJson = jsonParse.getString(HealthLevel.fromValue(i).healthName())
                if (configJson != null) {
                    val tempConfig = TrackParseUtil.convertToInstance(
                        configJson,
                        TroubleConfig::class.java
                    )
                    // An entry is kept only if all four fields are positive; for example,
                    // expireTime 0 drops that level, which then falls back to
                    // defaultTroubleConfig.
                    if (tempConfig != null && tempConfig.retryTimeInterval > 0 && tempConfig.allowRequestCountEach5Minute > 0 && tempConfig.allowUploadCountEach5Minute > 0 && tempConfig.expireTime > 0) {
                        tempConfigs.put(i, tempConfig)
                    }
                }
            }
        } catch (ex: JSONException) {
            getLogger().logError(
                TAG,
                "parseTroubleConfig error=[${ex.errorMessage()}]"
            )
        }
        //update property
        troubleConfigs = tempConfigs
    }

    private fun parseUploadHost(uploadHost: String) {
        if (isEmptyConfigValue(uploadHost)) {
            return
        }
        try {
            //json转换成map
            val jsonParse = JsonConfigParser.parse(uploadHost)
            //第一次获取region对应的路由{"CN":{"host":...,"encrypt":false,"region":"CN"}}
            var configJson: String? = jsonParse.getString(PhoneMsgUtil.region)
            // The device region key is tried first; the area code value is used only when the
            // region lookup gives null or empty.
            if (configJson.isNullOrEmpty()) {
                //获取第二次areaCode对应的值
                configJson = TrackAreaCode.currentAreaCode()?.let { jsonParse.getString(it.value) }
            }
            getLogger().logDebug(
                TAG,
                "parseUploadHost success = [$configJson]"
            )
            // Stores the whole JSON fragment for the region, not a bare host name. It is null when
            // neither key matches.
            this.uploadHost = configJson

        } catch (ex: JSONException) {
            getLogger().logError(
                TAG,
                "parseUploadHost error: ${ex.errorMessage()}"
            )
        }
    }

    private fun valueOrDefaultInt(value: Int, defValue: Int): Int {
        // Zero and negative values count as unset.
        return if (value <= 0) defValue else value
    }

    private fun valueOrDefaultLong(value: Long, defValue: Long): Long {
        return if (value <= 0) defValue else value
    }

    /**
     * 请求cloud config sdk config
     */
    private fun requestSDKConfig(isSubscribeOnce: Boolean = true, callback: (SDKConfig) -> kotlin.Unit) {
        // A null api leaves observable null, so no request is made and the callback never runs.
        val observable = getCloudConfigApi()?.queryGlobalConfigs(globalConfigs)?.m(Scheduler.f.b())
        getLogger().logDebug(
            TAG,
            "requestSDKConfig start, isSubscribeOnce=[$isSubscribeOnce]"
        )
        // isSubscribeOnce chooses n or j to attach dealSDKConfig; the constructor passes false,
        // and the public methods use the default true.
        if (isSubscribeOnce) {
            observable?.n {
                dealSDKConfig(it, isSubscribeOnce, callback)
            }
        } else {
            observable?.j {
                dealSDKConfig(it, isSubscribeOnce, callback)
            }
        }
    }

    /**
     * 处理SDKConfig逻辑，将 List<GlobalConfig> reMap成key-value的map, 然后转化成 [SDKConfig]
     */
    private fun dealSDKConfig(config: List<GlobalConfig>, isSubscribeOnce: Boolean, callback: (SDKConfig) -> kotlin.Unit) {
        getLogger().logDebug(
            TAG,
            "isSubscribeOnce=[$isSubscribeOnce], requestSDKConfig result=[$config]"
        )
        // Entries from this response overwrite earlier ones key by key before conversion.
        config.forEach { globalConfig ->
            configMap[globalConfig.key] = globalConfig.value
        }
        // The whole accumulated map is converted, not only this response.
        val realConfig =
            MapConvertUtil.toObject(configMap, SDKConfig::class.java)
        getLogger().logDebug(
            TAG,
            "dealSDKConfig is =[$realConfig],"
        )
        //回调
        callback(realConfig)
    }

    /**
     * 获取CloudConfig Api
     */
    private fun getCloudConfigApi(): CloudConfigApi? {
        return createService(CloudConfigApi::class.java)
    }

    @Keep
    data class TroubleConfig(
        var retryTimeInterval: Long = 300000L,
        var allowRequestCountEach5Minute: Long = 5L,
        var allowUploadCountEach5Minute: Long = 100L,
        var expireTime: Long = 20 * 60 * 1000L
    )

}
