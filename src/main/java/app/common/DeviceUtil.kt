/*
 * Provides a persistent per-install identifier stored through SpUtil and checks whether the active
 * network has validated internet access.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.util.UUID

object DeviceUtil {
    @SuppressLint("MissingPermission")
    fun getUuid(context: Context): String {
        // A random UUID is generated only when none is stored yet, then saved, so later calls
        // return the same value until the preferences are cleared.
        var uuid = SpUtil.getValue("uuid", "") as String
        if (uuid == "") {
            uuid = UUID.randomUUID().toString()
            SpUtil.putValue("uuid", uuid)
        }
        return uuid
    }

    /**
     * 检测设备是否联网
     *
     * @param context 上下文
     * @return true 已连接
     */
    fun isInternetConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var haveInternet = false
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // VALIDATED means the system confirmed internet reachability, not only that a network is
        // attached.
        haveInternet = if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            true
        } else {
            //没有联网
            false
        }
        return haveInternet
    }
}
