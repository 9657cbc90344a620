/*
 * Hands out one process-wide DAO for app config and app id records. The DAO is local when the
 * local database setting is on; otherwise it is a remote proxy built from the context, and
 * commonDatabase is never touched.
 */
package app.trackdb

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import app.config.dao.LocalTrackCommonDao
import app.config.dao.TrackCommonDao
import app.config.dao.TrackCommonDaoRemoteProxy
import app.database.DatabaseCallback
import app.global.GlobalConfigHelper
import app.net.LoggerProvider
import app.net.ProcessNameResolver
import com.oplus.nearx.track.internal.storage.db.common.entity.AppConfig
import com.oplus.nearx.track.internal.storage.db.common.entity.AppIds
import database.DatabaseConfig
import database.TapDatabase

object TrackCommonDbManager {
    private val context: Context by lazy {
        GlobalConfigHelper.context
    }

    /**
     * Computed when the object is first used, not lazily. A non-main process with the local
     * setting on gets a name suffixed with its short process name, so it opens its own file;
     * otherwise the shared name is used.
     */
    private val commonTableName: String =
        if (!ProcessNameResolver.isMainProcess && GlobalConfigHelper.isLocalDbEnabled) {
            "track_sqlite_common_${ProcessNameResolver.getShortProcessName()}"
        } else {
            "track_sqlite_common"
        }

    /**
     * Created on first use only; the log records which thread triggered creation.
     */
    private val commonDatabase: TapDatabase by lazy {
        val tId = Thread.currentThread()
        TapDatabase(context, DatabaseConfig(commonTableName, 1, arrayOf(AppConfig::class.java, AppIds::class.java), CommonDbCallback()))
            .also { LoggerProvider.getLogger().log("TrackCommonDbManager", "tapDatabase create in threadId=${tId.id}") }
    }

    private val commonDao: TrackCommonDao by lazy {
        if (GlobalConfigHelper.isLocalDbEnabled) {
            LocalTrackCommonDao(commonDatabase)
        } else {
            TrackCommonDaoRemoteProxy(context)
        }
    }

    fun getTrackCommonDao(): TrackCommonDao {
        return commonDao
    }

    class CommonDbCallback : DatabaseCallback() {
        override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
            LoggerProvider.getLogger().log("TrackCommonDbManager", "downgrade database from version $oldVersion to $newVersion")
        }
    }
}
