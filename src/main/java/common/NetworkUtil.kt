/*
 * Asks the system's connectivity service about the active network for code that only has a
 * context, using the deprecated NetworkInfo API.
 */
package common

import android.content.Context
import android.net.ConnectivityManager
import java.util.Locale

object NetworkUtil {

    /**
     * False when no network is active or the active one is not connected, since a null info does
     * not equal true.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /** The active network's type name ("WIFI", "MOBILE", ...), or "NONE". */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): String =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            ?.typeName?.uppercase(Locale.ROOT) ?: "NONE"
}
