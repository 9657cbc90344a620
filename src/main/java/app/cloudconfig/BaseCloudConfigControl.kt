/*
 * Builds and owns one configuration client per product id, with subclasses supplying the service
 * resolver and entity classes. The control property is created on first access by
 * newCloudConfigCtrl, which wires environment, logging, host provider, request params, retry and
 * network checks into the builder. checkUpdate limits update attempts to one per two minutes,
 * notifyUpdate forwards version notices only for the matching product id, and release shuts the
 * client down.
 */
package app.cloudconfig

import android.content.Context
import android.os.SystemClock
import app.cloudregion.CloudConfigCtrl
import app.cloudregion.RegionConfigProvider
import app.cloudservice.ServiceFactory
import app.context.AppContext
import app.env.Environment
import app.net.DeviceInfo
import app.net.TrackUtils
import app.network.NetworkCallback
import app.params.ParamsBuilder
import app.retry.CustomRetryPolicy
import com.heytap.common.LogLevel
import com.heytap.nearx.cloudconfig.CloudEnv
import com.oplus.nearx.track.internal.remoteconfig.CloudHttpClient
import com.oplus.nearx.track.internal.remoteconfig.CloudLogHook
import kotlin.math.abs

/**
 * 配置中心管理配置
 */
 abstract class BaseCloudConfigControl(
    appId: Long,
    private val productId: String,
    private val debug: Boolean = false
) {
    /**
     * Holds the elapsedRealtime of the last attempted check. Because it starts at 0, a first call
     * within 120000 ms of boot is still throttled: at 100000 ms the gap is 100000, which is not
     * over the limit.
     */
    private var lastCheckTime: Long = 0L

    /**
     * 云控实例
     */
    val control: CloudConfigCtrl by lazy {
        val config = CloudHttpClient(appId)
        newCloudConfigCtrl(
            productId = productId,
            config = config,
            serviceFactory = createServiceResolver(),
            serviceClasses = *getServiceClasses().toTypedArray()
        )
    }

    abstract fun createServiceResolver(): ServiceFactory

    abstract fun getServiceClasses(): List<Class<*>>

    /**
     * 检查配置更新
     */
    fun checkUpdate(): Boolean {
        val currentTimeMillis = SystemClock.elapsedRealtime()
        // The limit is 1000 * 60 * 2 = 120000 ms. A gap of exactly 120000 still gives false
        // because the test is strictly greater.
        val isTimeToUpdate = abs(currentTimeMillis - lastCheckTime) > (1000 * 60 * 2).toLong()
        TrackUtils.getLogger()
            .log(
                "BaseControl",
                "[" + productId + "] [" + this.javaClass.simpleName + "] " +
                        "checkUpdate lastCheckTime=" + lastCheckTime + ", interval =" +
                        ("" + abs(currentTimeMillis - lastCheckTime)) + ", isTimeToUpdate=" + isTimeToUpdate
            )
        if (isTimeToUpdate) {
            // The time is stored before checkUpdateNow is called, so a failed check also blocks
            // another try for the next two minutes.
            lastCheckTime = currentTimeMillis
            return if (control.checkUpdateNow()) {
                TrackUtils.getLogger()
                    .log(
                        "BaseControl",
                        "[" + productId + "] [" + this.javaClass.simpleName + "] " +
                                "checkUpdate productId of [" + productId + "], checkUpdate success!"
                    )
                true
            } else {
                TrackUtils.getLogger()
                    .log(
                        "BaseControl",
                        "[" + productId + "] [" + this.javaClass.simpleName + "] " +
                                "checkUpdate productId of [" + productId + "], checkUpdate fail!"
                    )
                false
            }
        }
        return false
    }

    /**
     * 获取云控环境：release or test
     */
    fun getCloudEnvironment(): CloudEnv {
        // This is a reference comparison: only the Environment.TEST instance selects
        // CloudEnv.TEST, and any other value maps to RELEASE.
        return if (AppContext.instance.getEnvironment() !== Environment.TEST) {
            CloudEnv.RELEASE
        } else {
            CloudEnv.TEST
        }
    }

    fun getProductVersion(): Pair<String, Int> {
        return control.productVersion()
    }

    /**
     * 新建云控实例
     */
    fun newCloudConfigCtrl(
        context: Context = AppContext.instance.getContext(),
        productId: String,
        config: CloudHttpClient,
        serviceFactory: ServiceFactory,
        vararg serviceClasses: Class<*>
    ): CloudConfigCtrl {
        // The default context is read from AppContext at call time. A null OS version is sent as
        // an empty C_OS_VERSION value, and the network callback calls AppContext.isOnline each
        // time it is asked instead of storing the result.
        val appContext = AppContext.instance
        val builder: CloudConfigCtrl.Builder =
            CloudConfigCtrl.Builder().setEnvironmentSetting(getCloudEnvironment()).setLogLevel(LogLevel.LEVEL_VERBOSE)
                .setLogHook(CloudLogHook()).setProductId(productId).setAreaHost(RegionConfigProvider())
                .setServiceFactory(
                    serviceFactory,
                    *serviceClasses
                ).setParams(
                    ParamsBuilder(
                        appKey = appContext.getAppKey(),
                        params = mapOf("C_OS_VERSION" to (DeviceInfo.instance.getOsVersion() ?: ""))
                    )
                ).setRetryPolicy(CustomRetryPolicy(3, 30L))
                .setNetworkCallback(object : NetworkCallback {
                    override fun isNetworkAvailable(): Boolean {
                        return (AppContext.instance.isOnline())
                    }
                }).setDebug(this.debug)
                .setRetryCount(30419)
        // Fire-until-fetched is enabled only when AppContext asks for it. The HTTP client is
        // attached last, just before build.
        if (appContext.isFireUntilFetched()) {
            builder.enableFireUntilFetched()
        }

        return builder.setHttpClient(config).build(context)
    }

    /**
     * 配置通知更新
     */
    fun notifyUpdate(productId: String, statusCode: Int) {
        // Notices for any other product id are dropped, so calling this on several controls
        // reaches only the matching one.
        if (this.productId == productId) {
            this.control.onVersionNotified(statusCode)
        }
    }

    /**
     * 释放云控
     */
    open fun release() {
        // Reading control here forces the lazy build if it has not run yet. Subclasses call this
        // before disposing their own subscriptions.
        this.control.release()
    }


    companion object {
    }
}
