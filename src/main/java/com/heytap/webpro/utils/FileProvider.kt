/*
 * Initializes AppContexts with the provider's context, when one is present, before the androidx
 * FileProvider runs its own onCreate.
 */
package com.heytap.webpro.utils

import common.AppContexts

class FileProvider : androidx.core.content.FileProvider() {

    override fun onCreate(): Boolean {
        context?.let { AppContexts.init(it) }
        return super.onCreate()
    }
}
