/*
 * Mutable parameter record in which level starts at 1 and enabled starts false.
 */
package app.model

class ParamInfo {
    var level = 1

    var tag: String? = null

    var type: Class<*>? = null

    var value: String? = null

    var enabled = false
}
