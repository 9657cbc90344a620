/*
 * Reads a config directory into Logger records and reports that directory to one change listener.
 * onConfigChanged and setFileListener both go through notifyListener. queryEntities returns a
 * placeholder while the load status is not ready. Otherwise it parses TapManifest into a Logger
 * and sets each plugin's modulePath to a file in the directory whose name contains that plugin's
 * moduleName.
 */
package area.host

import app.cloud.model.ConfigStateUtils
import app.cloud.model.ConfigTrace
import app.cloud.model.Logger
import app.cloud.model.PluginInfo
import app.cloud.model.QueryRequest
import core.DataProvider
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FileConfigProvider(private val configTrace: ConfigTrace) : DataProvider<Logger> {

    private val configId: String = configTrace.configId()
    /**
     * Replaced only by onConfigChanged, and only with a directory that exists.
     */
    private var configDir: File = File(configTrace.configPath())
    private var changeListener: ((String, File) -> Unit)? = null

    override fun onConfigChanged(configId: String, status: Int, moduleName: String) {
        // Events for other config ids are ignored; the new directory comes from ConfigTrace's
        // path, not from the moduleName argument.
        if (configTrace.configId() == configId) {
            val newDir = File(configTrace.configPath())
            if (newDir.exists()) {
                this.configDir = newDir
                notifyListener()
            }
        }
    }

    // Load states that are not ready yield a single placeholder entry instead of file contents.
    fun addStatusEntries(list: MutableList<Logger>) {
        // Status -3 is reported as -2 and -2 as -3; any other status adds nothing, so the query
        // goes on to read files.
        when (configTrace.loadStatus()) {
            -1, -8 -> list.add(Logger(configId, configTrace.configStatus(), emptyList(), null, false, 1))
            -3 -> list.add(Logger(configId, -2, emptyList(), null, false, 1))
            -2 -> list.add(Logger(configId, -3, emptyList(), null, false, 2))
        }
    }

    fun notifyListener() {
        changeListener?.invoke(configId, configDir)
    }

    fun setFileListener(fileListener: (String, File) -> Unit) {
        // Passing the same function again does nothing; a new one is told the current directory at
        // once if the state is ready or loading.
        if (changeListener != fileListener) {
            this.changeListener = fileListener
            if (ConfigStateUtils.isReady(configTrace.state()) || ConfigStateUtils.isLoading(configTrace.state())) {
                notifyListener()
            }
        }
    }

    @Throws(IOException::class)
    override fun queryEntities(queryParams: QueryRequest): List<Logger> {
        val results = CopyOnWriteArrayList<Logger>()
        val addedFileNames = ConcurrentHashMap<String, String>()
        val pluginList = CopyOnWriteArrayList<PluginInfo>()

        addStatusEntries(results)
        if (results.isNotEmpty()) {
            return results
        }
        // A missing path or a plain file yields one default Logger rather than an empty list.
        if (!configDir.exists() || !configDir.isDirectory) {
            return listOf(Logger())
        }

        // A null listFiles result skips the loop, leaving results empty; every file other than
        // TapManifest is indexed by name to its absolute path.
        configDir.listFiles()?.forEach { file ->
            if (file.name == "TapManifest") {
                val configData = if (file.canRead()) file.readBytes() else ByteArray(0)
                if (configData.isNotEmpty()) {
                    results.add(Logger.fromBytes(configData))
                }
            } else {
                addedFileNames[file.name] = file.absolutePath
            }
        }

        // Without a readable, non-empty TapManifest the result is empty. Otherwise every plugin
        // requires a non-null moduleName.
        if (results.isEmpty()) {
            return results
        }
        results[0].pluginList.forEachIndexed { index, plugin ->
            val matchedFiles = addedFileNames.filter { (name, _) -> name.contains(plugin.moduleName!!) }
            val modulePath = matchedFiles.values.firstOrNull()
            pluginList.add(plugin.copy(modulePath = modulePath))
        }
        return results.apply {
            // Only the first entry is rewritten, with the rebuilt plugin list, configSyncStatus
            // true and responseCode 0.
            this[0] = this[0].copy(pluginList = pluginList, configSyncStatus = true, responseCode = 0)
        }
    }
}
