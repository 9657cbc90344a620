/*
 * Sets up crash capture. register installs a recorder that turns each reported crash entity into
 * an app-crash preset event. It gives the default hub an accept-everything config if it has none,
 * and attaches a stack-filtering config to a registry built for the configured app id.
 */
package app.tracking

import app.config.AppContext
import app.crash.CrashEntity
import app.net.DeviceInfo
import app.net.TrackParseUtil
import app.net.TrackUtils
import app.screen.ScreenProperties
import app.track.model.CrashConfig
import app.track.model.CrashListener
import app.track.model.CrashRegistry
import app.track.model.TrackDbHub
import org.json.JSONObject

/** 注册TrackCrash及配置 */
object CrashTracker {
    fun register() {
        CrashListener.register(CrashRecorder())
        TrackDbHub.getInstance()?.let {
            // An existing config is kept, and nothing happens when no hub instance exists.
            if (it.getCrashConfig() == null) {
                it.setCrashConfig(CrashConfigDefault())
            }
        }
        // The registry uses the stack-text filter below, not the accept-all default.
        CrashRegistry.create(AppContext.config.appId(), 30388L).setConfig(SdkCrashFilter())
    }

    /** 普通回调收集 */
    class CrashRecorder : CrashListener() {
        override fun onCrash(entity: CrashEntity): Boolean {
            // The hub is looked up by the crash's module id, and the result is used without a null
            // check.
            val db = TrackDbHub.getInstance(entity.moduleId)
            val pros = JSONObject()
            TrackParseUtil.fillAnnotatedFields(entity, pros)
            db.track("\$preset_event", "\$app_crash", pros)
            TrackUtils.getLogger().i("TrackCrash", "recordException----->${entity.exception}")
            // Returns true after every crash it records.
            return true
        }
    }

    /** 全局默认配置,所有跟crash相关的动态参数 */
    class CrashConfigDefault : CrashConfig {
        /**
         * Accepts every thread and throwable.
         */
        override fun accept(thread: Thread, e: Throwable): Boolean {
            return true
        }

        override fun screenProperties(): ScreenProperties? {
            return null
        }

        override fun appVersion(): String {
            return DeviceInfo.instance.versionName().toString()
        }
    }

    /** 当前SDK的crash配置 */
    class SdkCrashFilter : CrashConfig {
        override fun accept(t: Thread, e: Throwable): Boolean {
            // Accepts only throwables whose stack text, as built by getStackMsg, contains this
            // package name.
            return TrackUtils.getStackMsg(e).contains("com.oplus.nearx.track")
        }

        override fun screenProperties(): ScreenProperties? {
            return null
        }

        override fun appVersion(): String {
            // Reports a fixed version string, not the host app's version name.
            return "3.4.21"
        }
    }
}
