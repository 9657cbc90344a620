/*
 * Maps a data type code to its upload host, taken either from the shared RemoteConfigHosts or from
 * a given RemoteConfigManager.
 */
package app.track.upload

import com.oplus.nearx.track.internal.remoteconfig.RemoteConfigHosts
import com.oplus.nearx.track.internal.remoteconfig.RemoteConfigManager
import constants.DataType

object HostResolver {
    /**
     * Codes other than BIZ and TECH give an empty string, not an error.
     */
    fun getHost(dataType: Int): String = when (dataType) {
        DataType.BIZ.getValue() -> RemoteConfigHosts.getBizHost()
        DataType.TECH.getValue() -> RemoteConfigHosts.getTechHost()
        else -> ""
    }

    fun getHostWithConfig(dataType: Int, remoteConfigManager: RemoteConfigManager): String = when (dataType) {
        DataType.BIZ.getValue() -> remoteConfigManager.getBizHost()
        DataType.TECH.getValue() -> remoteConfigManager.getTechHost()
        else -> ""
    }
}
