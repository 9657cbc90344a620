/*
 * Schedules code blocks on the main thread through one shared main-looper Handler.
 */
package com.heytap.webview.extension.theme

import android.os.Handler
import android.os.Looper

object ThreadUtil {

    // 唯一的UI线程处理对象
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * 将消息推入UI线程处理
     * @param delayMillis 消息在UI线程被处理时的延迟时间
     * @param work 消息运行的代码块
     */
    fun postToUIThread(delayMillis: Long = 0, work: () -> Unit) {
        // A zero delay still queues the block behind pending main-thread messages, so it never
        // runs inline.
        uiHandler.postDelayed({
            work()
        }, delayMillis)
    }

}
