/*
 * Determines the name of the current Android process and whether it is the app's main one.
 * resolveProcessName tries four sources in turn: Application.getProcessName on API 28+,
 * ActivityThread's currentProcessName via reflection, the /proc cmdline file, then the
 * ActivityManager process list. It caches the first non-empty answer in a volatile field, and
 * getShortProcessName and isMainProcess are both derived from that cached name.
 */
package app.net

import app.core.AppContext
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import com.heytap.common.util.default
import java.io.BufferedReader
import java.io.FileReader

internal object ProcessNameResolver {
    /**
     * Empty means not yet resolved; volatile so a name stored by one thread is visible to the
     * others.
     */
    @Volatile
    private var cachedProcessName: String = ""
    /**
     * Evaluated once, on the first read of isMainProcess; only a process named exactly like the
     * package counts as main, so a name such as "com.example:remote" gives false.
     */
    private val mainProcessLazy = lazy {
        AppContext.getContext().packageName == resolveProcessName()
    }

    /**
     * Picks the running-process entry whose pid matches this process; a null list, no match or any
     * throwable falls back to the package name.
     */
    fun queryRunningProcessName(): String {
        val packageName = AppContext.getContext().packageName
        return try {
            val myPid = Process.myPid()
            val activityManager = AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.runningAppProcesses?.firstOrNull {
                it.pid == myPid
            }?.processName ?: packageName
        } catch (throwable: Throwable) {
            packageName
        }
    }

    /**
     * Keeps the part after the first colon with later colons turned into underscores, e.g.
     * "com.example:push:a" gives "push_a"; a name with no colon, or starting with one, is returned
     * unchanged.
     */
    fun getShortProcessName(): String {
        var processName = resolveProcessName()
        try {
            val index = processName.indexOf(":").default()
            if (index > 0) {
                processName = processName.substring(index + 1).replace(":".toRegex(), "_")
            }
        } catch (throwable: Throwable) {
            return processName
        }
        return processName
    }

    /**
     * Each later source is tried only while the cache is still empty, so the first non-empty
     * source wins and later calls skip every lookup.
     */
    fun resolveProcessName(): String {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName
        }
        cachedProcessName = getProcessNameFromApplication() ?: ""
        if (TextUtils.isEmpty(cachedProcessName)) {
            cachedProcessName = getProcessNameFromReflection()
        }
        if (TextUtils.isEmpty(cachedProcessName)) {
            cachedProcessName = getProcessNameFromCmdline()
        }
        if (TextUtils.isEmpty(cachedProcessName)) {
            val processName = queryRunningProcessName()
            TrackUtils.getLogger().log("TrackExt", "get ProcessName by runningAppProcesses is $processName")
            cachedProcessName = processName
        }
        return cachedProcessName
    }

    fun getProcessNameFromReflection(): String =
        try {
            // Loads the class without initializing it and invokes its static currentProcessName; a
            // non-String result or any throwable yields an empty string.
            val clazz = Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
            val method = clazz.getDeclaredMethod("currentProcessName")
            method.isAccessible = true
            val result = method.invoke(null)
            result as? String ?: ""
        } catch (throwable: Throwable) {
            ""
        }.also { processName ->
            if (processName.isEmpty()) {
                TrackUtils.getLogger().log("TrackExt", "ProcessName get by Cmd is $processName")
            }
        }

    /**
     * Application.getProcessName exists only from API 28, so older versions return null and
     * resolveProcessName moves on to the next source.
     */
    fun getProcessNameFromApplication(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()?.also { processName ->
                TrackUtils.getLogger().log("TrackExt", "ProcessName get by Application is $processName")
            }
        } else {
            null
        }

    fun getProcessNameFromCmdline(): String {
        var reader: BufferedReader? = null
        return try {
            // Only the first line of this process's cmdline file is read; a missing file or read
            // error yields an empty string.
            reader = BufferedReader(FileReader("/proc/${Process.myPid()}/cmdline"))
            reader.readLine()?.takeIf { it.isNotEmpty() }
                ?.let {
                    // Trim leading and trailing whitespace and control characters.
                    var start = 0
                    var foundStart = false
                    var end = it.length - 1
                    while (start <= end) {
                        val ch = if (foundStart) end else start
                        val isTrimChar = it[ch] <= ' '
                        if (!foundStart) {
                            if (!isTrimChar) {
                                foundStart = true
                            } else {
                                start += 1
                            }
                        } else if (isTrimChar) {
                            end -= 1
                        } else {
                            break
                        }
                    }
                    it.subSequence(start, end + 1).toString()
                } ?: ""
        } catch (ignored: Exception) {
            ""
        } finally {
            // Closing runs even after a failure, and a close error is swallowed so it cannot
            // replace the computed result.
            try {
                reader?.close()
            } catch (ignored: Exception) {
            }
        }.also { processName ->
            if (processName.isEmpty()) {
                TrackUtils.getLogger().log("TrackExt", "ProcessName get by Cmd is $processName")
            }
        }
    }

    val isMainProcess: Boolean
        get() = mainProcessLazy.value
}
