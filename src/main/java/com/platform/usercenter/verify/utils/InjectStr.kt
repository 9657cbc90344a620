/*
 * Holds the key names "width" and "height" as constants.
 */
package com.platform.usercenter.verify.utils

object InjectStr {
    const val WIDTH = "width"
    const val HEIGHT = "height"
}
