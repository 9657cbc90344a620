package com.heytap.webview.extension.activity

import com.heytap.webview.extension.fragment.WebExtFragment

/** The WebExt page fragments by style name. */
object StyleRegister {

    private val fragments = mutableMapOf<String, Class<out WebExtFragment>>()

    @JvmStatic
    fun registerFragment(style: String, clazz: Class<out WebExtFragment>) {
        fragments[style] = clazz
    }

    @JvmStatic
    fun getFragment(style: String): Class<out WebExtFragment>? = fragments[style]
}
