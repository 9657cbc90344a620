/*
 * Owns one database per appId that holds the track event and balance completeness tables, and
 * picks the DAOs that use it. The database opens when the manager is constructed, with write-ahead
 * logging off. The track and balance DAOs are created lazily. When the local database flag is set,
 * both DAOs work on that database directly; otherwise they use provider-based implementations
 * built from the application context.
 */
package app.trackdb

import androidx.sqlite.db.SupportSQLiteDatabase
import app.balance.BalanceDaoImpl
import app.balance.BalanceEventDao
import app.balance.BalanceEventProvider
import app.database.DatabaseCallback
import app.global.GlobalConfigHelper
import app.log.ErrorLog
import app.net.LoggerProvider
import app.net.ProcessNameResolver
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceHashCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceRealtimeCompleteness
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashWifi
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventRealTime
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventWifi
import database.DatabaseConfig
import database.TapDatabase
import event.dao.DatabaseTrackEventDao
import event.dao.ProviderTrackEventDao
import event.dao.TrackEventDao
import java.io.File

class TrackDbManager(private val appId: Long) {

    companion object {
        private val ENTITY_CLASSES: Array<Class<out Any>> = arrayOf(
            TrackEventAllNet::class.java,
            TrackEventWifi::class.java,
            TrackEventRealTime::class.java,
            TrackEventHashWifi::class.java,
            TrackEventHashAllNet::class.java,
            BalanceCompleteness::class.java,
            BalanceRealtimeCompleteness::class.java,
            BalanceHashCompleteness::class.java
        )
    }

    /**
     * Holds the local database setting, read once; the process check itself comes from
     * ProcessNameResolver, and every DAO choice below branches on this flag.
     */
    private val isMainProcess = GlobalConfigHelper.isLocalDbEnabled

    private val dbName = lazy {
        ErrorLog.log("TrackDbManager", "dbName: ${ProcessNameResolver.isMainProcess}, $isMainProcess")
        // Example: appId 42 in a non-main process with the flag on gives track_sqlite_<short
        // name>_42, while the main process, or the flag off, gives track_sqlite_42.
        if (!ProcessNameResolver.isMainProcess && isMainProcess) {
            "track_sqlite_${ProcessNameResolver.getShortProcessName()}_${appId}"
        } else {
            "track_sqlite_$appId"
        }
    }

    fun getDbName() = dbName.value

    /**
     * Property initializers run in declaration order, so this opens the schema version 5 database
     * at construction; getDbName works here because dbName is declared above it.
     */
    private val tapDatabase = TapDatabase(GlobalConfigHelper.context, DatabaseConfig(getDbName(), 5, ENTITY_CLASSES, TrackDbCallback()))
        .also {
            LoggerProvider.getLogger().log("TrackDbManager", "tapDatabase create in threadId=${Thread.currentThread().id}")
            // Opens the writable database immediately and turns off write-ahead logging for it.
            it.getWritableDatabase().setWriteAheadLoggingEnabled(false)
        }

    fun getTapDatabase(): TapDatabase {
        return tapDatabase
    }

    /**
     * Resolved under the context's database directory and passed only to the local track DAO.
     */
    private val databaseFile: File = GlobalConfigHelper.context.getDatabasePath(getDbName())

    private val trackDataDao: TrackEventDao by lazy {
        LoggerProvider.getLogger().log("TrackDbManager", "appId=${appId},  trackDataDao isMainProcess=${ProcessNameResolver.isMainProcess}")
        if (isMainProcess) {
            DatabaseTrackEventDao(appId, tapDatabase, databaseFile)
        } else {
            ProviderTrackEventDao(appId, GlobalConfigHelper.context)
        }
    }

    fun getTrackEventDao(): TrackEventDao {
        return trackDataDao
    }

    /**
     * Uses the same flag-based choice as the track DAO, so both local DAOs share one database
     * instance.
     */
    private val balanceDataDao: BalanceEventDao by lazy {
        LoggerProvider.getLogger().log("TrackDbManager", "appId=${appId}, balanceDataDao isMainProcess=${ProcessNameResolver.isMainProcess}")
        if (isMainProcess) {
            BalanceDaoImpl(appId, tapDatabase)
        } else {
            BalanceEventProvider(appId, GlobalConfigHelper.context)
        }
    }

    fun getBalanceEventDao(): BalanceEventDao {
        return balanceDataDao
    }

    inner class TrackDbCallback : DatabaseCallback() {
        override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
            LoggerProvider.getLogger().log("TrackDbManager", "downgrade database from version $oldVersion to $newVersion")
        }
    }

}
