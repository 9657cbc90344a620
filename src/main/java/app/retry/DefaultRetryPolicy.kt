/*
 * Minimal policy that keeps the CloudConfigCtrl from init only to log failed requests. It reports
 * a fixed 30000 ms interval, schedules nothing and has nothing to reset.
 */
package app.retry

import android.content.Context
import app.cloudregion.CloudConfigCtrl

/**
 * 默认重试策略
 */
class DefaultRetryPolicy : RetryPolicy {

    private var cloudConfigCtrl: CloudConfigCtrl? = null

    override val intervalMillis: Long
        get() = 30000

    override fun init(
        cloudConfigCtrl: CloudConfigCtrl,
        context: Context,
        params: Map<String, String>
    ) {
        this.cloudConfigCtrl = cloudConfigCtrl
    }

    override fun setTag(tag: String) {
        cloudConfigCtrl?.logger?.debug(TAG, "request failed.....default policy catch");
    }

    override fun reset() {
    }

    companion object {
        private const val TAG = "DefaultRetryPolicyTAG"
    }
}
