/*
 * Adapts a String callback to a ModuleConfig callback by passing config.toString(), which gives
 * "null" for null.
 */
package com.heytap.nearx.track.internal.common

import com.heytap.nearx.track.internal.storage.data.ModuleConfig

internal class TestOnlyUtilGetTrackContextConfig1(
    private val callback: (String) -> Unit
) : (ModuleConfig?) -> Unit {

    override fun invoke(config: ModuleConfig?) {
        callback(config.toString())
    }
}
