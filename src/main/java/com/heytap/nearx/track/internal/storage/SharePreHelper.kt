/*
 * Chooses a key-value store each time sharePreIO is read, based on the TrackLogger main switch.
 * When the switch is on, it returns one lazily created SharedPreferences store named "track_sp".
 * When it is off, it returns a shared no-op store that drops writes and answers reads with the
 * caller's default. Because the switch is checked on every read, a caller that keeps the returned
 * object will not follow later switch changes.
 */
package com.heytap.nearx.track.internal.storage

import android.content.Context
import android.content.SharedPreferences
import com.heytap.nearx.track.internal.common.content.ContextHolder
import logger.TrackLogger

internal object SharePreHelper {

    val sharePreIO: ISharePreIO
        get() = if (TrackLogger.isMainSwitch()) {
            trackSpIO
        } else {
            EmptySharePreIO.instance
        }

    /**
     * Lazy, so ContextHolder.context is first read on the first access made while the switch is
     * on, and it must be set by then.
     */
    private val trackSpIO: ISharePreIO by lazy {
        // track sp
        SharedPrefIO(ContextHolder.context, "track_sp")
    }

    internal class EmptySharePreIO : ISharePreIO {
        override fun putString(key: String, value: String?) {
        }

        override fun putLong(key: String, value: Long) {
        }

        /**
         * Ignores stored data, e.g. getLong("k", 5) returns 5 even after putLong("k", 9).
         */
        override fun getLong(key: String, defaultValue: Long): Long {
            return defaultValue
        }

        override fun getString(key: String, defaultValue: String?): String? {
            return defaultValue
        }

        companion object {
            val instance: EmptySharePreIO by lazy { EmptySharePreIO() }
        }
    }

    class SharedPrefIO(context: Context, tableName: String) : ISharePreIO {
        /**
         * One editor is created in init and reused for every put, and each put calls apply, so
         * writes are queued asynchronously rather than committed before returning.
         */
        private val editor: SharedPreferences.Editor
        private val sharedPreferences: SharedPreferences

        init {
            sharedPreferences = context.getSharedPreferences(tableName, Context.MODE_PRIVATE)
            editor = sharedPreferences.edit()
        }

        override fun putString(key: String, value: String?) {
            editor.putString(key, value).apply()
        }

        override fun putLong(key: String, value: Long) {
            editor.putLong(key, value).apply()
        }

        override fun getLong(key: String, defaultValue: Long): Long {
            return sharedPreferences.getLong(key, defaultValue)
        }

        override fun getString(key: String, defaultValue: String?): String? {
            return sharedPreferences.getString(key, defaultValue)
        }
    }
}
