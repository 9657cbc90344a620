/*
 * Drops track records whose event is blacklisted for the device's current network operator.
 * buildConfigMap turns provider results into a map keyed "eventType_eventId". The constructor
 * registers the service and starts a request, and each delivery from it replaces configMap.
 * filterEvents filters the observer's payload in place with that map. While the map is still null,
 * it requests configs first and filters in the callback. Either way, the same list is then handed
 * to observer.sendData.
 */
package com.heytap.nearx.track.internal.cloudctrl

import android.text.TextUtils
import com.heytap.nearx.cloudconfig.observable.Scheduler
import com.heytap.nearx.track.internal.cloudctrl.dao.EventBlackConfig
import com.heytap.nearx.track.internal.common.TimeoutObserver
import com.heytap.nearx.track.internal.record.TrackRecord
import com.heytap.nearx.track.internal.utils.PhoneMsgUtil
import com.heytap.nearx.track.internal.utils.logError
import com.heytap.nearx.track.internal.utils.logInfo
import extension.errorText
import extension.trackLog
import extension.trackLogger
import org.json.JSONException
import provider.BlackRuleProvider

/**
 * description：Black list event rule manager
 */
class BlackEventRuleService(configId: Long) : BaseRuleService(String.format("compass_%s", configId), configId) {
    private val tag = "BlackEventRuleService[${String.format("compass_%s", configId)}] "
    /**
     * Null until the first provider delivery; once non-null, filterEvents stops requesting, even
     * if the delivered map is empty.
     */
    private var configMap: Map<String, EventBlackConfig>? = null
    private val requestConfigs = emptyList<EventBlackConfig>()

    init {
        BaseRuleService.register(this)
        // Passing false routes results through j rather than n, and every delivery overwrites
        // configMap, empty maps included.
        requestBlackConfigs(false) { map ->
            configMap = map
        }
    }

    fun filterEvents(observer: TimeoutObserver<MutableList<TrackRecord>?>) {
        prepare()
        trackLogger().logInfo(tag, "filter Black event rule start")
        val list = observer.payload
        configMap?.let {
            filterBlackEvents(list, it)
            observer.sendData(list)
            return
        }?: run {
            // Only non-empty results are cached, but the list is still filtered and sent; an empty
            // map removes nothing. On this path, sendData runs only if the callback runs, which
            // requires getProvider() to be non-null.
            requestBlackConfigs { filter ->
                filter.takeIf {
                    it.isNotEmpty()
                }?.let {
                    configMap = it
                }
                filterBlackEvents(list, filter)
                observer.sendData(list)
            }
        }
    }

    private fun filterBlackEvents(
        list: MutableList<TrackRecord>?,
        configMap: Map<String, EventBlackConfig>
    ) {
        list?.let {
            // Locks the payload so code synchronizing on the same list does not see it
            // mid-removal; removal goes through the iterator to avoid
            // ConcurrentModificationException.
            synchronized(it) {
                try {
                    val networkOperator = PhoneMsgUtil.networkOperator
                    val intrItr = it.iterator()
                    while (intrItr.hasNext()) {
                        val record = intrItr.next()
                        // The key has the same shape as in buildConfigMap: eventType 1 and eventId
                        // "login" give "1_login". Records without a matching config are always
                        // kept.
                        configMap["${record.eventType}_${record.eventId}"]?.let { config ->
                            if(!isOperationAllowed(config.operationBlackList, networkOperator)){
                                ("eventType=[${record.eventType}], eventId=[${record.eventId}], " +
                                        "operation=[$networkOperator] is black event, not upload").trackLog(
                                    "DataFilterBlackList"
                                )
                                intrItr.remove()
                            }
                        }
                    }
                }catch(e: Exception){
                    trackLogger().logError(tag, e.toString())
                }
            }
        }
    }

    fun getProvider() = createProvider(BlackRuleProvider::class.java)


    /**
     * An empty black list blocks every operation; otherwise the event is kept when the
     * current operation is unknown or not listed.
     */
    private fun isOperationAllowed(
        operations: String,
        currentOperation: String
    ): Boolean {
        try {
            if (operations.isNotEmpty() && !TextUtils.equals(operations.replace(" ", ""), "[]")) {
                "is contains operation = [${operations.contains(currentOperation)}]".trackLog("RequestNet")
                // contains is a plain substring test on the raw string. With operations "[A, B]"
                // and current "B", the branch is skipped and false is returned, so the record is
                // removed. An empty current operator keeps the record.
                if (currentOperation.isEmpty() || !operations.contains(currentOperation)) {
                    return true
                }
            }
            return false
        }catch(e:JSONException){
            trackLogger().logError(tag, "generate cacheEventRuleMap error=[${errorText(e)}]")
            return true
        }
    }

    private fun requestBlackConfigs(
        isSubscribeOnce: Boolean = true,
        callback: (configMap:Map<String, EventBlackConfig>) -> Unit
    ) {
        getProvider()
            ?.getConfigs(requestConfigs)
            ?.m(Scheduler.b())
            ?.let {
                // isSubscribeOnce chooses n (the filterEvents path) or j (the constructor path);
                // both feed buildConfigMap with the same callback.
                if (isSubscribeOnce) {
                    it.n { configs: List<EventBlackConfig> ->
                        buildConfigMap(configs, isSubscribeOnce, callback)
                    }
                } else {
                    it.j { configs: List<EventBlackConfig> ->
                        buildConfigMap(configs, isSubscribeOnce, callback)
                    }
                }
        }
    }

    private fun buildConfigMap(
        configs: List<EventBlackConfig>,
        isSubscribeOnce: Boolean,
        callback: (Map<String, EventBlackConfig>) -> Unit
    ) {
        trackLogger().logInfo(
            tag,
            "isSubscribeOnce=[$isSubscribeOnce], requestEventConfig result=[$configs]"
        )

        val configMap = mutableMapOf<String, EventBlackConfig>()
        configs.forEach {
            // When two configs share a key, the later one in the list wins.
            configMap["${it.eventType}_${it.eventId}"] = it
        }
        callback(configMap)
    }

}
