/*
 * Holds a config id, type and version, and only the version can change.
 */
package app.cloud.model

data class ConfigData(
    val configId: String,
    val configType: Int,
    var configVersion: Int
)
