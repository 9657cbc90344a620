/*
 * Contract shared by CustomRetryPolicy and DefaultRetryPolicy: init with controller, context and
 * report params, then setTag, reset and an interval.
 */
package app.retry

import android.content.Context
import app.cloudregion.CloudConfigCtrl

/**
 * 重试策略
 */
interface RetryPolicy {

    /**
     * 间隔执行时间
     */
    val intervalMillis: Long

    fun init(cloudConfigCtrl: CloudConfigCtrl, context: Context, params: Map<String, String>)

    /**
     * 设置起始标识符
     */
    fun setTag(tag: String)

    fun reset()
}
