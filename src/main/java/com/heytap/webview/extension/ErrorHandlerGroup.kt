/*
 * Forwards both page errors and SSL errors to every registered IErrorHandler in insertion order,
 * so each handler sees every error; the group itself does no handling and never stops the loop
 * early.
 */
package com.heytap.webview.extension

import android.net.http.SslError

import com.heytap.webview.extension.config.IErrorHandler
import com.heytap.webview.extension.jsapi.IJsApiFragmentInterface

import java.util.ArrayList

/**
 * @Desc IErrorHandler集合类
 */
class ErrorHandlerGroup internal constructor() : IErrorHandler {

    private val errorHandlers: MutableList<IErrorHandler>

    /**
     * Returns the list's add result, which for an ArrayList is always true.
     */
    fun add(handler: IErrorHandler): Boolean {
        return errorHandlers.add(handler)
    }

    override fun onReceivedError(fragment: IJsApiFragmentInterface, errorCode: Int, description: String) {
        for (handler in errorHandlers) {
            handler.onReceivedError(fragment, errorCode, description)
        }
    }

    override fun onReceivedSslError(fragment: IJsApiFragmentInterface, error: SslError) {
        for (handler in errorHandlers) {
            handler.onReceivedSslError(fragment, error)
        }
    }

    init {
        errorHandlers = ArrayList()
    }
}
