/*
 * Tracks the lifecycle of each config in a concurrent map of ConfigTrace records. Every
 * ConfigStore callback creates the trace if it is missing, writes versions, path and a numeric
 * state code, then forwards the event to a snapshot of the listeners. Update results, new-version
 * reports and failures also go to the CloudConfigManager callback, and version changes go to the
 * NetConfigSource. Ids marked for preload are remembered separately, so traces created later
 * inherit the flag.
 */
package area.host

import logging.CloudLogger
import core.ConfigPath
import core.ConfigStore
import app.cloud.model.ConfigInfo
import app.cloud.model.ConfigTrace
import cloud.torranor.update.CloudConfigManager
import cloud.torranor.update.NetConfigSource
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ConfigStateTracker(
    private val callback: CloudConfigManager<*>,
    private val dirConfig: NetConfigSource,
    private val logger: CloudLogger
) :
    ConfigStore {
    /**
     * 预载列表
     */
    private val preloadedIds = CopyOnWriteArrayList<String>()
    /**
     * Keyed by config id; entries are created lazily by the callbacks or by getOrCreateTrace.
     */
    private val traces = ConcurrentHashMap<String, ConfigTrace?>()
    private val listeners = CopyOnWriteArrayList<ConfigStore>()

    override fun onConfigUpdated(
        version: Int, configId: String, newVersion: Int, path: String
    ) {
        logInfo("onConfigUpdated .. [$configId, $version, $newVersion] -> $path")
        // An empty path leaves the stored version in dirConfig unchanged.
        if (path.isNotEmpty()) {
            dirConfig.updateVersion(configId, newVersion)
        }
        if (traces[configId] == null) {
            traces[configId] = ConfigTrace(
                dirConfig,
                configId
            )
            logInfo("new Trace[$configId] is create when onConfigUpdated....")
        }
        traces[configId]?.run {
            this.version = version
            this.path = path
            this.newVersion = newVersion
            // A newVersion of 3 gives state 101; 0 or a negative value gives -8.
            state = if (newVersion > 0) 101 else -8
        }
        // forward to a copy of the listeners
        listeners.toMutableList().forEach { it.onConfigUpdated(version, configId, newVersion, path) }
        // The callback hears the result only after every listener has been notified.
        callback.onConfigResult(ConfigInfo(configId, version, newVersion))
    }

    override fun onNetworkTypeChanged(networkType: String) {
        listeners.toMutableList().forEach {
            it.onNetworkTypeChanged(networkType)
        }
    }

    override fun onConfigNewVersion(version: Int, configId: String, newVersion: Int) {
        if (traces[configId] == null) {
            traces[configId] = ConfigTrace(
                dirConfig,
                configId
            )
            logInfo("new Trace[$configId] is create when onConfigNewVersion....")
        }
        traces[configId]?.run {
            this.version = version
            // Only the old version is stored here; newVersion is forwarded but not kept in the
            // trace.
            state = 20
        }
        // forward to a copy of the listeners
        listeners.toMutableList().forEach { it.onConfigNewVersion(version, configId, newVersion) }
        callback.reportConfig(configId, version, newVersion)
    }

    override fun onConfigVersionChecking(configId: String) {
        if (traces[configId] == null) {
            // Only this creation path and the cache and hard-code ones read the preload flag.
            // Traces created elsewhere keep the constructor default.
            traces[configId] = ConfigTrace(
                dirConfig,
                configId,
                preloaded = preloadedIds.contains(configId)
            )
            logInfo("new Trace[$configId] is create when onConfigVersionChecking....")
        }
        traces[configId]?.run {
            state = 10
        }
        // forward to a copy of the listeners
        listeners.toMutableList().forEach { it.onConfigVersionChecking(configId) }
    }

    override fun onConfigLoading(
        version: Int,
        configId: String,
        newVersion: Int
    ) {
        if (traces[configId] == null) {
            traces[configId] = ConfigTrace(
                dirConfig,
                configId
            )
            logInfo("new Trace[$configId] is create when onConfigLoading....")
        }
        traces[configId]?.run {
            // The step field takes the newVersion argument, which onConfigLoadFailed later reports
            // as the current step.
            step = newVersion
            state = 40
        }
        // forward to a copy of the listeners
        listeners.toMutableList().forEach { it.onConfigLoading(version, configId, newVersion) }
    }

    override fun onConfigBuildAndPreload(configIdList: MutableList<String>) {

        logInfo("onConfigBuild and preload.. $configIdList")
        // An empty list is ignored entirely, including by the listeners.
        if (configIdList.isNotEmpty()) {
            // Locking makes the filter and the addAll one step, so two calls of this method cannot
            // add the same id twice. Existing traces are flagged now, and later traces inherit the
            // flag.
            synchronized(preloadedIds) {
                val filter = configIdList.filterNot { preloadedIds.contains(it) }
                filter.forEach {
                    traces[it]?.preloaded = true
                }
                preloadedIds.addAll(filter)
            }
            // forward to a copy of the listeners
            listeners.toMutableList().forEach { it.onConfigBuildAndPreload(configIdList) }
        }

    }

    override fun onCacheConfigLoaded(configList: MutableList<ConfigInfo>) {

        logInfo("onConfig cached .. $configList")

        configList.forEach {

            // Cached versions are pushed to dirConfig for every entry, whether or not a trace
            // exists.
            dirConfig.updateVersion(it.configId, it.newVersion)

            if (traces[it.configId] == null) {
                traces[it.configId] = ConfigTrace(
                    dirConfig,
                    it.configId,
                    it.version,
                    it.newVersion,
                    preloaded = preloadedIds.contains(it.configId)
                )
                logInfo("new Trace[${it.configId}] is create when onCacheConfigLoaded....")
            } else {
                traces[it.configId]!!.run {
                    version = it.version
                    newVersion = it.newVersion
                    preloaded = preloadedIds.contains(it.configId)
                }
            }
            traces[it.configId]?.run {
                // The path is rebuilt from the trace's current path and the cached versions, and
                // the state is then set to 1.
                path = ConfigPath.buildPath(path, it.configId, it.newVersion, it.version)
                state = 1
            }
        }
        listeners.toMutableList().forEach { it.onCacheConfigLoaded(configList) }
    }

    /**
     * Unlike the cache path, this leaves state, path and dirConfig versions untouched, and it sets
     * hardCode on existing traces.
     */
    override fun onHardCodeLoaded(configList: MutableList<ConfigInfo>) {

        logInfo("on hardcoded Configs copied and preload.. $configList")

        configList.forEach {
            if (traces[it.configId] == null) {
                traces[it.configId] = ConfigTrace(
                    dirConfig,
                    it.configId,
                    it.version,
                    it.newVersion,
                    true,
                    preloadedIds.contains(it.configId)
                )
                logInfo("new Trace[${it.configId}] is create when onHardCodeLoaded....")
            } else {
                traces[it.configId]!!.run {
                    version = it.version
                    newVersion = it.newVersion
                    hardCode = true
                    preloaded = preloadedIds.contains(it.configId)
                }
            }
        }
        listeners.toMutableList().forEach { it.onHardCodeLoaded(configList) }
    }

    override fun onConfigLoadFailed(
        version: Int,
        configId: String,
        newVersion: Int,
        e: Throwable?
    ) {

        logError("onConfig loading failed.. [$configId, $version] -> $newVersion(message:$e)")

        // A failure for an id with no trace creates none; only an existing trace gets its step and
        // state 200.
        traces[configId]?.run {
            step = newVersion
            state = 200
        }
        // forward to a copy of the listeners
        listeners.toMutableList().forEach {
            it.onConfigLoadFailed(version, configId, newVersion, e)
        }

        // A null cause is replaced by an IllegalStateException naming the step, so the callback
        // always receives a Throwable.
        callback.onFailure(
            e ?: IllegalStateException("download failed, current step is $newVersion")
        )

    }


    /**
     * Returns preloaded ids first, then traced ids not already preloaded, without duplicates:
     * preloaded [a, b] and traces {b, c} give [a, b, c]. With no traces it returns the live
     * preloadedIds list, not a copy.
     */
    fun getConfigIdList(): MutableList<String> {

        return if (traces.isNotEmpty()) {

            val filter = traces.filter { !preloadedIds.contains(it.key) }

            mutableListOf<String>().apply {
                addAll(preloadedIds)
                addAll(filter.keys)
            }

        } else preloadedIds
    }

    private fun logInfo(message: String) {
        logger.info("ConfigState", message)
    }

    private fun logError(message: String) {
        logger.error("ConfigState", message)
    }


    /**
     * putIfAbsent makes racing callers share one trace: a caller that loses keeps the stored
     * instance and drops its own.
     */
    fun getOrCreateTrace(configId: String): ConfigTrace? {
        var trace = traces[configId]
        if (trace == null) {
            trace = ConfigTrace(
                dirConfig,
                configId
            )
            logInfo("new Trace[$configId] is created.")
            trace = traces.putIfAbsent(configId, trace) ?: trace
        }
        return trace
    }
}
