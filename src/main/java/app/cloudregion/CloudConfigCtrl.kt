/*
 * Builds and runs a per-product configuration controller that loads config data from local sources
 * and a network source, decides when to ask the network for updates, and hands typed services and
 * data providers to callers. Builder.build either returns a still-reachable instance from the
 * shared instances map for the same key or constructs a new one. For a new one it registers helper
 * services in serviceCache and then starts initialize. initialize wires storage, the connectivity
 * receiver and the retry policy, then lets dataSourceManager load local data before an optional
 * first network check. Update requests go through checkUpdate, which either runs requestConfigs at
 * once or posts it to a lazily started HandlerThread; lastUpdateTime, hasFetched and notify are
 * the shared state that gate later requests.
 */
package app.cloudregion

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import app.annotation.AnnotationParser
import app.cache.ConfigCache
import app.core.ApiRegion
import app.core.AreaHost
import app.core.CallAdapter
import app.core.ConfigSource
import app.core.ConfigStore
import app.core.Converter
import app.core.DataProvider
import app.core.DefaultStatisticHandler
import app.core.EventReporter
import app.core.ExceptionHandler
import app.core.ServiceFactory
import app.core.StatisticHandler
import area.host.ConfigState
import area.host.EntityConverter
import area.host.EntityDbProvider
import area.host.FileConfigProvider
import area.host.ObservableCallAdapter
import area.host.UrlConfigSource
import app.log.CloudLogger
import cloud.torranor.update.CloudConfigManager
import cloud.torranor.update.NetConfigSource
import cloud.torranor.update.StateListener
import app.network.HttpClient
import app.network.NetworkCallback
import app.params.ConfigParams
import app.params.DeviceInfo
import app.params.InstanceKey
import app.params.ParamsBuilder
import app.receiver.NetworkReceiver
import app.report.Reporter
import app.retry.DefaultRetryPolicy
import app.retry.RetryPolicy
import rx.Scheduler
import app.service.ParameterHandler
import app.service.ServiceMethodCache
import app.cloud.model.ConfigQuery
import app.cloud.model.ConfigStateUtils
import app.cloud.model.ConfigTrace
import app.util.ContextUtils
import app.util.DeviceUtils
import app.util.ErrorLog
import com.heytap.common.LogLevel
import com.heytap.nearx.cloudconfig.CloudEnv
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements ExceptionHandler and EventReporter by forwarding to the services registered under
 * those types. The constructor is private, so instances come only from Builder.build. The type
 * parameter receives the builder's cacheCount, and hasLocalConfig receives its userDiff flag.
 */
class CloudConfigCtrl private constructor(
    private val context: Context,
    private val environment: CloudEnv,
    private val logger: CloudLogger,
    type: Int,
    private val dataProviderFactory: DataProvider.DataProviderFactory<*>,
    private val entityConverterFactory: Converter.ConverterMarkerFactory,
    private val callAdapterFactories: MutableList<CallAdapter.Factory>,
    private val configSources: MutableList<ConfigSource>,
    private val serviceClasses: List<Class<*>>,
    private val productId: String,
    appKey: String,
    private val params: ConfigParams,
    private val fireUntilFetched: Boolean,
    private val debugMode: Boolean,
    customVersion: String,
    private var hasLocalConfig: Boolean,
    private var cache: Boolean,
) : ExceptionHandler, EventReporter {
    /**
     * Time of the last successful requestConfigs. Starting at 0 makes the first isIntervalPassed
     * and isGatewayRequestAllowed checks pass, since the current epoch time is far beyond either
     * window.
     */
    private var lastUpdateTime: Long = 0
    private var networkReceiver: NetworkReceiver? = null
    /**
     * Set only by a successful requestConfigs. Once true, checkUpdate skips the delay logic and
     * checkUpdateIfAllowed skips its network and interval test.
     */
    private var hasFetched = false
    /**
     * Created lazily by checkUpdate on its own HandlerThread and cleared by release. It carries
     * messages with what = 1, which DiscreteHandler handles.
     */
    private var delayHandler: Handler? = null
    /**
     * Fixed single-element list searched by nextConverter; unlike callAdapterFactories, nothing
     * here adds to it.
     */
    private val converterFactories: List<Converter.ConverterFactory> =
        listOf(EntityConverter.converterFactory())
    private val serviceDelegate = ServiceMethodCache(this)
    private val serviceCache = ServiceCache()
    /**
     * Live data providers keyed by config id. createModule replaces an entry, and onConfigChecked
     * reads it to decide whether a provider of the right kind already exists.
     */
    private val configs = ConcurrentHashMap<String, DataProvider<*>>()
    private val netConfig = NetConfigSource(
        context, environment, productId, appKey,
        params.toString(), logger, debugMode, customVersion
    )
    /**
     * Receives the controller itself, the network source and params; every load, check and
     * fallback below goes through it.
     */
    private val dataSourceManager = CloudConfigManager.create(this, productId, type, netConfig, params)
    /**
     * Exposed as isUpdating. It becomes true either right after local data loads (when
     * fireUntilFetched is off) or after the first network decision, and refreshConfig does nothing
     * while it is false.
     */
    private val notify = AtomicBoolean(false)
    private var handlerThread: HandlerThread? = HandlerThread(
        "discreteDelay-${System.currentTimeMillis()}"
    )

    /**
     * Store keys derived from productId: for example, productId p1 gives p1-intervalParameter and
     * p1-lastCheckUpdateTime. Both are handed to stateListener.init.
     */
    private val intervalParameterStore = productId + "-intervalParameter"
    private val lastCheckUpdateStore = productId + "-lastCheckUpdateTime"
    private val stateListener = StateListener(this)
    /**
     * Held true while a delayed request is queued and reset by DiscreteHandler after it runs, so
     * only one delayed request per flag is pending. setChecking can swap in another flag object.
     */
    private var checking: AtomicBoolean = AtomicBoolean(false)

    /**
     * A null skipPast is not found in the list, so the search starts at index 0.
     */
    fun getCallAdapter(returnType: Type, annotations: Array<Annotation>): CallAdapter<*, *> {
        return nextCallAdapter(null, returnType, annotations)
    }

    fun <In, Out> getConverter(inType: Type, outType: Type): Converter<In, Out> {
        return nextConverter(null, inType, outType)
    }

    /**
     * Both values go through toString, so a null is logged as the text null rather than failing.
     */
    fun logInfo(obj: Any?, module: String?) {
        logger.verbose(module.toString(), obj.toString())
    }

    private fun logMessage(module: String) {
        logger.verbose("CloudConfig", module)
    }

    fun getContext(): Context = context
    fun getStateListener(): StateListener = stateListener

    fun isFireUntilFetched(): Boolean = fireUntilFetched

    fun getLogger(): CloudLogger = logger
    fun isDebugMode(): Boolean = debugMode
    fun isReleaseEnv(): Boolean = environment.isDebug()

    /**
     * Collects settings for one controller. Each setter returns the builder for chaining, and
     * nothing takes effect until build.
     */
    class Builder {
        private var headers: Array<out String>? = null
        private var serviceClassesList: Array<out Class<*>>? = null
        // Starts with ObservableCallAdapter from the init block. The list object itself is passed
        // to the controller, so entries added later through addEntityAdapterFactory land in this
        // same list.
        private var adaptFactories: MutableList<CallAdapter.Factory> =
            CopyOnWriteArrayList<CallAdapter.Factory>()
        private var configSources: MutableList<ConfigSource> = CopyOnWriteArrayList()

        init {
            (adaptFactories as CopyOnWriteArrayList<CallAdapter.Factory>).add(
                ObservableCallAdapter.newInstance()
            )
        }

        private var configSourceFactory: DataProvider.DataProviderFactory<*> =
            DataProvider.newInstance()

        private var entityConverterFactory: Converter.ConverterMarkerFactory =
            EntityConverter.newInstance()
        private var callbackFactory: ServiceFactory = ServiceFactory.newInstance()

        private var environment: CloudEnv = CloudEnv.RELEASE
        private var exceptionHandler: ExceptionHandler? = null
        private var statisticHandler: StatisticHandler? = null
        private var retryPolicy: RetryPolicy? = null
        private var hook: CloudLogger.LogHook? = null
        private var level = LogLevel.LEVEL_ERROR
        // Passed to the controller's type parameter and from there to CloudConfigManager.create.
        private var cacheCount = 100

        // Becomes the controller's hasLocalConfig flag. Together with a non-zero network config
        // version, it suppresses the first network check.
        private var userDiff: Boolean = false

        /**
         * api env
         */
        private var apiEnv: ApiRegion = ApiRegion.CN

        private var appKey = ""

        /**
         * current product id
         */
        private var productId = ""
        private var areaHost: AreaHost? = null

        /**
         * http client for every instance
         */
        private var httpClient: HttpClient = HttpClient.newInstance()
        private var networkCallback: NetworkCallback? = NetworkCallback.newInstance()

        private var debug: Boolean = false

        /**
         * base params
         */
        private var params = ParamsBuilder()

        private var customVersion: String = ""

        private var retryCount = 0

        private var fireUntilFetched = false

        private var cache = false

        @Synchronized
        fun build(context: Context): CloudConfigCtrl {
            // Fails with IllegalArgumentException on an empty or whitespace-only id, before any
            // lookup.
            require(productId.isNotBlank()) {
                "ensure you have set correct product id before use configs!"
            }
            // Instances are keyed by params plus productId. A weak reference whose controller was
            // collected yields null here, and a fresh controller is then built.
            val key = params.buildKey(productId)
            val instance = instances[key]?.get()
            // A still-reachable controller is reused. checkExisting mostly logs settings that
            // differ, and the rest of this builder's values are not applied.
            instance?.apply {
                checkExisting(this)
                return this
            }

            // An explicit setAreaHost wins. Otherwise a debug environment uses its own host URL,
            // and any other environment uses the host of apiEnv, which defaults to ApiRegion.CN.
            if (areaHost == null) {
                areaHost = if (environment.isDebug()) {
                    UrlConfigSource(environment.hostUrl())
                } else {
                    apiEnv.host()
                }
            }

            // Each header path becomes an AssetSource that reads that file from the app assets
            // when loaded.
            headers?.apply {
                val list = this.map { AssetSource(it, context) }
                configSources.addAll(list)
            }

            // The tag embeds productId; an installed hook is attached before ErrorLog is pointed
            // at this logger.
            val log = CloudLogger(level, "NearX.CloudConfig($productId)")
            hook?.let {
                log.setHook(it)
            }
            ErrorLog.setLogger(log)

            // ContextUtils.appContext is preferred, falling back to the given context when it
            // returns null.
            val cloudConfigCtrl = CloudConfigCtrl(
                ContextUtils.appContext(context) ?: context,
                environment,
                log,
                cacheCount,
                configSourceFactory,
                entityConverterFactory,
                adaptFactories,
                configSources,
                serviceClassesList?.toList() ?: CopyOnWriteArrayList(),
                productId,
                appKey,
                buildParams(params, context),
                fireUntilFetched,
                debug,
                customVersion,
                userDiff,
                cache)
            // a statistic handler is always registered
            cloudConfigCtrl.registerService(
                StatisticHandler::class.java, statisticHandler
                    ?: DefaultStatisticHandler(context.applicationContext, log)
            )
            exceptionHandler?.let {
                cloudConfigCtrl.registerService(ExceptionHandler::class.java, it)
            }
            cloudConfigCtrl.registerService(HttpClient::class.java, httpClient)
            cloudConfigCtrl.registerService(AreaHost::class.java, areaHost!!)
            // A DefaultRetryPolicy fills in when none was set; a StatisticHandler is likewise
            // always present.
            cloudConfigCtrl.registerService(RetryPolicy::class.java, retryPolicy ?: DefaultRetryPolicy())
            cloudConfigCtrl.registerService(NetworkCallback::class.java, networkCallback)

            // Service classes are registered only when the array is non-empty. addServiceClasses
            // also ignores a factory equal to ServiceFactory.newInstance().
            serviceClassesList?.apply {
                if (isNotEmpty())
                    cloudConfigCtrl.addServiceClasses(callbackFactory, *this)
            }
            // Services must be registered before this call, because initialize reads AreaHost,
            // RetryPolicy and NetworkCallback from serviceCache and may run inline on this thread.
            cloudConfigCtrl.initAsync()
            // Stored only after setup, as a weak reference, so this map does not keep the
            // controller alive.
            instances[key] = WeakReference(cloudConfigCtrl)
            return cloudConfigCtrl
        }

        // Fills gaps from the device. A retryCount of 0 takes info.maxRetryCount(), an empty
        // customVersion takes the app version name, and region " cn " becomes "CN". deviceId is
        // reduced modulo 10000, so 123456 gives 3456.
        fun buildParams(params: ParamsBuilder, context: Context): ConfigParams {
            val info = DeviceInfo(context)
            val max = info.maxRetryCount()
            val rc = if (retryCount > 0) retryCount else max
            val version = if (customVersion.length > 0) customVersion else DeviceUtils.versionName(context) ?: ""
            val rom = info.romVersion()
            val device = info.model()
            val region = params.region().trim().uppercase(java.util.Locale.ROOT)
            val chain = params.channelId()
            val lang = params.language()
            val deviceId = params.deviceId() % 10000
            // Copied into a new map, so later changes to the builder's map do not reach the built
            // params.
            val customParams = params.customParams().toMutableMap()
            return ConfigParams(
                    versionName = version,
                    region = region,
                    romVersion = rom,
                    retryCount = rc,
                    language = lang,
                    channelId = chain,
                    model = device,
                    deviceId = deviceId,
                    customParams = customParams)
        }

        // Called on reuse. Each mismatch is only logged, and the cached controller keeps its own
        // settings. The exceptions are that a new hook replaces the logger hook and that service
        // classes are registered again.
        fun checkExisting(cloudConfigCtrl: CloudConfigCtrl) {
            // Compares by ordinal, that is, by which CloudEnv constant is set.
            if (environment.ordinal != cloudConfigCtrl.environment.ordinal) {
                cloudConfigCtrl.logMessage("you have set different apiEnv with same cloudInstance[$productId], current env is ${cloudConfigCtrl.environment}")
            }
            if (httpClient != cloudConfigCtrl.getService(HttpClient::class.java)) {
                cloudConfigCtrl.logMessage("you have reset httpClient with cloudInstance[$productId]")
            }
            if (exceptionHandler != null && exceptionHandler != cloudConfigCtrl.getService(ExceptionHandler::class.java)) {
                cloudConfigCtrl.logMessage("you have reset ExceptionHandler with cloudInstance[$productId]")
            }
            if (statisticHandler != null && statisticHandler != cloudConfigCtrl.getService(StatisticHandler::class.java)) {
                cloudConfigCtrl.logMessage("you have reset StatisticHandler with cloudInstance[$productId]")
            }
            if (retryPolicy != null && retryPolicy != cloudConfigCtrl.getService(RetryPolicy::class.java)) {
                cloudConfigCtrl.logMessage("you have reset IRetryPolicy with cloudInstance[$productId]")
            }
            if (networkCallback != null && networkCallback != cloudConfigCtrl.getService(NetworkCallback::class.java)) {
                cloudConfigCtrl.logMessage("you have reset INetworkCallback with cloudInstance[$productId]")
            }
            if (configSourceFactory != cloudConfigCtrl.dataProviderFactory) {
                cloudConfigCtrl.logMessage("you have set different dataProviderFactory with same cloudInstance[$productId]..")
            }
            if (entityConverterFactory != cloudConfigCtrl.entityConverterFactory) {
                cloudConfigCtrl.logMessage("you have set different entityConverterFactory with same cloudInstance[$productId]..")
            }
            if (adaptFactories != cloudConfigCtrl.callAdapterFactories) {
                cloudConfigCtrl.logMessage("you have set different entityAdaptFactories with same cloudInstance[$productId]..")
            }
            hook?.let {
                cloudConfigCtrl.getLogger().setHook(it)
            }
            if (callbackFactory != ServiceFactory.newInstance()) {
                val classes = serviceClassesList
                if (classes != null && classes.isNotEmpty()) {
                    cloudConfigCtrl.addServiceClasses(callbackFactory, *classes)
                }
            }
            // Returns early for null or empty arrays; otherwise it updates the config list and may
            // start a network check.
            cloudConfigCtrl.registerServiceClasses(serviceClassesList)
            cloudConfigCtrl.getLogger().info("CloudConfig", "use cached cloudConfig Instance...")
        }

        fun setProductId(productId: String): Builder {
            this.productId = productId
            return this
        }

        // A debug environment forces verbose logging, so call setLogLevel after this to override
        // it.
        fun setEnvironment(env: CloudEnv): Builder {
            this.environment = env
            if (env.isDebug()) {
                setLogLevel(LogLevel.LEVEL_VERBOSE)
            }
            return this
        }

        fun setAreaHost(host: AreaHost): Builder {
            this.areaHost = host
            return this
        }

        fun setHttpClient(httpClient: HttpClient): Builder {
            this.httpClient = httpClient
            return this
        }

        fun setNetworkCallback(networkCallback: NetworkCallback): Builder {
            this.networkCallback = networkCallback
            return this
        }

        fun setParams(params: ParamsBuilder): Builder {
            this.params = params
            return this
        }

        fun setCache(cache: Boolean): Builder {
            this.cache = cache
            return this
        }

        fun setHook(hook: CloudLogger.LogHook): Builder {
            this.hook = hook
            return this
        }

        fun setLogLevel(level: LogLevel): Builder {
            this.level = level
            return this
        }

        fun setRetryPolicy(retryPolicy: RetryPolicy): Builder {
            this.retryPolicy = retryPolicy
            return this
        }

        // A count of zero or less makes buildParams use the device maximum instead.
        fun setRetryCount(count: Int): Builder {
            this.retryCount = count
            return this
        }

        // Replaces the service class list on every call; a null factory keeps the previously set
        // one.
        fun setServiceFactory(factory: ServiceFactory?, vararg clazz: Class<*>): Builder {
            this.serviceClassesList = clazz
            factory?.apply {
                this@Builder.callbackFactory = factory
            }
            return this
        }

        // With this set, initialize keeps notify false until the first network decision, instead
        // of setting it as soon as local data loads.
        fun enableFireUntilFetched(): Builder {
            fireUntilFetched = true
            return this
        }
    }

    /**
     * The first element of the pair serves as the config key in initialize and
     * registerServiceClasses.
     */
    fun getServiceKey(service: Class<*>): Pair<String, Int> {
        return serviceDelegate.resolveServiceKey(service)
    }

    fun setAnnotationParser(annotationParser: AnnotationParser) {
        serviceDelegate.setAnnotationParser(annotationParser)
    }

    /**
     * A null factory, or one equal to ServiceFactory.newInstance(), registers nothing.
     */
    fun addServiceClasses(factory: ServiceFactory?, vararg services: Class<*>) {
        if (factory != null && factory != ServiceFactory.newInstance()) {
            serviceDelegate.registerServices(
                factory, environment, logger,
                *services
            )
        }
    }

    /**
     * May return null, for example for ExceptionHandler when the builder set none; callers here
     * use safe calls.
     */
    fun <T> getService(serviceClazz: Class<T>): T? {
        return serviceCache.get(serviceClazz)
    }

    fun getConfigState(configCode: String): ConfigQuery {
        return ConfigQuery.create(this, configCode)
    }

    fun <T> registerService(serviceClazz: Class<T>, serviceObject: T?) {
        serviceCache.register(serviceClazz, serviceObject)
    }

    /**
     * From the main thread, initialize is handed to Scheduler.execute. From any other thread it
     * runs inline, inside build.
     */
    private fun initAsync() {
        if (ContextUtils.isMainThread()) {
            Scheduler.execute {
                ErrorLog.log("CloudConfigCtrl", " running Main Thread")
                initialize()
            }
        } else {
            ErrorLog.log("CloudConfigCtrl", "running IO Thread")
            initialize()
        }
    }

    /**
     * Prepares the cache, the state listener with the two store keys, the area host, a
     * connectivity receiver and the retry policy. It then starts loading local data, and the
     * callback passed to initDataSources decides whether a first network check is needed.
     */
    private fun initialize() {
        ConfigCache.init(context, params.cacheDirName())
        stateListener.init(cache, intervalParameterStore, lastCheckUpdateStore)
        getService(AreaHost::class.java)?.attach(this)
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        val receiver = NetworkReceiver(this, netConfig)
        networkReceiver = receiver
        // API 33 and above use the registerReceiver overload with an export flag. The receiver is
        // exported but limited to senders holding CHANGE_NETWORK_STATE.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, "android.permission.CHANGE_NETWORK_STATE", null, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter, "android.permission.CHANGE_NETWORK_STATE", null)
        }
        Reporter.init(context, "2.4.2.5")
        getService(RetryPolicy::class.java)?.init(this, context, params.customParams())
        // Service classes are turned into config keys, which are handed to dataSourceManager for
        // loading.
        val keys = serviceClasses.map { getServiceKey(it).first }
        // onLoaded is invoked before any network check, so local data is delivered first.
        dataSourceManager.initDataSources(context, configSources, keys) { _, onLoaded ->
            if (!isFireUntilFetched()) {
                notify.set(true)
            }
            onLoaded.invoke()
            if (isNetworkAvailable()) {
                // No request is made when a local config exists and a non-zero network config
                // version is already known.
                if (hasLocalConfig && netConfig.configVersion() != 0) {
                    logger.debug("InitCheckUpdate", "本地存在配置并且已有网关，初始化不进行请求更新")
                } else {
                    logger.debug("InitCheckUpdate", "初始化进行请求更新")
                    // checkUpdate also returns false when it only schedules a delayed request. In
                    // that case, as with a failed request, dataSourceManager falls back to local
                    // data.
                    val result = checkUpdate(false)
                    notify.compareAndSet(false, true)
                    logConfig("on ConfigInstance initialized , net checkUpdating ${if (result) "success" else "failed"}, and fireUntilFetched[${isFireUntilFetched()}]\n")
                    if (!result) {
                        dataSourceManager.fallbackToLocal()
                    }
                }
            } else {
                // Without a network, notify is released and local data is used.
                notify.compareAndSet(false, true)
                dataSourceManager.fallbackToLocal()
            }
        }
    }

    /**
     * Requests the configs directly when forced, otherwise may postpone the request
     * on the discrete-delay thread.
     */
    fun checkUpdate(force: Boolean, keyList: List<String> = CopyOnWriteArrayList()): Boolean {
        // Trace with force = false and hasFetched = false. If delay is enabled and allowed, the
        // request is posted after stateListener.delayTime() and false is returned. If delay is
        // enabled but not allowed, nothing happens and false is returned. If delay is disabled,
        // requestConfigs runs now.
        if (!force && !hasFetched) {
            if (stateListener.isDelayEnabled()) {
                if (stateListener.isDelayAllowed()) {
                    // The handler thread is started on first need. If it is not alive, or has no
                    // looper yet, no request is made and false is returned.
                    if (delayHandler == null) {
                        val thread = HandlerThread("$productId-discreteDelay")
                        handlerThread = thread
                        thread.start()
                        if (!thread.isAlive) return false
                        val looper = thread.looper ?: return false
                        delayHandler = Handler(looper, DiscreteHandler(this))
                    }
                    // One pending request at a time: either a queued message or a set checking
                    // flag rejects the call with only a log line.
                    if (!delayHandler!!.hasMessages(1)) {
                        if (checking.compareAndSet(false, true)) {
                            val message = delayHandler?.obtainMessage()
                            if (message != null) {
                                message.what = 1
                                // The key list travels in the message, and DiscreteHandler casts
                                // it back to List<String>.
                                message.obj = keyList
                                val delay = stateListener.delayTime()
                                delayHandler?.sendMessageDelayed(message, delay)
                            }
                        } else {
                            logger.debug("Delay", "当前有任务尚未完成，请稍后重试。")
                        }
                    } else {
                        logger.debug("Delay", "正在延迟期间，请稍后重试。")
                    }
                }
            } else {
                return requestConfigs(keyList)
            }
        } else {
            return requestConfigs(keyList)
        }
        return false
    }

    /**
     * Non-forced check, subject to the network and 120-second test in checkUpdateIfAllowed.
     */
    fun checkUpdate(): Boolean {
        return checkUpdateIfAllowed(false)
    }

    fun checkUpdateIfAllowed(force: Boolean): Boolean {
        // Parsed as (network && interval) || hasFetched. For example, with hasFetched true the
        // call proceeds even offline, and checkUpdate then requests at once.
        if (isNetworkAvailable() && isIntervalPassed(force) || hasFetched) {
            return checkUpdate(force)
        }
        return false
    }

    fun getConfigStore(): ConfigStore = dataSourceManager.configStore()

    /**
     * False when no NetworkCallback was registered.
     */
    fun isNetworkAvailable(): Boolean {
        val netService = getService(NetworkCallback::class.java)
        return netService != null && netService.isNetworkAvailable()
    }

    fun hasLocalConfigFlag() = hasLocalConfig
    fun isUpdating() = notify.get()

    /**
     * Rejects non-forced checks within 120000 ms of lastUpdateTime: a success at t followed by a
     * call at t + 60000 returns false. force always passes.
     */
    fun isIntervalPassed(force: Boolean): Boolean {
        if (System.currentTimeMillis() - lastUpdateTime <= 120000 && !force) {
            logInfo("you has already requested in last 120 seconds from CheckUpdate", "Update($productId)")
            return false
        }
        return true
    }

    /**
     * Uses the shared intervalMillis, 90000 ms by default, and has no force override.
     */
    fun isGatewayRequestAllowed(): Boolean {
        if (System.currentTimeMillis() - lastUpdateTime > intervalMillis) {
            return true
        }
        logInfo("you has already requested in last ${intervalMillis / 1000} seconds [Gateway version checker] form Gateway", "Update($productId)")
        return false
    }

    /**
     * Builds a data provider for configId from its trace in the config store; a trace with type 0
     * takes the requested type.
     */
    fun createModule(configId: String, type: Int, force: Boolean = false): DataProvider<*> {
        if (!force) {
            configs.containsKey(configId)
        }
        val call = getDataSource(configId).apply {
            if (configType() == 0) {
                setConfigType(type)
            }
        }
        // A trace that needs updating triggers refreshConfig only once notify is set.
        if (this.isUpdating() && call.needsUpdate()) {
            refreshConfig(configId)
        }
        val dataProvider = dataProviderFactory.create(context, call)
        // The observer forwards only loaded or updated states to the provider, passing the trace's
        // id, version and path.
        call.setStateObserver { _ ->
            if (ConfigStateUtils.isLoaded(call.state()) || ConfigStateUtils.isUpdated(call.state())) {
                dataProvider.onConfigChanged(call.configId(), call.version(), call.path())
            }
        }
        // The provider is registered in the delegate's registry and in configs, where it replaces
        // any earlier provider for the same id.
        serviceDelegate.providerRegistry().register(dataProvider)
        configs[configId] = dataProvider

        return dataProvider
    }

    /**
     * No-op until notify is set; then dataSourceManager checks this one config and is told whether
     * the network is up.
     */
    fun refreshConfig(configId: String) {
        if (!this.isUpdating()) return
        dataSourceManager.initCheckUpdate(context, configId, this.isNetworkAvailable())
    }

    fun getAppId() = params.appId()

    /**
     * Synchronized, so concurrent notifications are evaluated one at a time. With local version 5,
     * a notified 6 triggers a non-forced check, while 5 or lower does nothing. The network and
     * gateway interval must pass first.
     */
    @Synchronized
    fun onVersionNotified(version: Int) {
        logConfig("notify Update :productId $productId, new version $version")
        if (isNetworkAvailable() && isGatewayRequestAllowed()) {
            if (version > netConfig.configVersion()) {
                checkUpdate(false)
            }
        }
    }

    /**
     * The exception is dropped when no ExceptionHandler was registered.
     */
    override fun onException(msg: String, throwable: Throwable) {
        val expect: ExceptionHandler? = getService(ExceptionHandler::class.java)
        expect?.onException(msg, throwable)
    }

    /**
     * Types 1, 2 and 3 map to EntityDbProvider, FileConfigProvider and ConfigState. When configs
     * holds no provider of the matching class for the id, including none at all, createModule
     * rebuilds it with force. Other types are only logged.
     */
    fun onConfigChecked(configType: Int, configId: String, version: Int) {
        logConfig("onConfigChecked: NetWork configType:$configType, configId:$configId, version:$version", "ConfigState")
        when (configType) {
            1 -> {
                if (configs[configId] !is EntityDbProvider) {
                    createModule(configId, 1, true)
                }
            }
            2 -> {
                if (configs[configId] !is FileConfigProvider) {
                    createModule(configId, 2, true)
                }
            }
            3 -> {
                if (configs[configId] !is ConfigState) {
                    createModule(configId, 3, true)
                }
            }
            else -> {
                logConfig("NewWork excation configType：$configType,configId:$configId,version:$version", "ConfigCheck")
            }
        }
    }

    /**
     * Reached from checkExisting with the reusing builder's classes; it follows the same
     * first-check rule as initialize.
     */
    private fun registerServiceClasses(services: Array<out Class<*>>?) {
        if (services == null || services.isEmpty()) {
            return
        }
        dataSourceManager.updateConfigList(services.map { getServiceKey(it).first })

        if (hasLocalConfig && netConfig.configVersion() != 0) {
            logger.debug("InitCheckUpdate", "本地存在配置并且已有网关，初始化不进行请求更新")
        } else {
            checkUpdate(false)
        }
    }

    /**
     * Order decides which factory nextCallAdapter picks. Duplicates are ignored, an index at or
     * beyond the size appends, and a negative index inserts at the front. For example, with size
     * 2, index 5 appends and index -1 inserts at 0.
     */
    fun addEntityAdapterFactory(index: Int, entityAdapterFactory: CallAdapter.Factory) {
        if (callAdapterFactories.contains(entityAdapterFactory)) {
            return
        }
        if (index >= callAdapterFactories.size) {
            callAdapterFactories.add(entityAdapterFactory)
        } else {
            callAdapterFactories.add(Math.max(0, index), entityAdapterFactory)
        }
    }

    /**
     * Adds to the same list the builder created, and returns this for chaining.
     */
    fun addConfigSource(iSource: ConfigSource): CloudConfigCtrl {
        configSources.add(iSource)
        return this
    }

    /**
     * Replaces the flag object itself, so checkUpdate and DiscreteHandler use whichever one was
     * set last.
     */
    fun setChecking(check: AtomicBoolean) {
        this.checking = check
    }

    /**
     * Pairs productId with the network source's current config version.
     */
    fun getConfigVersionKey(): Pair<String, Int> {
        return productId to netConfig.configVersion()
    }

    fun getDataSource(configId: String): ConfigTrace {
        val dataSource: ConfigTrace =
            dataSourceManager.configStore().trace(configId)
        return dataSource
    }

    /**
     * An empty configId only logs a warning; the service is still created, just without a config
     * registration.
     */
    fun <T> create(service: Class<T>, configId: String, type: Int): T {
        if (configId.isNotEmpty()) {
            serviceDelegate.registerConfig(service, configId, type)
        } else {
            logger.warn("Create", "create方法中配置项config_code 参数没有设置，请检查设置...")
        }
        return serviceDelegate.createService(service, configId, type)
    }

    fun <H> parseAnnotation(
        method: Method,
        parameterIndex: Int,
        parameterType: Type,
        parameterAnnotations: Array<Annotation>,
        annotation: Annotation
    ): ParameterHandler<H> {
        return serviceDelegate.parseParameterAnnotation(
            method,
            parameterIndex,
            parameterType,
            parameterAnnotations,
            annotation
        )
    }

    /**
     * Reads the whole asset into memory on each load call.
     */
    class AssetSource(private val assetPath: String, private val context: Context) : ConfigSource {
        override fun load(): ByteArray {
            val stream = context.applicationContext.assets.open(assetPath)
            val bytes = stream.readBytes()
            stream.close()
            return bytes
        }
    }

    /**
     * Runs on the delay thread. It performs the queued request and then clears checking, which
     * lets the next delayed request be queued; every message is reported as handled.
     */
    class DiscreteHandler(private val configCtrl: CloudConfigCtrl) : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == 1) {
                @Suppress("UNCHECKED_CAST")
                configCtrl.requestConfigs(msg.obj as List<String>)
                configCtrl.checking.set(false)
            }
            return true
        }
    }

    /**
     * Tries factories after skipPast in list order and returns the first non-null adapter. With
     * three factories and skipPast at index 1, start is 2, so only the last factory is tried. A
     * null skipPast gives indexOf -1 and a start of 0.
     */
    fun nextCallAdapter(
        skipPast: CallAdapter.Factory?,
        returnType: Type?,
        annotations: Array<Annotation>?
    ): CallAdapter<*, *> {
        require(returnType != null) { "returnType == null" }
        require(annotations != null) { "annotations == null" }
        val start = callAdapterFactories.indexOf<CallAdapter.Factory?>(skipPast) + 1
        for (i in start until callAdapterFactories.size) {
            val adapter = callAdapterFactories[i].get(returnType, annotations, this)
            if (adapter != null) {
                return adapter
            }
        }
        // When nothing matches, this throws IllegalArgumentException listing the skipped and tried
        // factory class names.
        val builder = StringBuilder("Could not locate call adapter for ")
        builder.append(returnType).append(".\n")
        if (skipPast != null) {
            builder.append("  Skipped:")
            for (i in 0 until start) {
                builder.append("\n   * ").append(callAdapterFactories[i].javaClass.name)
            }
            builder.append('\n')
        }
        builder.append("  Tried:")
        for (i in start until callAdapterFactories.size) {
            builder.append("\n   * ").append(callAdapterFactories[i].javaClass.name)
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * Runs the same search as nextCallAdapter over converterFactories, but without null checks on
     * the types. The unchecked cast relies on the factory returning a converter of the requested
     * types.
     */
    @Suppress("UNCHECKED_CAST")
    fun <In, Out> nextConverter(
        skipPast: Converter.ConverterFactory?,
        inType: Type?,
        outType: Type?
    ): Converter<In, Out> {
        val start = converterFactories.indexOf<Converter.ConverterFactory?>(skipPast) + 1
        for (i in start until converterFactories.size) {
            val converter =
                converterFactories[i].create(this, inType, outType)
            if (converter != null) {
                return converter as Converter<In, Out>
            }
        }
        val builder = StringBuilder("Could not locate converter from ")
        builder.append(inType).append(" to ").append(outType).append(".\n")
        if (skipPast != null) {
            builder.append("  Skipped:")
            for (i in 0 until start) {
                builder.append("\n   * ").append(converterFactories[i].javaClass.name)
            }
            builder.append('\n')
        }
        builder.append("  Tried:")
        for (i in start until converterFactories.size) {
            builder.append("\n   * ").append(converterFactories[i].javaClass.name)
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * hasValidConfigs decides success. Only then are lastUpdateTime and hasFetched updated, so a
     * failure does not start the 120-second wait.
     */
    private fun requestConfigs(list: List<String>): Boolean {
        val useable = dataSourceManager.hasValidConfigs(context, list)
        if (useable) {
            lastUpdateTime = System.currentTimeMillis()
            hasFetched = true
        }
        return useable
    }

    companion object {
        /**
         * Shared by all controllers and writable; isGatewayRequestAllowed reads it.
         */
        var intervalMillis = 90000

        /**
         * Created on first use; keys come from ParamsBuilder.buildKey.
         */
        val instances by lazy {
            ConcurrentHashMap<InstanceKey, WeakReference<CloudConfigCtrl>>()
        }
    }

    /**
     * Removes pending delayed requests. The thread is quit and both references are cleared only if
     * it is still alive. Then providers, the delegate and the data sources are released, and the
     * receiver is unregistered and dropped so a second call skips it.
     */
    fun release() {
        val handler = delayHandler
        if (handler != null) {
            handler.removeMessages(1)
            val thread = handlerThread
            if (thread != null && thread.isAlive) {
                thread.quit()
                handlerThread = null
                delayHandler = null
            }
        }
        configs.clear()
        serviceDelegate.clear()
        dataSourceManager.release()
        networkReceiver?.apply {
            context.unregisterReceiver(this)
            networkReceiver = null
        }
    }

    /**
     * Forwards to the registered StatisticHandler with a fixed numeric id, and does nothing when
     * none is registered.
     */
    override fun reportEvent(
        context: Context,
        categoryId: String,
        eventId: String,
        map: Map<String, String>
    ) {
        val statistic = getService(StatisticHandler::class.java)
        statistic?.report(context, 20246, categoryId, eventId, map)
    }

    /**
     * Logs at debug level. The tag defaults to CloudConfig, and a null tag or object is logged as
     * the text null.
     */
    fun logConfig(obj: Any?, tag: String? = "CloudConfig") {
        logger.debug(tag.toString(), obj.toString())
    }
}
