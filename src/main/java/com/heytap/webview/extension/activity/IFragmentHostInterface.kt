package com.heytap.webview.extension.activity

import com.heytap.webpro.core.WebProFragment

/**
 * The activity that stacks WebExt pages: push a page, pop one or all, and the page on top.
 */
interface IFragmentHostInterface {
    fun push(fragment: WebProFragment)
    fun pop(fragment: WebProFragment)
    fun popAll()
    fun top(): WebProFragment?
}
