/*
 * Mutable holder of a count, a name and ConfigItem entries, empty by default.
 */
package app.model

import app.config.ConfigItem

class ConfigBundle {
    var count = 0

    var name: String? = null

    var items: Array<ConfigItem> = emptyArray()
}
