/*
 * Sends SDK log calls either to android.util.Log or to an injected IAcLogImpl, prefixing every tag
 * with AC_SDK and a module name. Most levels print only while debugSwitch reads true, which
 * happens when the environment is debug, the switch was set, or a system assert property is
 * "true". i_ignore prints regardless of that switch, and s prints only in the debug environment.
 * Calls made before init use the default module "AMS", and calls made before setLogImpl go to the
 * platform Log.
 */
package com.platform.usercenter.common.util

import android.util.Log

import androidx.annotation.Keep

import com.platform.usercenter.ac.env.AccountUrlProvider

@Keep
object AcLogUtil {

    private const val PREFIX = "AC_SDK"

    @JvmStatic
    var debugSwitch = false
        get() = AccountUrlProvider.isDebug() || field || isOpenSysLog()
        private set

    /**
     * While null, every method writes to the platform Log.
     */
    private var logImpl: IAcLogImpl? = null

    private var module = "AMS"

    private const val PERSIST_SYS_ASSERT_PANIC = "persist.sys.assert.panic"

    private const val PERSIST_SYS_ASSERT_ENABLE = "persist.sys.assert.enable"


    @JvmStatic
    fun init(module: String) {
        this.module = module
    }

    @JvmStatic
    fun switchDebug(isOpen: Boolean) {
        debugSwitch = isOpen
    }

    @JvmStatic
    fun setLogImpl(logImpl: IAcLogImpl) {
        this.logImpl = logImpl
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (debugSwitch) {
            if (logImpl == null) {
                Log.d(getTag(tag), msg)
            } else {
                logImpl?.d(getTag(tag), msg)
            }
        }
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        if (debugSwitch) {
            if (logImpl == null) {
                Log.i(getTag(tag), msg)
            } else {
                logImpl?.i(getTag(tag), msg)
            }
        }
    }

    /**
     * 不受debug开关控制的i级别log
     */
    @JvmStatic
    fun i_ignore(tag: String, msg: String) {
        if (logImpl == null) {
            Log.i(getTag(tag), msg)
        } else {
            logImpl?.i(getTag(tag), msg)
        }
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        if (debugSwitch) {
            if (logImpl == null) {
                Log.w(getTag(tag), msg)
            } else {
                logImpl?.w(getTag(tag), msg)
            }
        }
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        if (debugSwitch) {
            if (logImpl == null) {
                Log.e(getTag(tag), msg)
            } else {
                logImpl?.e(getTag(tag), msg)
            }
        }
    }

    @JvmStatic
    fun e(tag: String, msg: String, t: Throwable) {
        if (debugSwitch) {
            if (logImpl == null) {
                // The stack trace is appended after a newline, so the whole trace goes out as one
                // log message.
                Log.e(getTag(tag), "$msg\n${Log.getStackTraceString(t)}")
            } else {
                logImpl?.e(getTag(tag), "$msg\n${Log.getStackTraceString(t)}")
            }
        }
    }

    /**
     * 仅在debug环境下打印的i级别log
     */
    @JvmStatic
    fun s(tag: String, msg: String) {
        if (AccountUrlProvider.isDebug()) {
            if (logImpl == null) {
                Log.i(getTag(tag), msg)
            } else {
                logImpl?.i(getTag(tag), msg)
            }
        }
    }


    private fun getTag(detailTag: String): String {
        // E.g. module "AMS" and tag "Login" give "AC_SDK_AMS_Login".
        return "${PREFIX}_${module}_$detailTag"
    }

    /**
     * 是否通过系统属性打开了系统log
     */
    private fun isOpenSysLog(): Boolean {
        val panicFlag = AcSystemPropertyUtils.get(PERSIST_SYS_ASSERT_PANIC, "false")
        val enableFlag = AcSystemPropertyUtils.get(PERSIST_SYS_ASSERT_ENABLE, "false")
        // The match is case-insensitive, so "TRUE" counts; a missing property falls back to
        // "false".
        return "true".equals(panicFlag, true) || "true".equals(enableFlag, true)
    }

}
