/*
 * Coordinates the cloud configuration of one product. The nested Builder checks the product id and
 * sets up a logger. It then either reuses a live cached controller for the same device key, only
 * logging settings that differ, or constructs a new one, registers its pluggable services and
 * starts init. init runs on the Scheduler: it validates local and asset configs, marks the
 * controller initialized, and requests an update when the network callback reports connectivity.
 * Per-module EntityProviders are cached by module id and updated from their ConfigBean state
 * listeners, while call adapters and converters come from ordered factory lists.
 */
package com.oplus.nearx.cloudconfig

import android.content.Context
import com.oplus.common.LogLevel
import com.oplus.nearx.cloudconfig.api.AreaCode
import com.oplus.nearx.cloudconfig.api.Converter
import com.oplus.nearx.cloudconfig.bean.ConfigBean
import com.oplus.nearx.cloudconfig.bean.ConfigStatus
import com.oplus.nearx.cloudconfig.datasource.DataSourceManager
import com.oplus.nearx.cloudconfig.datasource.DirConfig
import com.oplus.nearx.cloudconfig.device.DeviceConditions
import com.oplus.nearx.cloudconfig.device.DeviceConditionsFactory
import com.oplus.nearx.cloudconfig.device.DeviceInfo
import com.oplus.nearx.cloudconfig.device.DeviceKey
import com.oplus.nearx.cloudconfig.impl.AreaHost
import com.oplus.nearx.cloudconfig.impl.CallAdapterDefaults
import com.oplus.nearx.cloudconfig.impl.ConverterDefaults
import com.oplus.nearx.cloudconfig.observable.Scheduler
import com.oplus.nearx.cloudconfig.proxy.ProxyManager
import com.oplus.nearx.cloudconfig.proxy.ServiceMethod
import com.oplus.nearx.cloudconfig.receiver.NetStateReceiver
import com.oplus.nearx.net.ICloudHttpClient
import com.oplus.nearx.net.NetworkCallback
import logging.LogPrinter
import logging.Logger
import core.CallAdapter
import core.ConfigSource
import core.DefaultStatisticHandler
import core.EntityProvider
import core.EventReporter
import core.ExceptionHandler
import core.InitCallback
import core.ServiceProxyFactory
import core.StatisticHandler
import retry.DefaultRetryPolicy
import retry.RetryPolicy
import registry.LogRegistry
import java.lang.annotation.Annotation
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 一个 ConfigProduct 对应的控制中心
 */
class CloudConfigCtrl private constructor(
    val context: Context,
    private val env: Env,
    val logger: Logger,
    productType: Int,
    private val dataProviderFactory: EntityProvider.Factory<*>,
    private val entityConverterFactory: Converter.Provider,
    private val entityAdaptFactories: CopyOnWriteArrayList<CallAdapter.Factory>,
    private val sources: MutableList<ConfigSource>,
    private val services: List<Class<*>>,
    private val productId: String,
    dirName: String,
    private val deviceInfo: DeviceConditions,
    val fireUntilFetched: Boolean,
    private val netReceiverEnabled:Boolean
) :
    ExceptionHandler, EventReporter {

    fun isDebug() = env.isDebug()

    companion object {
        // Weak references let an unused controller be garbage collected; Builder.build reads this
        // map to reuse a live instance for the same DeviceKey and treats a cleared reference as
        // absent.
        val instances: ConcurrentHashMap<DeviceKey, WeakReference<CloudConfigCtrl>> by lazy {
            ConcurrentHashMap<DeviceKey, WeakReference<CloudConfigCtrl>>()
        }
    }

    /**
     * Built once from ConverterDefaults; nextConverter scans it in list order, so earlier
     * factories take priority.
     */
    private val converters: List<Converter.Factory> = listOf(ConverterDefaults.Default.getConverters())
    private val objectProxy = ProxyManager(this)
    private val serviceRegistry = ServiceRegistry()
    private val moduleProviders = ConcurrentHashMap<String, EntityProvider<*>>()
    /**
     * Receives the device conditions in their string form; getInstanceKey reads the instance code
     * from this object.
     */
    private val dirConfig = DirConfig(context, env, productId, dirName, deviceInfo.toString(),logger,netReceiverEnabled)
    /**
     * Created during construction with this controller as its owner; it backs checkUpdate, config
     * tracing, single-config refresh and failure reporting.
     */
    private val dataSourceManager =
        DataSourceManager.create(this, productId, productType, dirConfig, deviceInfo)

    /**
     * Set only when checkUpdate actually issues a request; with the initial 0 the first
     * shouldUpdate check always passes the 120 second window.
     */
    private var lastUpdateTime = 0L
    /**
     * Set from init's validation callback; until then refreshConfig returns early and
     * createEntityProvider skips its forced refresh.
     */
    private val initialized = AtomicBoolean(false)

    val isInitialized
        get() = initialized.get()

    /**
     * build registers each pluggable service under its interface class, and the rest of this class
     * calls getService with those same classes, e.g. StatisticHandler::class.java.
     */
    fun <T : Any> registerService(clazz: Class<T>, obj: T) {
        serviceRegistry.register(clazz, obj)

    }

    /**
     * A null factory, or the shared default factory, is ignored, so only a custom factory ever
     * reaches ProxyManager.
     */
    fun registerServiceProxy(serviceFactory: ServiceProxyFactory?, vararg clazz: Class<*>) {
        serviceFactory ?: return
        if (serviceFactory == ServiceProxyFactory.Default.get()) {
            //不重加载
            return
        }
        objectProxy.registerProxy(serviceFactory, env, logger, *clazz)
    }

    fun <T> getService(clazz: Class<T>): T? {
        return serviceRegistry[clazz]
    }


    fun getInstanceKey(): Pair<String, Int> {
        return productId to dirConfig.getInstanceCode()
    }


    fun getConfigTrace(configId: String): ConfigBean {
        return dataSourceManager.stateListener.trace(configId)
    }


    fun resolveServiceName(service: Class<*>): Pair<String, Int> {
        return objectProxy.resolve(service)
    }


    /**
     * 返回值代表是否真正请求了网络
     */
    fun checkUpdate(versionLabels: MutableList<String> = CopyOnWriteArrayList()): Boolean {

        // Returns true only when a network request was really made, and only then refreshes
        // lastUpdateTime, so a skipped check does not restart the throttle window.
        val isReq = dataSourceManager.checkUpdate(context, versionLabels)
        if (isReq) {
            lastUpdateTime = System.currentTimeMillis()
        }
        return isReq
    }


    /**
     * Throttles requests to one per 120 000 ms unless forced; e.g. lastUpdateTime 1 000 000 and
     * now 1 100 000 gives 100 000, not above 120 000, so without force it logs a warning and
     * returns false.
     */
    fun shouldUpdate(forceUpdate: Boolean): Boolean {
        return if (System.currentTimeMillis() - lastUpdateTime > 120 * 1000 || forceUpdate) true
        else {
            logWarn(
                "you has already requested in last 120 seconds [Gateway version checker] from CheckUpdate",
                "Update($productId)"
            )
            false
        }

    }

    /**
     * False when no NetworkCallback is registered; build always registers one, so normally this
     * reflects that callback's isNetworkAvailable.
     */
    fun hasNetwork(): Boolean {
        val updateFlow = getService(NetworkCallback::class.java)
        return updateFlow != null && updateFlow.isNetworkAvailable()
    }

    /**
     * 创建实体Provider，您可以通过这个Provider获取指定模块的实体
     */
    fun createEntityProvider(
        moduleId: String,
        productType: Int,
        forceRebuild: Boolean = false
    ): EntityProvider<*>? {
        // A cached provider is returned unless forceRebuild is set; a rebuild creates a new
        // provider and replaces the map entry for this module.
        if (!forceRebuild && moduleProviders.containsKey(moduleId)) {
            return moduleProviders[moduleId]
        } else {
            val configBean = getConfigTrace(moduleId)

            // Type 0 marks an unset bean; only then is productType applied, so a type already on
            // the bean is kept.
            if (configBean.getType() == 0) {
                //类型为初始类型则赋值
                configBean.setType(productType)
            }
            // Before initialization the refresh is skipped, matching refreshConfig, which would
            // return early anyway.
            if (isInitialized && configBean.needsUpdate()) {
                //状态错误，强制更新
                refreshConfig(moduleId)
            }

            val dataProvider = dataProviderFactory.create(context, configBean)
            // Pushes module id, version and config path to the provider only when the bean becomes
            // ready or failed; any other state change is ignored.
            configBean.setStateListener {
                if (ConfigStatus.isReady(configBean.getState()) || ConfigStatus.isFailed(configBean.getState())) {
                    dataProvider.update(
                        configBean.getModuleId(),
                        configBean.getVersion(),
                        configBean.getConfigPath()
                    )
                }
            }
            // 绑定注解的服务
            objectProxy.getDispatcher().attach(dataProvider)
            // 加入当前的注解类的map中，储存起来
            moduleProviders[moduleId] = dataProvider
            return dataProvider
        }
    }


    fun nextCallAdapter(
        skipPast: CallAdapter.Factory?,
        returnType: Type?,
        annotations: Array<out Annotation>?
    ): CallAdapter<*, *> {
        // Both checks throw IllegalArgumentException with the given message.
        require(returnType != null) { "returnType == null" }
        require(annotations != null) { "annotations == null" }
        // indexOf gives -1 when skipPast is null or absent, so start is 0 and the whole list is
        // tried; with skipPast at index 1 the search resumes at index 2.
        var start = entityAdaptFactories.indexOf(skipPast) + 1
        for (i in start until entityAdaptFactories.size) {
            // The first factory returning a non-null adapter wins, so list order is priority
            // order.
            val adapter = entityAdaptFactories[i].get(returnType, annotations, this)
            if (adapter != null) {
                return adapter
            }
        }

        // The error lists factories before start as skipped, only when skipPast was given, then
        // all tried factories, and throws IllegalArgumentException.
        val builder = StringBuilder("Could not locate call adapter for ").append(returnType)
            .append(".\n")
        if (skipPast != null) {
            builder.append("  Skipped:")
            for (i in 0 until start) {
                builder.append("\n   * ").append(entityAdaptFactories[i].javaClass.getName())
            }
            builder.append('\n')
        }
        builder.append("  Tried:")
        for (i in start until entityAdaptFactories.size) {
            builder.append("\n   * ").append(entityAdaptFactories[i].javaClass.getName())
        }
        throw IllegalArgumentException(builder.toString())
    }


    /**
     * Same chain search as nextCallAdapter over converters; the run block lets a non-null result
     * return from the loop while a null cast result continues to the next factory.
     */
    fun <In, Out> nextConverter(skipPast: Converter.Factory?, type: Type, annotations: Type): Converter<In, Out> =
        run {
            // Same -1 rule: a null or unknown skipPast starts the search at index 0.
            val start = converters.indexOf(skipPast) + 1
            for (i in start until converters.size) {
                return@run converters[i].get(this, type, annotations) as Converter<In, Out>?
                    ?: continue
            }

            val builder =
                StringBuilder("Could not locate converter from ").append(type).append(" to ")
                    .append(annotations).append(".\n")
            if (skipPast != null) {
                builder.append("  Skipped:")
                for (i in 0 until start) {
                    builder.append("\n   * ").append(converters[i].javaClass.name)
                }
                builder.append('\n')
            }
            builder.append("  Tried:")
            for (i in start until converters.size) {
                builder.append("\n   * ").append(converters[i].javaClass.name)
            }
            throw IllegalArgumentException(builder.toString())
        }


    /**
     *创建 ServiceMethod
     */
    fun <H : Any> createServiceMethod(
        method: Method,
        methodType: Int,
        type: Type,
        annotations: Array<out Annotation>,
        annotation: Annotation
    ): ServiceMethod<H> {
        // Delegates entirely to ProxyManager, which owns method parsing for registered services.
        return objectProxy.createServiceMethod(
            method,
            methodType,
            type,
            annotations,
            annotation
        )
    }


    /**
     * A no-op before initialization; passes the current network state to the data source manager
     * along with the config id.
     */
    fun refreshConfig(configId: String) {
        if (!isInitialized) return
        dataSourceManager.checkSingleConfigUpdate(context, configId, hasNetwork())
    }


    fun logDebug(msg: Any, tag: String = "CloudConfig") {
        logger.debug(tag, msg.toString())
    }

    /**
     * Uses logger.log, the same call logError uses, not a separate warning level.
     */
    fun logWarn(msg: Any, tag: String) {
        logger.log(tag, msg.toString())
    }

    private fun logError(msg: String) {
        logger.log("CloudConfig", msg)
    }

    /**
     * Forwarded to the registered ExceptionHandler; build registers one only when set on the
     * Builder, otherwise the error is dropped.
     */
    override fun onError(msg: String, throwable: Throwable) {
        getService(ExceptionHandler::class.java)?.onError(msg, throwable)
    }

    override fun onEvent(
        context: Context,
        categoryId: String,
        eventId: String,
        map: Map<String, String>
    ) {
        // Forwards to the registered StatisticHandler, adding a fixed numeric id ahead of the
        // category; build always registers one, the default when none was set.
        getService(StatisticHandler::class.java)?.onEvent(
            context,
            20246,
            categoryId,
            eventId,
            map
        )
    }

    /**
     * The InitCallback is attached on the caller's thread; everything else runs on the Scheduler,
     * so build returns before configs are validated.
     */
    private fun init() {
        getService(InitCallback::class.java)?.attach(this)

        //init cache storage
        Scheduler.execute {
            // The network state receiver is registered only when the Builder enabled it.
            if(netReceiverEnabled){
                NetStateReceiver.register(context, this@CloudConfigCtrl, dirConfig)
            }
            // The retry policy is initialized with this controller and the device map before local
            // configs are validated.
            getService(RetryPolicy::class.java)?.onInit(
                this@CloudConfigCtrl,
                context,
                deviceInfo.getDeviceMap()
            )
            // Local and asset sources are checked against the config names resolved from the
            // declared service classes; the callback below runs when that finishes.
            dataSourceManager.validateLocalConfigs(
                context,
                sources,
                services.map { resolveServiceName(it).first }) { _, initState ->
                if (!fireUntilFetched) {
                    initialized.set(true)
                }
                initState.invoke()
                if (hasNetwork()) {
                    // Calls checkUpdate directly, bypassing the shouldUpdate throttle; a real
                    // request refreshes lastUpdateTime.
                    val isSuccess = checkUpdate()


                    // Set regardless of the result, so fireUntilFetched waits for the first
                    // attempt, not for a successful one.
                    initialized.compareAndSet(false, true)
                    logDebug(
                        "on ConfigInstance initialized , " +
                                "net checkUpdating ${if (isSuccess) "success" else "failed"}, and fireUntilFetched[$fireUntilFetched]\n"
                    )
                    // A failed request, like a missing network below, ends with
                    // reportFailedConfigs.
                    if (!isSuccess) {
                        dataSourceManager.reportFailedConfigs()
                    }
                } else {
                    initialized.compareAndSet(false, true)
                    dataSourceManager.reportFailedConfigs()
                }
            }
        }
    }

    /**
     * Starts at the head of the factory list by passing no skipPast.
     */
    fun getCallAdapter(returnType: Type, annotations: Array<out Annotation>): CallAdapter<*, *> {
        return nextCallAdapter(null, returnType, annotations)
    }

    fun <In, Out> getConverter(inType: Type, outType: Type): Converter<In, Out> {
        return nextConverter(null, inType, outType)
    }

    /**
     * Unchecked cast of the proxy ProxyManager builds for the service interface.
     */
    fun <T : Any> createService(service: Class<T>): T {
        return objectProxy.create(service) as T
    }


    /**
     * Both conditions must hold; because hasNetwork is checked first, shouldUpdate's throttle
     * warning is only logged when a network is available.
     */
    fun checkAndUpdate(forceUpdate: Boolean): Boolean {
        return if (hasNetwork() && shouldUpdate(forceUpdate)) {
            checkUpdate()
        } else {
            false
        }
    }

    /**
     * 请求配置
     */
    fun updateConfigs(): Boolean {
        // Never forces, so it is subject to the 120 second throttle.
        return checkAndUpdate(false)
    }


    /**
     * 请求服务器更新指定服务的配置
     */
    private fun updateServices(services: Array<out Class<*>>?) {
        // Null or empty input returns without touching the data source manager.
        services ?: return
        if(services.isEmpty()){return}
        // Service classes are resolved to config names and registered first; the update that
        // follows is throttled, so within 120 seconds the list is registered but no request is
        // sent.
        val configs = services.map {
            resolveServiceName(it).first
        }.toList()
        dataSourceManager.updateConfigList(configs)
        updateConfigs()

    }


    /**
     * Collects settings for build; defaults are RELEASE env, error-level logging, CN area, product
     * type 100 and the default factories, client, callback and proxy factory.
     */
    class Builder {


        private var env: Env = Env.RELEASE

        private var logLevel: LogLevel = LogLevel.LEVEL_ERROR

        private var areaCode: AreaCode = AreaCode.CN

        /**
         * Left empty by default; build throws for a blank id, so setProductId must be called
         * first.
         */
        private var productId: String = ""

        private var dirName: String = ""


        /**
         * Asset sources are appended here on each build and the same list is handed to a new
         * controller.
         */
        private val sources = CopyOnWriteArrayList<ConfigSource>()

        private var productType: Int = 100

        private var serviceProxyFactory: ServiceProxyFactory =
            ServiceProxyFactory.Default.get()

        /**
         *数据提供者工厂决定了EntityProvider 的构造过程
         */
        private var dataProviderFactory: EntityProvider.Factory<*> =
            EntityProvider.Default.get()

        /**
         *实体转换器工厂
         */
        private var entityConverterFactory: Converter.Provider =
            ConverterDefaults.Default.getEntityConverterFactory()

        /**
         *实体构造适配器工厂
         */
        private var entityAdaptFactories =
            CopyOnWriteArrayList<CallAdapter.Factory>().apply { add(CallAdapterDefaults.Default.get()) }

        /**
         *设备信息
         */
        private var deviceInfo: DeviceInfo = DeviceInfo()

        /**
         *Http执行器
         */
        private var httpClient: ICloudHttpClient = ICloudHttpClient.Default.get()

        /**
         *网络回调
         */
        private var networkCallback = NetworkCallback.Default.get()


        /**
         * 日志输出
         */
        private var logPrinter: LogPrinter? = null

        /**
         * 初始化回调
         */
        private var mInitCallback: InitCallback? = null


        /**
         * 预加载的asset配置文件名
         */
        private var configNames: Array<String>? = null

        /**
         * Null and empty both mean no service proxies are registered and no service configs are
         * requested.
         */
        private var services: Array<out Class<*>>? = null

        /**
         * 异常处理器
         */
        private var exceptionHandler: ExceptionHandler? = null

        /**
         * 统计实现
         */
        private var statisticHandler: StatisticHandler? = null

        /**
         * 重试策略
         */
        private var retryPolicy: RetryPolicy? = null

        /**
         * Controls when init marks the controller initialized; see the validation callback in
         * init.
         */
        private var fireUntilFetched = false

        private var netReceiverEnabled = false



        /**
         * A debug env raises logging to VERBOSE; a later setLogLevel call overrides this, while an
         * earlier one is overwritten.
         */
        fun setEnv(env: Env): Builder {
            this.env = env
            if (env.isDebug()) {
                setLogLevel(LogLevel.LEVEL_VERBOSE)
            }
            return this
        }

        fun setAreaCode(areaCode: AreaCode): Builder {
            this.areaCode = areaCode
            return this
        }

        /**
         * Keeps the vararg array itself; build and validateExisting read it later.
         */
        fun setServices(vararg clazz: Class<*>): Builder {
            services = clazz
            return this
        }


        /**
         * 设置日志等级
         */
        fun setLogLevel(logLevel: LogLevel): Builder {
            this.logLevel = logLevel
            return this
        }

        fun setNetworkCallback(networkCallback: NetworkCallback): Builder {
            this.networkCallback = networkCallback
            return this
        }

        fun setProductId(productId: String): Builder {
            this.productId = productId
            return this
        }

        fun setRetryPolicy(mIRetryPolicy: RetryPolicy): Builder {
            this.retryPolicy = mIRetryPolicy
            return this
        }


        /**
         * Reads the whole named asset through the application context each time readBytes is
         * called.
         */
        private class AssetConfigSource(val assetName: String, val ctx: Context) :
            ConfigSource {
            override fun readBytes(): ByteArray {
                val app = ctx.applicationContext
                val input = app.assets.open(assetName)
                val bytes = input.readBytes()
                input.close()
                return bytes
            }

        }


        /**
         * Mismatched settings on a cached instance are only logged; the cached controller keeps
         * its original services and factories.
         */
        private fun validateExisting(ins: CloudConfigCtrl) {
            if (ins.env != env) {
                ins.logError("you have set different apiEnv with same cloudInstance[$productId], current env is ${ins.env}")
            }

            // The HTTP client and network callback always have builder values, so they are always
            // compared; the handlers and retry policy below are compared only when set on the
            // Builder.
            if (ins.getService(ICloudHttpClient::class.java) != httpClient) {
                ins.logError("you have reset httpClient with cloudInstance[$productId]")
            }

            if (exceptionHandler != null && ins.getService(ExceptionHandler::class.java) != exceptionHandler) {
                ins.logError("you have reset ExceptionHandler with cloudInstance[$productId]")
            }

            if (statisticHandler != null && ins.getService(StatisticHandler::class.java) != statisticHandler) {
                ins.logError("you have reset StatisticHandler with cloudInstance[$productId]")
            }

            if (retryPolicy != null && ins.getService(RetryPolicy::class.java) != retryPolicy) {
                ins.logError("you have reset IRetryPolicy with cloudInstance[$productId]")
            }

            if (ins.getService(NetworkCallback::class.java) != networkCallback) {
                ins.logError("you have reset INetworkCallback with cloudInstance[$productId]")
            }

            if (ins.dataProviderFactory != dataProviderFactory) {
                ins.logError("you have set different dataProviderFactory with same cloudInstance[$productId]..")
            }

            if (ins.entityConverterFactory != entityConverterFactory) {
                ins.logError("you have set different entityConverterFactory with same cloudInstance[$productId]..")
            }

            // Compares the two factory lists by list equality, element by element.
            if (ins.entityAdaptFactories != entityAdaptFactories) {
                ins.logError("you have set different entityAdaptFactories with same cloudInstance[$productId]..")
            }

            logPrinter?.let {
                ins.logger.addPrinter(it)
            }
            // Proxies are registered again only for a custom proxy factory and a non-empty service
            // list.
            if (serviceProxyFactory != ServiceProxyFactory.Default.get()) {
                if (!services.isNullOrEmpty()) {
                    ins.registerServiceProxy(serviceProxyFactory, *services.orEmpty())
                }
            }
            // Requests configs for the declared services on the cached instance, subject to the
            // update throttle.
            ins.updateServices(services)
            ins.logger.info("CloudConfig", "use cached cloudConfig Instance...")
        }


        /**
         * 构造CloudConfigCtrl
         */
        fun build(context: Context): CloudConfigCtrl {
            // Rejected before any logger, source or instance is created.
            if (productId.isBlank()) {
                throw(IllegalArgumentException("ensure you have set correct product id before use configs!"))
            }
            // 产品id+环境
            val loggerName = "NearX.CloudConfig($productId).${if (env.isDebug()) "D" else "R"}"
            //构建logger
            val logger = Logger(logLevel, loggerName)
            logPrinter?.let {
                logger.addPrinter(it)
            }
            // The logger is registered globally before it is known whether a cached instance will
            // be reused.
            LogRegistry.register(logger)
            // Without an explicit InitCallback, a debug env uses an AreaHost built from the test
            // update URL, otherwise the area code's host.
            if (mInitCallback == null) {
                mInitCallback = if (env.isDebug()) AreaHost(env.testUpdateUrl()) else areaCode.areaHost()
            }

            //构建SourceStream
            configNames?.let {
                // Runs before the cache check, so asset sources are added to the builder's list
                // even when a cached instance is returned.
                val s = it.map { assetName ->
                    AssetConfigSource(assetName, context)
                }
                sources.addAll(s)
            }
            // 复用已缓存的实例
            val instanceKey = deviceInfo.getDeviceKey(productId)
            val weakIns = instances[instanceKey]
            val existIns = weakIns?.get()
            // Reuse requires both a map entry and a live referent; a cleared reference falls
            // through and is replaced by the new instance below.
            if (instances[instanceKey] != null && existIns != null) {
                validateExisting(existIns)
                return existIns
            }
            //app
            val applicationContext = context.applicationContext
            //服务列表
            val serviceList: List<Class<*>> = services?.toList() ?: CopyOnWriteArrayList()
            //绑定设备信息
            val deviceConditions = DeviceConditionsFactory.create(deviceInfo, context, logger)
            //构造CloudCtrl
            val instance = CloudConfigCtrl(
                applicationContext,
                env,
                logger,
                productType,
                dataProviderFactory,
                entityConverterFactory,
                entityAdaptFactories,
                sources,
                serviceList,
                productId,
                dirName,
                deviceConditions,
                fireUntilFetched,
                netReceiverEnabled
            )
            //缓存
            instances[instanceKey] = WeakReference(instance)
            // A default handler built on the application context is used when none was set.
            val statistic =
                statisticHandler ?: DefaultStatisticHandler(applicationContext, logger);
            //注册服务
            instance.registerService(StatisticHandler::class.java, statistic)
            //不为null则注册异常处理器
            exceptionHandler?.let {
                // Registered only when set; otherwise onError has no handler to forward to.
                instance.registerService(ExceptionHandler::class.java, it)
            }

            // Always registered, so validateExisting can compare it on later builds.
            instance.registerService(ICloudHttpClient::class.java, httpClient)
            //注册初始化回调
            mInitCallback?.let {
                instance.registerService(InitCallback::class.java, it)
            }
            //注册retry策略
            val retryPolicy2 = retryPolicy ?: DefaultRetryPolicy()
            // A DefaultRetryPolicy stands in when none was set, so init always finds a retry
            // policy.
            instance.registerService(RetryPolicy::class.java, retryPolicy2)
            //注册监听
            instance.registerService(NetworkCallback::class.java, networkCallback)
            //注册预加载代理类
            services?.let {
                // registerServiceProxy ignores the default factory, so only a custom one takes
                // effect here.
                if (services.orEmpty().isNotEmpty()) {
                    instance.registerServiceProxy(serviceProxyFactory, *it)
                }
            }
            //初始化
            instance.init()

            // init only schedules background work, so the returned instance may not be initialized
            // yet; isInitialized reports when it is.
            return instance
        }

    }

}
