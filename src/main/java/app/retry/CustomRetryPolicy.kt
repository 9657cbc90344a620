/*
 * When a new tag arrives, this policy waits on a single-thread scheduler and, once the network is
 * up, asks CloudConfigCtrl to re-check for updates, using one of a limited number of attempts.
 * setTag starts a fixed-rate task, and each tick checks connectivity; on success the tick triggers
 * the update check, decrements retryLeft and cancels its own task. When no attempts remain, the
 * next new tag refills the count and reports a failure event instead. init must run first, because
 * ticks and reports dereference the state it sets, and setTag, reset and each tick all hold this
 * object's lock.
 */
package app.retry

import android.content.Context
import app.cloudregion.CloudConfigCtrl
import app.device.DeviceInfo
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * 自定义重试策略, 请求失败后多间隔一段时间重试多少次
 */
class CustomRetryPolicy(maxRetryCount: Int, intervalSeconds: Long) : RetryPolicy {

    private var cloudConfigCtrl: CloudConfigCtrl? = null

    private var maxRetryCount: Int

    /**
     * 剩余尝试次数
     */
    private var retryLeft: Int = 0

    private var intervalSeconds: Long

    private var scheduler: ScheduledExecutorService
    private var retryTask: ScheduledFuture<*>? = null

    private var netAvailable = false

    private var lastTag = ""

    private var netInfo: DeviceInfo? = null

    private var context: Context? = null

    /**
     * Non-positive arguments are clamped, so a count of 0 becomes 1 and an interval of 0 becomes
     * 30 seconds. The attempt budget starts full.
     */
    init {
        this.maxRetryCount = if (maxRetryCount > 0) maxRetryCount else 1
        this.intervalSeconds = if (intervalSeconds > 0) intervalSeconds else 30
        this.retryLeft = this.maxRetryCount
        scheduler = Executors.newScheduledThreadPool(1)
    }
    override val intervalMillis: Long
        get() = intervalSeconds * 1000

    override fun init(
        cloudConfigCtrl: CloudConfigCtrl,
        context: Context,
        params: Map<String, String>
    ) {
        this.context = context
        this.cloudConfigCtrl = cloudConfigCtrl;
        netInfo = DeviceInfo(context)
        // Copied into a mutable map so buildReport can add fields without touching the caller's
        // map.
        this.params = params.toMutableMap()
        this.params?.put("net_type", DeviceInfo.getNetworkType(context))
        this.params?.put("client_version", "2.4.2.5");
    }

    private var params: MutableMap<String, String>? = null

    @Synchronized
    override fun setTag(tag: String) {
        // Repeating the same tag does nothing, so only a change of tag starts a retry cycle.
        if (lastTag != tag) {
            lastTag = tag
            scheduleRetry()
        }
    }

    @Synchronized
    override fun reset() {
        retryLeft = maxRetryCount
    }

    /**
     * 开启后台线程定时判断网络环境
     */
    private fun scheduleTask(): ScheduledFuture<*> {
        // The first tick runs one interval after scheduling, then once per interval until
        // cancelled. While the network is down, or no attempts remain, each tick refills the
        // budget and the task keeps running.
        return this.scheduler.scheduleAtFixedRate({
            if (!this.scheduler.isShutdown) synchronized(this) {
                netAvailable = netInfo!!.isNetworkAvailable();
                if (!Thread.currentThread().isInterrupted) {
                    if (netAvailable && retryLeft > 0) {
                        doRetry()
                    } else {
                        retryLeft = maxRetryCount
                    }
                } else {
                    cloudConfigCtrl?.logger?.debug(TAG, "custom retry policy exception")
                }

            }
        }, intervalSeconds, intervalSeconds, TimeUnit.SECONDS)
    }

    private fun cancelTask() {
        if (retryTask != null) {
            cloudConfigCtrl?.logger?.debug(TAG, "custom retry policy cancel Task")
            retryTask?.run {
                if (this.cancel(true)) {
                    retryTask = null
                }
            }
        }
    }

    /**
     * Each scheduled task makes one attempt. For example, with maxRetryCount 3, the first tick
     * that finds the network up triggers the check, leaves retryLeft at 2 and stops the task until
     * a new tag arrives.
     */
    private fun doRetry() {
        cloudConfigCtrl?.logger?.debug(TAG, "custom retry policy netState:${netAvailable} start")
        cloudConfigCtrl?.checkUpdateIfNeeded(true)
        retryLeft--
        cancelTask()
    }

    private fun scheduleRetry() {
        // For example, once three attempts are spent retryLeft is 0, so a new tag refills it to 3
        // and reports instead of retrying.
        if (retryLeft > 0) {
            if (retryTask != null) {
                cancelTask()
            }
            retryTask = scheduleTask()
        } else {
            retryLeft = maxRetryCount
            reportState()
        }
    }

    private val offlineMessage = "网络处于关闭状态....重试失败"
    private val connectedMessage = "网络处于连接状态....重试失败"
    private fun reportState() {
        if (null != cloudConfigCtrl) {
            // The step is -10 if the last tick saw the network up and -9 otherwise, paired with
            // the matching message. netAvailable stays false if no tick ever ran.
            cloudConfigCtrl?.reportEvent(
                context!!, "10010", "10013", buildReport(
                    if (netAvailable) -10 else -9,
                    "false",
                    if (netAvailable) connectedMessage else offlineMessage
                )
            )
        }
    }

    private fun buildReport(step: Int, success: String, errorMessage: String): Map<String, String> {
        // These fields are written into the shared params map, so they carry into later reports;
        // the returned map is a copy.
        params?.put("time_stamp", System.currentTimeMillis().toString())
        params?.put("step", step.toString())
        params?.put("is_success", success)
        params?.put("error_message", errorMessage)
        return params!!.toMap()
    }


    companion object {
        private const val TAG = "CustomPolicyTAG"
    }
}
