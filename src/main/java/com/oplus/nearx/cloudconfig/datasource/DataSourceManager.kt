/*
 * Loads, copies and updates cloud configs for one product. Construction first initializes the
 * directory config; configStore then tracks config ids and their update state, and configsLogic is
 * built lazily, only when a ConfigRepository service is registered. validateLocalConfigs is the
 * startup path. It registers the default ids, copies bundled asset configs into the database, file
 * or plugin directories by type, and applies them to the store. It then reads the local config
 * files and passes them to a caller callback together with a refresh action. Update requests go
 * through configsLogic, and loaded configs come back through onSuccess, while errors and events
 * are forwarded to the controller.
 */
package com.oplus.nearx.cloudconfig.datasource

import android.content.Context
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.bean.ConfigBean
import com.oplus.nearx.cloudconfig.bean.ConfigItem
import com.oplus.nearx.cloudconfig.bean.UpdateConfigItem
import com.oplus.nearx.cloudconfig.datasource.task.DatabaseHandleCloudTask
import com.oplus.nearx.cloudconfig.datasource.task.FileHandleCloudTask
import com.oplus.nearx.cloudconfig.datasource.task.LocalSourceCloudTask
import com.oplus.nearx.cloudconfig.datasource.task.LogicDispatcher
import com.oplus.nearx.cloudconfig.datasource.task.PluginFileHandlerCloudTask
import com.oplus.nearx.cloudconfig.device.DeviceConditions
import com.oplus.nearx.cloudconfig.impl.ConfigManager
import com.oplus.nearx.cloudconfig.stat.TaskStat
import com.oplus.nearx.net.ICloudHttpClient
import api.AssetConfig
import api.CloudCallback
import api.ConfigRepository
import parser.ConfigParser
import parser.DefaultConfigParser
import utils.NetworkUtils
import security.SignatureUtils
import java.io.ByteArrayInputStream
import java.util.concurrent.CopyOnWriteArrayList

/**
 * config instances of a data source, complete these tasks :
 *  1. load default local configs from cache area.
 *  2. send update requests for configs.
 *  3. copy local configs to file, database or zip file dirs.
 */
class DataSourceManager private constructor(
        private val controller: CloudConfigCtrl,
        private val productId: String,
        private val productType: Int,
        private val dirConfig: DirConfig,
        private val matchConditions: DeviceConditions) : CloudConfigListener, CloudCallback<ConfigItem> {

    override fun onError(msg: String, throwable: Throwable) {
        controller.onError(msg, throwable)
    }

    override fun onEvent(context: Context, categoryId: String, eventId: String, map: Map<String, String>) {
        controller.onEvent(context, categoryId, eventId, map)
    }

    /**
     * Null fields on the item fall back to an empty code, type 0 and version -1, and the stat's
     * log lines are written under the TASK tag.
     */
    override fun newStat(configItem: UpdateConfigItem): TaskStat {
        return TaskStat.create(
                productType,
                productId,
                configItem.config_code ?: "",
                configItem.type ?: 0,
                configItem.version ?: -1,
                matchConditions.netEnvFilter(),
                matchConditions.conditions(),
                controller,
                configStore
        ) { log(it, "TASK") }
    }

    /**
     * Every id still in the checking list is reported as failed with code -4; null entries are
     * only logged and not reported.
     */
    fun reportFailedConfigs() {
        for (configId in configStore.checkingList()) {
            configId?.apply {
                configStore.onConfigUpdateFailed(0, this, -4, IllegalStateException("request configs failed [timeInterval or network Useless] when checking update.."))
            } ?: log("Exception State checkingList[] configId:$configId is null ")
        }
    }

    fun checkUpdate(context: Context, keyList: List<String>): Boolean {
        //do nothing without request list when all hope no sending request..
        val unionList = keyList.union(configStore.checkingList())
        val networkAvailable = NetworkUtils.isNetworkAvailable(context)
        log("正在请求更新 方法：checkUpdate  网路状态 ： $networkAvailable   ")
        if (unionList.isNotEmpty() && networkAvailable) {
            // Returns false when configsLogic is null, which happens when no ConfigRepository
            // service is registered.
            return configsLogic?.requestUpdate(context, unionList.toList())
                    ?: false
        }
        return false
    }

    /**
     * Each asset is handled in its own try block, so one unreadable or failing asset is logged and
     * reported without stopping the rest; only items that pass the LocalSourceCloudTask check are
     * returned.
     */
    fun copyAssetConfigs(context: Context, list: List<AssetConfig>): List<ConfigItem> {
        val assetConfigList: MutableList<ConfigItem> = CopyOnWriteArrayList()
        for (assetFile in list) {
            try {
                val inputStream = ByteArrayInputStream(assetFile.readBytes())
                // The signature key from the controller is used to check the asset, and
                // getConfigItem supplies the stored ConfigBean for a config id.
                val taskConfigs = LocalSourceCloudTask(dirConfig, inputStream, signatureKey()) { getConfigItem(it) }.process()
                if (taskConfigs.isSuccess()) {
                    // Types 1, 2 and 3 select the database, file and plugin copy tasks; any other
                    // type is not copied but is still added to the result below.
                    when (taskConfigs.configItem()?.configType()) {
                        1 -> {
                            //copy to database
                            log("Local unzip ConfigItem[${taskConfigs.configItem()?.configId()}] and copy to database dir: $taskConfigs", "Asset")
                            DatabaseHandleCloudTask(dirConfig, taskConfigs, null).process()
                        }
                        2 -> {
                            //copy to file dir
                            log("Local unzip ConfigItem[${taskConfigs.configItem()?.configId()}] and copy to file dir: $taskConfigs", "Asset")
                            FileHandleCloudTask(dirConfig, taskConfigs, null).process()
                        }
                        3 -> {
                            //copy to ZipFile dir
                            log("Local unzip ConfigItem[${taskConfigs.configItem()?.configId()}] and copy to ZipFile dir: $taskConfigs", "Asset")
                            PluginFileHandlerCloudTask(dirConfig, taskConfigs, null).process()
                        }
                    }
                    taskConfigs.configItem()?.also { assetConfigList.add(it) }
                } else {
                    //file check failed.
                    log("Local ConfigItem[${taskConfigs.configItem()?.configId()}] ,$taskConfigs taskName:LocalSourceCloudTask checkFileFailed", "Asset")
                }
            } catch (e: Exception) {
                log("copy default assetConfigs failed: $e", "Asset")
                controller.onError(e.message ?: "copy default assetConfigs failed: ", e)
            }
        }
        return assetConfigList
    }

    init {
        dirConfig.initialize()
    }

    /**
     * The HTTP client falls back to the default client and the parser falls back to
     * DefaultConfigParser, but a missing repository leaves the whole value null, which turns
     * update calls into no-ops.
     */
    private val configsLogic: ConfigsLogic? by lazy {
        val http = controller.getService(ICloudHttpClient::class.java) ?: ICloudHttpClient.defaultClient()
        val repository = controller.getService(ConfigRepository::class.java)
        val parser = controller.getService(ConfigParser::class.java)
                ?: DefaultConfigParser()
        repository?.let {
            ConfigsLogic(dirConfig, controller.logger, configStore, http, repository,
                    parser, ConfigRequest(http, controller.logger, productId, matchConditions),
                    signatureKey(), this)
        }
    }

    private fun signatureKey() = SignatureUtils.keyOf(controller)

    /**
     * This property is initialized after the init block, so dirConfig is already initialized here;
     * the lazy configsLogic reads it only on first access.
     */
    val configStore: ConfigManager = ConfigManager(this, dirConfig, controller.logger)

    override fun onFailure(t: Throwable) {
        log("on config Data loaded failure: $t")
    }

    fun updateConfigList(configList: List<String>) {
        configStore.updateConfigIds(configList)
    }

    /**
     * A successful load is passed on as id, type and version so that configsLogic can record the
     * loaded state; if there is no configsLogic, nothing happens.
     */
    override fun onSuccess(data: ConfigItem) {
        configsLogic?.onConfigLoaded(data.configId(), data.configType(), data.version())
    }

    fun checkSingleConfigUpdate(context: Context, configId: String, ignoreInterval: Boolean) {
        // No request is made when a local version above 0 already exists or when a dispatcher task
        // for this id is still running.
        if (dirConfig.configVersion(configId) > 0 || LogicDispatcher.instance().isRunning(configId)) {
            return
        }
        // Without ignoreInterval the id is marked failed with code -4 instead of being requested,
        // matching reportFailedConfigs.
        if (!ignoreInterval) {
            configStore.onConfigUpdateFailed(
                    0,
                    configId,
                    -4,
                    IllegalStateException("request configs failed [timeInterval or network Useless] when checking update..")
            )
            return
        }
        configsLogic?.requestUpdate(context, listOf(configId))
    }

    companion object {
        fun create(controller: CloudConfigCtrl,
                   productId: String,
                   productType: Int,
                   dirConfig: DirConfig,
                   matchConditions: DeviceConditions): DataSourceManager {
            return DataSourceManager(controller, productId, productType, dirConfig, matchConditions)
        }
    }

    fun log(o: Any?, tag: String = "DataSource") = controller.logger.log(tag, o.toString())

    fun getConfigItem(s: String): ConfigBean = configStore.getTrace(s)

    /**
     * If the checkout throws, the error is reported to the controller and an empty list is
     * returned, so callers always receive a list.
     */
    fun loadLocalConfigs(): List<ConfigItem> {
        log("start checkout local configFiles and do merge when duplicated.")
        val newConfigList: List<ConfigItem> = try {
            dirConfig.checkoutConfigFiles()
        } catch (e: Exception) {
            log("checkUpdateRequest failed, reason is $e", "Request")
            controller.onError(e.message ?: "", e)
            CopyOnWriteArrayList()
        }
        log("refresh local configs and newConfigList is $newConfigList")
        return newConfigList
    }

    fun validateLocalConfigs(
            context: Context,
            localConfigs: List<AssetConfig>,
            defaultConfigs: List<String>,
            callback: (List<ConfigItem>, () -> Unit) -> Unit
    ) {
        // Ids are registered before the asset configs are applied, so the store knows them when
        // assets arrive; the local files are read only after the assets are copied, so copied
        // configs are included.
        configStore.updateConfigIds(defaultConfigs)
        val assetConfigList: List<ConfigItem> = copyAssetConfigs(context, localConfigs)
        configStore.applyAssetConfigs(assetConfigList)
        val newConfigList: List<ConfigItem> = loadLocalConfigs()
        //refresh memory config.
        callback(newConfigList) {
            configStore.refreshConfigs(newConfigList)
        }
    }
}
