/*
 * Broadcasts each console message to every registered IConsoleMessager, in the order they were
 * added.
 */
package com.heytap.webview.extension

import android.webkit.ConsoleMessage

import com.heytap.webview.extension.config.IConsoleMessager

import java.util.ArrayList

/**
 * @Desc IConsoleMessager集合类
 */
class ConsoleMessagerGroup internal constructor() : IConsoleMessager {

    private val messagers: MutableList<IConsoleMessager>

    /**
     * Appends without a duplicate check, so one messager added twice outputs each message twice.
     */
    fun add(messager: IConsoleMessager): Boolean {
        return messagers.add(messager)
    }

    override fun output(message: ConsoleMessage) {
        for (messager in messagers) {
            messager.output(message)
        }
    }

    init {
        messagers = ArrayList()
    }
}
