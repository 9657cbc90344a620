package app.util

import android.net.Uri

object NetworkUtil {

    /** True for http and https URIs, the ones a WebView shows itself. */
    @JvmStatic
    fun isWebUri(uri: Uri): Boolean = uri.scheme.equals("http", true) || uri.scheme.equals("https", true)
}
