/*
 * Tells whether the running process is the app's main one by comparing the package name with the
 * name of the process whose pid matches the current one.
 */
package com.heytap.nearx.track.internal.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.heytap.nearx.track.internal.common.content.ContextHolder

object ProcessUtil {
    /**
     * Computed once on first read; any exception or a missing pid match leaves the package name in
     * place, so the result is then true.
     */
    val isMainProcess: Boolean by lazy {
        ContextHolder.application.packageName == processName //获取应用所在的进程名
    }

    private val processName: String
        get() {
            var processName: String = ContextHolder.application.packageName
            try {
                val myPid: Int = Process.myPid()
                val am: ActivityManager = ContextHolder.application
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                var info: ActivityManager.RunningAppProcessInfo?
                var iterator = am.runningAppProcesses.iterator()
                while (iterator.hasNext()) {
                    info = iterator.next()
                    if (info.pid == myPid) processName = info.processName
                }
            } catch (e: Exception) { //防止找不到包名 所以返回主包名
            }
            return processName
        }
}
