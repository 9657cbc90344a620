/*
 * Forwards network-change broadcasts to an optional listener and logs each one it accepts.
 * Broadcasts arriving within a second of the last accepted one are dropped, not deferred.
 */
package com.telmemex.baselib.control

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import net.melsatia.NetWorkChangeListener
import app.common.Logger

class NetworkChangeReceiver(private val listener: NetWorkChangeListener?) : BroadcastReceiver(){

    private var lastReceiveTime = 0L
    override fun onReceive(context: Context?, intent: Intent?) {
        // The first broadcast always passes, because lastReceiveTime starts at 0.
        if (System.currentTimeMillis() - lastReceiveTime < 1000) return
        lastReceiveTime = System.currentTimeMillis()
        //接收系统发出的广播，并进行监听，这里监听网络的状态
        //监听状态1秒一次，避免状态变化过快，多次触发
        Logger.log("网络状态改变")
        listener?.onNetWorkChange()
    }
}
