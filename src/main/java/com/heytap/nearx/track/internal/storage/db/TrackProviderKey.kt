/*
 * Builds content URIs for the config and data providers from the app package name, lazily, so the
 * context is first read on access.
 */
package com.heytap.nearx.track.internal.storage.db

import com.heytap.nearx.track.internal.common.content.ContextHolder

internal object TrackProviderKey {

    private val ConfigProviderName by lazy { "${ContextHolder.instance.context.packageName}.Track.ConfigProvider" }
    val ConfigProviderURI by lazy { "content://$ConfigProviderName" }

    private val DataProviderName by lazy { "${ContextHolder.instance.context.packageName}.Track.DataProvider" }
    val DataProviderURI by lazy { "content://$DataProviderName" }

}
