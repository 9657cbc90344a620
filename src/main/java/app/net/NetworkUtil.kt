/*
 * Reports the current connection type and generation through ConnectivityManager, and registers
 * one network-change listener that calls ConnectListener.onNetworkChanged. getNetworkTypeName
 * first checks isNetworkConnected, then reads the active network's type and subtype, maps the
 * subtype through mapGeneration and turns the result into a label. registerNetworkListener uses a
 * default-network callback on API 24 and up, and falls back to registerReceiver with the
 * connectivity broadcast on older devices or when registration throws. The receiver and
 * networkCallback fields are shared state: once one is set, later registrations of that kind are
 * skipped, so only the first listener is kept.
 */
package app.net

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build

/**
 * 网络工具类
 */
object NetworkUtil {

    /**
     * Once non-null, registerReceiver does nothing, so only the first listener is attached to the
     * broadcast.
     */
    private var receiver: ConnectivityReceiver? = null
    /**
     * Once non-null, registerNetworkListener skips the callback path, so a later listener is
     * ignored there.
     */
    private var networkCallback: DefaultNetworkCallback? = null

    /**
     * 网络状态变化监听器
     */
    interface ConnectListener {

        /**
         * 网络状态变化
         */
        fun onNetworkChanged()
    }

    /**
     * 传输类型：0 未知，1 移动网络，2 WIFI
     */
    @SuppressLint("MissingPermission")
    fun getTransportType(context: Context?): Int {
        // Stays 0 for a null context, a missing service, no active network, or any type name other
        // than WIFI or MOBILE; names are compared case-insensitively.
        var typeVal = 0
        if (context != null) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = connectivityManager?.activeNetworkInfo
            if (networkInfo != null) {
                val typeName = networkInfo.typeName
                if ("WIFI".equals(typeName, true)) {
                    typeVal = 2
                } else if ("MOBILE".equals(typeName, true)) {
                    typeVal = 1
                }
            }
        }
        return typeVal
    }

    fun getNetworkTypeName(context: Context): String {
        // Returned unchanged when there is no connection, or when the generation maps to 0.
        var retStr = "UNKNOWN"
        if (isNetworkConnected(context)) {
            // -101 表示WIFI，移动网络时为网络子类型
            var transportGeneration = 0
            // Any exception here leaves transportGeneration at 0, so the result becomes UNKNOWN
            // after a warning is logged.
            try {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                val networkType = activeNetworkInfo?.type
                Logger2.logInfo(
                    TrackUtils.getLogger(), "NetworkUtil", "getNetworkType type=["
                            + activeNetworkInfo?.type + "], subtype=["
                            + activeNetworkInfo?.subtype + "], =["
                            + activeNetworkInfo?.subtypeName + "]"
                )
                when {
                    (ConnectivityManager.TYPE_WIFI == networkType) -> {
                        transportGeneration = -101
                    }
                    (ConnectivityManager.TYPE_MOBILE == networkType) -> {
                        // Reaching this branch means networkType equalled TYPE_MOBILE, which needs
                        // a non-null activeNetworkInfo, so the !! cannot fail here.
                        transportGeneration = activeNetworkInfo!!.subtype
                    }
                }
            } catch (e: Exception) {
                Logger2.logWarn(
                    TrackUtils.getLogger(),
                    "NetworkUtil",
                    "getNetworkType error=[${TrackUtils.getStackMsg(e)}]"
                )
            }

            // Example: mobile subtype 13 maps to 3 and gives "4G", subtype 20 maps to 4 and gives
            // "5G", and WIFI's -101 passes through unchanged to "WIFI".
            when (mapGeneration(transportGeneration)) {
                -101 -> {
                    retStr = "WIFI"
                }
                1 -> {
                    retStr = "2G"
                }
                2 -> {
                    retStr = "3G"
                }
                3 -> {
                    retStr = "4G"
                }
                4 -> {
                    retStr = "5G"
                }
            }
        }
        return retStr
    }

    /**
     * 网络代际：-101 WIFI，1 2G，2 3G，3 4G，4 5G，0 未知
     */
    fun mapGeneration(generation: Int): Int {
        // A plain lookup with no Android calls. Every value not listed, including the default 0,
        // maps to 0 and so to UNKNOWN in getNetworkTypeName.
        return when (generation) {
            20 -> 4
            -101 -> -101
            1 -> 1
            2 -> 1
            4 -> 1
            7 -> 1
            11 -> 1
            3 -> 2
            5 -> 2
            6 -> 2
            8 -> 2
            9 -> 2
            10 -> 2
            12 -> 2
            14 -> 2
            15 -> 2
            13 -> 3
            else -> 0
        }
    }

    /**
     * 网络是否连接
     */
    @SuppressLint("MissingPermission")
    fun isNetworkConnected(context: Context): Boolean { // 一定要检查权限
        // Stays false on a missing service, no active network, or any exception, which is logged
        // and not rethrown.
        var isNetwork = false

        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager != null) {
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo == null) {
                    isNetwork = false
                } else if (networkInfo.isAvailable || networkInfo.isConnected) {
                    isNetwork = true
                }
            }
        } catch (e: Exception) {
            Logger2.logWarn(TrackUtils.getLogger(), "NetworkUtil", "isNetworkConnected exception")
        }

        return isNetwork
    }

    /**
     * 是否wifi网络
     *
     * @return bool
     */
    fun isWifiNetwork(context: Context?): Boolean {
        // A null context is logged and gives false rather than throwing; otherwise the result is
        // true only when getTransportType reports 2.
        var isWifiNetwork = false
        if (context == null) {
            Logger2.logWarn(
                TrackUtils.getLogger(),
                "NetworkUtil",
                "isWifiNetwork, context is null, return it."
            )
        } else if (2 == getTransportType(context)) {
            isWifiNetwork = true
        }
        return isWifiNetwork
    }

    /**
     * 注册广播接受者
     */
    fun registerReceiver(context: Context, connectListener: ConnectListener) {
        // The null check makes every call after the first a no-op, whatever listener is passed.
        if (null == receiver) {
            receiver = ConnectivityReceiver(connectListener)
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            context.registerReceiver(receiver, filter)
            Logger2.logInfo(TrackUtils.getLogger(), "TrackUpload", "Register BroadcastReceiver")
        }
    }

    /**
     * 注册网络监听
     */
    fun registerNetworkListener(context: Context, connectListener: ConnectListener) {
        // registerDefaultNetworkCallback needs API 24, so older devices go straight to the
        // broadcast receiver.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                if (null == networkCallback) {
                    networkCallback = DefaultNetworkCallback(connectListener)
                    // A null ConnectivityManager skips registration without throwing, so the
                    // receiver fallback does not run in that case.
                    connectivityManager?.registerDefaultNetworkCallback(networkCallback as DefaultNetworkCallback)
                    Logger2.logInfo(
                        TrackUtils.getLogger(),
                        "TrackUpload",
                        "Register ConnectivityManager"
                    )
                }
            } catch (e: Exception) {
                Logger2.logInfo(
                    TrackUtils.getLogger(), "TrackUpload",
                    "registerNetworkListener exception: " + e.message
                            + ", use registerReceiver way replace."
                )
                registerReceiver(context, connectListener)
            }

        } else {
            registerReceiver(context, connectListener)
        }
    }

    /**
     * 定义网络监听
     */
    internal class ConnectivityReceiver(var listener: ConnectListener?) :
        BroadcastReceiver() {

        /**
         * Only CONNECTIVITY_ACTION notifies the listener; a null context returns before anything
         * is read or logged.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null) {
                return
            }
            val action = intent?.action
            if (ConnectivityManager.CONNECTIVITY_ACTION == action) {
                // isNetworkConnected is called only to report the state in the log; the listener
                // is notified whether or not a network is connected.
                Logger2.logInfo(
                    TrackUtils.getLogger(),
                    "TrackUpload",
                    "The network status changes, upload data. NetworkConnectedStatus = ${isNetworkConnected(
                        context
                    )}"
                )
                listener?.onNetworkChanged()
            }
        }
    }

    // registerDefaultNetworkCallback(ConnectivityManager.NetworkCallback) requires
    // VERSION.SDK_INT >= 24
    internal class DefaultNetworkCallback(var listener: ConnectListener?) :
        ConnectivityManager.NetworkCallback() {

        /**
         * Only onAvailable notifies the listener. onCapabilitiesChanged and onLost just log, so
         * losing the default network does not trigger onNetworkChanged.
         */
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Logger2.logInfo(
                TrackUtils.getLogger(), "TrackUpload",
                "onAvailable is calling, The network status changes, upload data."
            )
            listener?.onNetworkChanged()
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            Logger2.logInfo(
                TrackUtils.getLogger(), "TrackUpload",
                "onCapabilitiesChanged is calling."
            )
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            Logger2.logInfo(TrackUtils.getLogger(), "TrackUpload", "onLost is calling.")
        }
    }
}
