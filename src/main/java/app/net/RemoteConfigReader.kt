/*
 * Reads string settings from ConfigStore by trying RemoteConfigKeys in a fixed order and returning
 * the first non-empty value.
 */
package app.net

import app.config.RemoteConfigKeys

internal object RemoteConfigReader {
    /**
     * The secondary key is consulted only when the primary value is empty.
     */
    fun readPrimaryValue(): String {
        val primary = ConfigStore.getString(RemoteConfigKeys.primaryKey(), "")
        return if (primary.isEmpty()) ConfigStore.getString(RemoteConfigKeys.secondaryKey(), "") else primary
    }

    /**
     * Tries four keys in order; the last key's value is returned as it is, even if empty.
     */
    fun readFallbackValue(): String =
        ConfigStore.getString(RemoteConfigKeys.firstFallbackKey(), "").takeIf { it.isNotEmpty() }
            ?: run {
                val value = ConfigStore.getString(RemoteConfigKeys.secondFallbackKey(), "")
                if (value.isNotEmpty()) {
                    value
                } else {
                    ConfigStore.getString(RemoteConfigKeys.thirdFallbackKey(), "").takeIf { it.isNotEmpty() } ?: ConfigStore.getString(RemoteConfigKeys.lastFallbackKey(), "")
                }
            }
}
