/*
 * Download result read by PluginLoader: validity flag, downloaded file path, plugin config.
 */
package plugin.update

import app.cloud.model.PluginConfig

internal data class SourceDownRet internal constructor(
    internal val isDataValid: Boolean = false,
    internal val tempConfigFile: String = "",
    internal val updateConfig: PluginConfig? = null,
)
