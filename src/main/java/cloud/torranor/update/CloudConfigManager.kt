/*
 * Loads and tracks the configs of one product and ties the local and network update paths
 * together. At construction a ConfigStateTracker is built over the directory source, and every
 * later step reports into it. initialize feeds the tracker the preload ids, then the configs
 * unpacked from bundled assets, then the configs read from local storage. The network side is an
 * UpdateHandler built lazily, and only when the controller offers an AreaHost. When it is null,
 * update checks, validity queries and result handling quietly do nothing. The class also serves as
 * the callback for tasks and loads, passing errors, events and log lines to the controller.
 */
package cloud.torranor.update

import android.content.Context
import assets.DatabaseConfigInstaller
import assets.FileConfigInstaller
import assets.LocalConfigUnzipper
import assets.PluginConfigStore
import plugin.update.PluginLoader
import com.heytap.env.TestEnv
import config.AreaHost
import config.ConfigCallback
import config.ConfigSource
import app.cloudregion.CloudConfigCtrl
import model.ConfigItem
import app.cloud.model.ConfigTrace
import model.ConfigUpdateItem
import net.HttpClient
import params.ConfigParams
import app.retry.DefaultRetryPolicy
import app.retry.RetryPolicy
import task.ConfigTask
import tracker.ConfigStateTracker
import util.ErrorLog
import java.util.concurrent.CopyOnWriteArrayList

class CloudConfigManager(
    private val controller: CloudConfigCtrl,
    private val productId: String,
    private val type: Int,
    private val dirConfig: NetConfigSource,
    private val matchConditions: ConfigParams
) :
    ConfigCallback<ConfigItem>,
    ConfigLoadCallback {
    

    val configStore: ConfigStateTracker
    /**
     * Services are looked up on first access, not at construction. Because lazy caches its result,
     * a missing AreaHost at that moment leaves the handler null for the life of this object.
     */
    val updateHandler: UpdateHandler? by lazy {
        // Falls back to a default client when none is registered, and below to DefaultRetryPolicy
        // when no RetryPolicy is registered.
        val client = controller.getService(HttpClient::class.java) ?: HttpClient.default()
        val areaHost = controller.getService(
            AreaHost::class.java
        )

        val retryPolicy: RetryPolicy =
            controller.getService(RetryPolicy::class.java) ?: DefaultRetryPolicy()


        //服务设置更新逻辑判断，先注册才能初始化manager
        if (areaHost != null) {
            val requester = CloudConfigRequester(
                client,
                this@CloudConfigManager.controller,
                this@CloudConfigManager.productId,
                this@CloudConfigManager.matchConditions
            )
            // The same signature key used for unzipping assets is handed to the handler, and this
            // object serves as its callback.
            UpdateHandler(
                dirConfig,
                controller,
                this@CloudConfigManager.configStore,
                client,
                areaHost,
                retryPolicy,
                requester,
                getSignatureKey(),
                this
            )
        } else {
            null;
        }
    }

    /**
     * The lazy handler reads configStore, so the tracker must be set here, before any caller can
     * touch updateHandler.
     */
    init {
        this.configStore = ConfigStateTracker(this, dirConfig, this.controller.logger)
    }

    
    fun initialize(
        context: Context,
        localConfigs: List<ConfigSource>,
        defaultConfigs: List<String>,
        callback: (List<ConfigItem>, () -> Unit) -> Unit
    ) {
        // The order matters: the ids are registered first, so the asset and cache loads below
        // report against known entries.
        this.configStore.onConfigBuildAndPreload(defaultConfigs)
        //加载资产中的配置
        val assetConfigs = this.loadAssetConfigs(context, localConfigs)
        this.configStore.onHardCodeLoaded(assetConfigs)
        //更新本地配置
        val cachedConfigs = this.loadLocalConfigs()
        // The caller gets the cached list plus a continuation; the tracker only learns the cache
        // is loaded when the caller invokes it.
        callback(cachedConfigs) {
            this.configStore.onCacheConfigLoaded(cachedConfigs)
        }
    }

    
    override fun logError(msg: String, throwable: Throwable) {
        this.controller.onException(msg, throwable)
    }

    
    /**
     * The !! calls throw if the update item lacks a code, version or priority. Task log lines go
     * out under the TASK tag.
     */
    override fun createTask(configItem: ConfigUpdateItem): ConfigTask {
        return ConfigTask.create(
            type = type,
            productId = this.productId,
            configCode = configItem.configCode()!!,
            version = configItem.version()!!,
            priority = configItem.priority()!!,
            area = this.matchConditions.adgModel(),
            language = this.matchConditions.appVersion(),
            controller = controller,
            stateTracker = this.configStore
        ) { message ->
            logMessage(message, "TASK")
        }
    }

    
    override fun trackEvent(context: Context, categoryId: String, eventId: String, map: Map<String, String>) {
        this.controller.reportEvent(context, categoryId, eventId, map)
    }

    
    /**
     * Marks every tracked id as failed with state 0 and code -4, the same code initCheckUpdate
     * uses when it gives up. It is synchronized so concurrent calls do not interleave.
     */
    @Synchronized
    fun failPendingRequests() {
        val configStateList = configStore.configIdList
        for (eachConfig in configStateList) {
            configStore.onConfigLoadFailed(0, eachConfig, -4, IllegalStateException("request configs failed [timeInterval or network Useless] when checking update.."))
        }
    }

    
    fun reportConfig(configId: String, configType: Int, version: Int) {
        this.controller.onConfigChecked(configType, configId, version)
    }

    
    fun hasValidConfigs(context: Context, keyList: List<String>): Boolean {
        // Only tracked ids are checked. For example, keys [a, b] with tracked ids [b, c] pass just
        // [b]. The result is false when nothing overlaps or there is no handler.
        val configIds = keyList.intersect(this.configStore.configIdList)
        return !configIds.isNullOrEmpty() && this.updateHandler
            ?.isValid(context, productId, configIds.toList()) ?: false
    }

    
    /**
     * Each source is unpacked on its own, so one bad asset is logged, reported and skipped without
     * stopping the rest.
     */
    fun loadAssetConfigs(context: Context, assets: List<ConfigSource>): List<ConfigItem> {
        val configs = CopyOnWriteArrayList<ConfigItem>()
        for (cfg in assets) {
            try {
                val key = getSignatureKey()
                val result = LocalConfigUnzipper(
                    this.dirConfig,
                    cfg.content().inputStream(),
                    key
                ) { configCode ->
                    this.getLocalConfig(
                        configCode
                    )
                }.unzip()
                // Type 1 goes to the database dir, 2 to the file dir, and 3 has its plugin
                // manifest read. A valid item of any other type is not installed but is still
                // returned.
                if (result.isDataValid) {
                    when (result.updateConfig!!.type()) {
                        1 -> {
                            logMessage(
                                "Local unzip ConfigItem[${result.updateConfig!!.configCode()}] and copy to database dir: $result",
                                "Asset"
                            )
                            DatabaseConfigInstaller(this.dirConfig, result, null).install()
                        }

                        2-> {
                            logMessage(
                            "Local unzip ConfigItem[${result.updateConfig!!.configCode()}] and copy to file dir: $result",
                            "Asset"
                            )
                            FileConfigInstaller(this.dirConfig, result, null).install()
                        }
                            
                        3 -> {
                            logMessage(
                                "Local unzip ConfigItem[${result.updateConfig!!.configCode()}] and copy to ZipFile dir: $result",
                                "Asset"
                            )
                            PluginLoader(this.dirConfig, result, null).fetchManifest()

                        }
                    }
                    configs.add(result.updateConfig!!)
                } else {
                    // Items that fail validation are logged and left out of the returned list.
                    logMessage(
                        "Local ConfigItem[${result.updateConfig?.configCode()}] ," +
                                "$result taskName:LocalSourceCloudTask checkFileFailed", "Asset"
                    )
                }
            } catch (e: Exception) {
                logMessage("copy default assetConfigs failed: $e", "Asset")
                this.controller.onException(
                    e.message ?: "copy default assetConfigs failed: ",
                    e
                )
            }
        }
        return configs
    }

    
    override fun onFailure(t: Throwable) {
        logMessage("on config Data loaded failure: $t")
    }

    
    fun triggerCheck() {
        updateHandler?.checkNow()
    }

    
    fun updateConfigList(configList: List<String>) {
        this.configStore.onConfigBuildAndPreload(configList)
    }

    
    override fun onConfigResult(result: ConfigItem) {
        updateHandler?.updateConfig(result.configCode(), result.type(), result.file())
    }

    
    /**
     * Acts only when the id has never been updated and is not cached as a plugin config.
     */
    fun initCheckUpdate(context: Context, configId: String, configImmediateEffective: Boolean) {
        if (dirConfig.lastUpdateOf(configId) <= 0
            && !PluginConfigStore.instance().isCached(configId)
        ) {
            // When the config need not take effect at once, the id is failed with code -4 and no
            // request is made.
            if(!configImmediateEffective){
                this.configStore.onConfigLoadFailed(0, configId, -4,
                    IllegalStateException("request configs failed [timeInterval or network Useless] when checking update.."))
                return
            }
            // A network check is made when there is no local config flag or the local version is
            // 0; otherwise initialization skips the request.
            if (!this.controller.hasLocalConfigFlag()|| dirConfig.localVersion()==0) {
                this.controller.checkUpdate(false, listOf(configId));// 进行网络更新
            } else {
                ErrorLog.log("InitCheckUpdate","本地存在配置并且已有网关，初始化不进行请求更新")
            }
        }
    }

    
    fun logMessage(message: Any, tag: String = "DataSource") {
        this.controller.logger.warn(tag, message.toString())
    }

    
    /**
     * Passed to LocalConfigUnzipper as its lookup, so unzipping an asset creates a trace for any
     * code not yet tracked.
     */
    fun getLocalConfig(configCode: String): ConfigTrace {
       return this.configStore.getOrCreateTrace(configCode)
    }

    
    fun loadLocalConfigs(): List<ConfigItem> {
        this.logMessage(
            "start checkout local configFiles and do merge when duplicated.",
            "DataSource"
        )
        // A failed read is reported to the controller and yields an empty list, so initialize
        // still runs its callback.
        val configList: List<ConfigItem> = try {
            dirConfig.loadConfigs()
        } catch (e: Exception) {
            logMessage("checkUpdateRequest failed, reason is $e", "Request")
            controller.onException(e.message ?: "", e)
            CopyOnWriteArrayList()
        }
        logMessage("refresh local configs and newConfigList is $configList", "DataSource")
        return configList
    }

    
    fun getSignatureKey(): String {
        // Picks between the key from TestEnv and the fixed key string, depending on
        // controller.isReleaseEnv().
        return if (controller.isReleaseEnv()) TestEnv.cloudConfigSignatureKey() else "3059301306072a8648ce3d020106082a8648ce3d0301070342000458cb8f2f16eb356643b9bc7b7251091dc62d40bebe6daedc0572f93faaeeaa30d0972756dae4e181a450e195e3c41aecdafdcb9bfef9739427edeb5eec8d39da"
    }
    
    companion object {
        
        fun create(
            controller: CloudConfigCtrl,
            productId: String,
            type:Int,
            dirConfig: NetConfigSource,
            matchConditions: ConfigParams
        ): CloudConfigManager {
            
            return CloudConfigManager(
                controller,
                productId,
                type,
                dirConfig,
                matchConditions
            )
        }
    }
}
