/*
 * Keeps one TrackContext per module id, creating it on first request. Each new id is also inserted
 * into the config database, which is where getTrackModuleIdList reads the ids used by overdue
 * cleanup.
 */
package com.heytap.nearx.track.internal.common.content

import com.heytap.nearx.track.TrackContext
import com.heytap.nearx.track.internal.storage.TrackDbManager
import com.heytap.nearx.track.internal.storage.data.ModuleConfig
import com.heytap.nearx.track.internal.storage.data.ModuleIdData
import java.util.concurrent.ConcurrentHashMap

internal class ContextManager {

    private val trackContexts = ConcurrentHashMap<Long, TrackContext>()

    @Synchronized
    fun obtainTrackContext(moduleId: Long): TrackContext {
        // The lock plus this check create the context and insert the id once per module.
        // getTrackContext reads the map without the lock and only comes here on a miss.
        if (trackContexts[moduleId] == null) {
            TrackContext(moduleId).let {
                trackContexts.putIfAbsent(moduleId, it)
                TrackDbManager.instance.trackConfigDb.insert(
                    ModuleIdData(
                        moduleId = moduleId
                    )
                )
            }
        }
        return trackContexts[moduleId]!!
    }

    fun getTrackContext(moduleId: Long): TrackContext {
        return trackContexts[moduleId] ?: obtainTrackContext(moduleId)
    }

    internal fun getTrackContextConfig(moduleId: Long, callback: (ModuleConfig) -> Unit) {
        getTrackContext(moduleId).getConfig { callback(it) }
    }

    fun getTrackModuleIdList(callback: (Set<Long>?) -> Unit) {
        TrackDbManager.instance.trackConfigDb.queryModuleIds { callback.invoke(it) }
    }

    companion object {
        /**
         * One shared instance, created on first use.
         */
        val instance: ContextManager by lazy { ContextManager() }
    }
}
