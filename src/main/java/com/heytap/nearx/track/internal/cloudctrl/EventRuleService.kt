/*
 * Assigns an EventLevel to each track record from cloud-delivered rules keyed "eventType_eventId".
 * The constructor registers the service and starts a request, and every delivery from it replaces
 * configMap. filterEvents uses that map when it is present. Otherwise it requests configs and
 * applies them in the callback. In both cases the same list is passed on via observer.sendData.
 * Records are only updated, never removed.
 */
package com.heytap.nearx.track.internal.cloudctrl

import com.heytap.nearx.cloudconfig.observable.Scheduler
import com.heytap.nearx.track.internal.cloudctrl.dao.EventRuleConfig
import com.heytap.nearx.track.internal.common.TimeoutObserver
import com.heytap.nearx.track.internal.record.TrackRecord
import com.heytap.nearx.track.internal.utils.logInfo
import extension.trackLog
import extension.trackLogger
import provider.EventRuleProvider

/**
 * description：Event rule manager
 */
class EventRuleService(configId: Long) : BaseRuleService(String.format("compass_%s", configId), configId) {
    private val tag = "EventRuleService[${String.format("compass_%s", configId)}]"
    /**
     * Null until the first delivery; once set, even to an empty map, filterEvents no longer
     * requests configs.
     */
    private var configMap: Map<String, EventRuleConfig>? = null
    private val requestConfigs = emptyList<EventRuleConfig>()

    init {
        BaseRuleService.register(this)
        // With false the results go through j, and each delivery replaces configMap.
        requestEventConfigs(false) {
                map -> configMap = map
        }
    }

    fun filterEvents(observer: TimeoutObserver<MutableList<TrackRecord>?>) {
        prepare()
        trackLogger().logInfo(tag,"filter event rule start")
        val list = observer.payload
        configMap?.let {
            applyEventLevels(list, it)
            observer.sendData(list)
            return
        }?: run {
                // Only a non-empty result is cached, but levels are applied and the list is sent
                // regardless. This happens only if getProvider() is non-null and the callback
                // runs.
                requestEventConfigs { configs ->
                    configs.takeIf ({ it.isNotEmpty() })
                        ?.let { configMap = it}
                    applyEventLevels(list, configs)
                    observer.sendData(list)

                }
            }
    }

    private fun applyEventLevels(
        list: MutableList<TrackRecord>?,
        configMap: Map<String, EventRuleConfig>
    ) {
        list?.let {
            // Locks on the payload list itself, matching other code that synchronizes on it;
            // records are mutated but the list is not resized.
            synchronized(it) {
                it.forEach { record ->
                    configMap["${record.eventType}_${record.eventId}"]?.let { config ->
                        //Set level
                        record.eventLevel = EventLevel.fromValue(config.eventLevel)
                        ("$tag===>filterEventInternal--->moduleId=[${moduleId()}], " +
                                "eventType=[${record.eventType}], eventId=[${record.eventId}],eventLevel=[${record.eventLevel}]").trackLog(
                            "DataFilterList"
                        )
                    }
                }
            }
        }
    }

    fun getProvider() = createProvider(EventRuleProvider::class.java)

    private fun requestEventConfigs(
        isSubscribeOnce: Boolean = true,
        callback: (configMap:Map<String, EventRuleConfig>) -> Unit
    ) {
        getProvider()
            ?.getConfigs(requestConfigs)
            ?.m(Scheduler.b())
            ?.let {
                // n is used for one-off requests from filterEvents, and j for the constructor's
                // request.
                if (isSubscribeOnce) {
                    it.n { configs: List<EventRuleConfig> ->
                        buildConfigMap(configs, isSubscribeOnce, callback)
                    }
                } else {
                    it.j { configs: List<EventRuleConfig> ->
                        buildConfigMap(configs, isSubscribeOnce, callback)
                    }
                }
            }
    }

    private fun buildConfigMap(
        configs: List<EventRuleConfig>,
        isSubscribeOnce: Boolean,
        callback: (Map<String, EventRuleConfig>) -> Unit
    ) {
        trackLogger().logInfo(
            tag,
            "isSubscribeOnce=[$isSubscribeOnce], requestEventConfig result=[$configs]"
        )

        val configMap = mutableMapOf<String, EventRuleConfig>()
        configs.forEach {
            // When two rules share a key such as "2_open", the later one in configs overwrites the
            // earlier one.
            configMap["${it.eventType}_${it.eventId}"] = it
        }
        callback(configMap)
    }

}
