/*
 * Holds a process-wide debug flag, volatile so every thread sees updates.
 */
package com.heytap.webview.extension

object WebExtEnvironment {

    @Volatile
    var debug = false
}
