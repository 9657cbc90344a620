/*
 * Tests whether a Uri's scheme is http, https or file.
 */
package com.heytap.webview.extension.utils

import android.net.Uri

object UriUtil {

    fun isNetworkUri(uri: Uri): Boolean {
        val scheme = uri.scheme
        // Matching ignores case, and a null scheme gives false.
        return ("http".equals(scheme, ignoreCase = true)
                || "https".equals(scheme, ignoreCase = true)
                || "file".equals(scheme, ignoreCase = true))
    }

}
