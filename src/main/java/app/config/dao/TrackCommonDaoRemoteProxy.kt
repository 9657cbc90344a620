/*
 * Carries each storage operation to a content provider at TrackUris.getProviderUri() through
 * ContentResolver.call, naming the operation with a method string. Entities travel as strings
 * inside a Bundle, and replies are read back from the returned Bundle. Every call is wrapped in
 * runCatching. Failures are only logged, so saves return normally and queries return null.
 */
package app.config.dao

import android.content.Context
import android.os.Bundle
import app.net.LoggerProvider
import app.util.getLongArraySafely
import app.util.getStringSafely
import com.oplus.nearx.track.internal.storage.db.common.entity.AppConfig
import com.oplus.nearx.track.internal.storage.db.common.entity.AppIds
import provider.TrackUris

class TrackCommonDaoRemoteProxy(private val context: Context) : TrackCommonDao {

    override fun saveAppIds(appIds: AppIds) {
        runCatching {
            context.contentResolver.call(
                TrackUris.getProviderUri(),
                "saveAppIds",
                null,
                Bundle().apply {
                    // The bundle carries the string form of the value returned by AppIds.b, under
                    // the key appIds.
                    putString("appIds", AppIds.b(appIds).toString())
                }
            )
        }.onFailure {
            LoggerProvider.getLogger().error("TrackCommonDaoRemoteProxy", "saveAppIds: error=$it")
        }
    }

    override fun getAppIds(): Array<Long>? {
        return runCatching {
            context.contentResolver.call(
                TrackUris.getProviderUri(),
                "queryAppIds",
                null,
                null
            )?.getLongArraySafely("appIdsArray")?.toTypedArray()
        }.onFailure {
            LoggerProvider.getLogger().error("TrackCommonDaoRemoteProxy", "queryAppIds: error=$it")
        }.getOrNull()
    }

    override fun saveCustomHead(appConfig: AppConfig) {
        runCatching {
            context.contentResolver.call(
                TrackUris.getProviderUri(),
                "saveCustomHead",
                null,
                Bundle().apply {
                    putString("appConfig", AppConfig.b(appConfig).toString())
                }
            )
        }.onFailure {
            LoggerProvider.getLogger().error("TrackCommonDaoRemoteProxy", "saveCustomHead: error=$it")
        }
    }

    override fun saveAppConfig(appConfig: AppConfig) {
        runCatching {
            context.contentResolver.call(
                TrackUris.getProviderUri(),
                "saveAppConfig",
                null,
                Bundle().apply {
                    putString("appConfig", AppConfig.b(appConfig).toString())
                }
            )
        }.onFailure {
            LoggerProvider.getLogger().error("TrackCommonDaoRemoteProxy", "saveAppConfig: error=$it")
        }
    }

    override fun queryAppConfig(appId: Long): AppConfig? {
        return runCatching {
            context.contentResolver.call(
                TrackUris.getProviderUri(),
                "queryAppConfig",
                null,
                Bundle().apply {
                    // The id is sent as a long, and the reply's appConfig string is turned back
                    // into an entity with AppConfig.a.
                    putLong("appId", appId)
                }
            )?.getStringSafely("appConfig")?.let { AppConfig.a(it) }
        }.onFailure {
            LoggerProvider.getLogger().error("TrackCommonDaoRemoteProxy", "queryAppConfig: error=$it")
        }.getOrNull()
    }
}
