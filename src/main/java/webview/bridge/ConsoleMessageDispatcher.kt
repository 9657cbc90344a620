/*
 * Forwards each WebView console message to every registered listener, in the order they were
 * added.
 */
package webview.bridge

import android.webkit.ConsoleMessage
import web.bridge.ConsoleMessageListener

/**
 * 控制台消息分发器
 */
class ConsoleMessageDispatcher: ConsoleMessageListener {

    private val messagers = arrayListOf<ConsoleMessageListener>()

    override fun onConsoleMessage(message: ConsoleMessage) {
        messagers.forEach { it.onConsoleMessage(message) }
    }

    /**
     * Duplicates are kept, so a listener added twice gets each message twice.
     */
    fun addMessager(messager: ConsoleMessageListener) = messagers.add(messager)
}
