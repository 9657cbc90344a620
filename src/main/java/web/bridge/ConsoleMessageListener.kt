package web.bridge

import android.webkit.ConsoleMessage

/**
 * 该接口用于系统收集 WebView 内部 console 打印的消息
 */
interface ConsoleMessageListener {

    /**
     * Receives each console message printed inside the WebView.
     */
    fun onConsoleMessage(message: ConsoleMessage)
}
