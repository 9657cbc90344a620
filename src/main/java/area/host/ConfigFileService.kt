/*
 * Records the latest directory reported for each config id and pushes changes to observers keyed
 * by that id. registerProvider gives a ConfigState or FileConfigProvider a shared callback; on a
 * new directory the callback stores it in fileMap, emits it to the matching listenerMap entry and
 * logs it.
 */
package area.host

import app.cloudregion.CloudConfigCtrl
import core.DataProvider
import core.Service
import logger.CloudLogger
import rx.c_2
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class ConfigFileService(cloudconfig: CloudConfigCtrl, private val logger: CloudLogger) : Service {

    private val fileMap = ConcurrentHashMap<String, File>()
    private val listenerMap = ConcurrentHashMap<String, c_2<File>>()

    fun log(o: Any, tag: String = "FileService") {
        logger.debug(tag, o.toString())
    }

    fun registerProvider(provider: DataProvider<*>) {
        val fileChangedListener: (configId: String, fileDir: File) -> Unit = { configId, configDir ->
            if (fileMap[configId] != configDir) {
                fileMap[configId] = configDir
                listenerMap.filterKeys { it == configId }.forEach { (_, observable) ->
                    observable.e(configDir)
                }
                log("on File configChanged: $configId -> $configDir ..")
            }
        }
        if (provider is ConfigState) {
            provider.setFileListener(fileChangedListener)
        }
        if (provider is FileConfigProvider) {
            provider.setFileListener(fileChangedListener)
        }
    }
}
