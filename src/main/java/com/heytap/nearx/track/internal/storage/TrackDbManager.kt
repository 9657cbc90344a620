/*
 * Hands out the config DAO and per-appId data DAOs. It picks main-process implementations or
 * process proxies based on ProcessUtil.isMainProcess, and returns no-op implementations while the
 * TrackLogger main switch is off. Data DAOs are cached per appId in trackDataDbs. Main-process
 * ones are also kept in trackDataDbMainIOs, so direct calls to getTrackDataDbMainIO return the
 * same object as the data cache. Callers reach the single instance through the companion.
 */
package com.heytap.nearx.track.internal.storage

import com.heytap.nearx.track.internal.storage.db.EmptyTrackConfigDbIo
import com.heytap.nearx.track.internal.storage.db.EmptyTrackDataDbIO
import com.heytap.nearx.track.internal.storage.db.TrackConfigDbMainIo
import com.heytap.nearx.track.internal.storage.db.TrackConfigDbProcessIoProxy
import com.heytap.nearx.track.internal.storage.db.TrackDataDbMainIO
import com.heytap.nearx.track.internal.storage.db.TrackDataDbProcessIOProxy
import com.heytap.nearx.track.internal.storage.db.dao.ITrackConfigDbIo
import com.heytap.nearx.track.internal.storage.db.dao.TrackDao
import com.heytap.nearx.track.internal.utils.ProcessUtil
import logger.TrackLogger
import java.util.concurrent.ConcurrentHashMap

internal class TrackDbManager private constructor() {
    /**
     * Filled only under the lock in getOrCreateTrackDataDb, but read without the lock by
     * getTrackDataDb, which is why it is a concurrent map.
     */
    private val trackDataDbs: ConcurrentHashMap<Long, TrackDao> = ConcurrentHashMap()

    private val trackDataDbMainIOs: ConcurrentHashMap<Long, TrackDataDbMainIO> = ConcurrentHashMap(2)
    private val trackConfigMainDbDelegate = lazy { TrackConfigDbMainIo() }
    private val trackConfigProcessDbDelegate = lazy { TrackConfigDbProcessIoProxy() }

    /**
     * The process check runs once, on the first access made while the switch is on, and that
     * choice is then fixed for the instance.
     */
    private val trackConfigDbDelegate: Lazy<ITrackConfigDbIo> = lazy {
        if (ProcessUtil.isMainProcess) trackConfigMainDb else trackConfigProcessDb
    }
    val trackConfigDb: ITrackConfigDbIo
        get() = if (TrackLogger.isMainSwitch()) {
            trackConfigDbDelegate.value
        } else {
            EmptyTrackConfigDbIo.instance
        }
    /**
     * Not gated by the main switch, so reading it creates the main-process config store even when
     * tracking is off.
     */
    val trackConfigMainDb: TrackConfigDbMainIo
        get() = trackConfigMainDbDelegate.value
    private val trackConfigProcessDb: TrackConfigDbProcessIoProxy
        get() = trackConfigProcessDbDelegate.value

    /**
     * Shares the instance monitor with getTrackDataDbMainIO, and the nested call re-enters that
     * lock. For example, the first call for appId 7 in the main process creates
     * TrackDataDbMainIO(7) and stores it in both maps, and later calls return it from
     * trackDataDbs.
     */
    @Synchronized
    fun getOrCreateTrackDataDb(appId: Long): TrackDao {
        trackDataDbs[appId]
                ?: let {
                    val dataDb = if (ProcessUtil.isMainProcess) {
                        getTrackDataDbMainIO(appId)
                    } else {
                        TrackDataDbProcessIOProxy(appId)
                    }
                    trackDataDbs.putIfAbsent(appId, dataDb)
                }
        return trackDataDbs[appId]!!
    }

    /**
     * Lock-free fast path; the synchronized creation path runs only on a cache miss.
     */
    fun getTrackDataDb(appId: Long): TrackDao {
        return if (TrackLogger.isMainSwitch()) {
            trackDataDbs[appId] ?: getOrCreateTrackDataDb(appId)
        } else {
			EmptyTrackDataDbIO.instance
        }
    }

    /**
     * Guarantees at most one TrackDataDbMainIO per appId, whether it is reached directly or
     * through getOrCreateTrackDataDb.
     */
    @Synchronized
    fun getTrackDataDbMainIO(appId: Long): TrackDataDbMainIO {
        var ret = trackDataDbMainIOs[appId]
        if (ret == null) {
            ret = TrackDataDbMainIO(appId)
            trackDataDbMainIOs[appId] = ret
        }
        return ret
    }

    companion object {

        val instance: TrackDbManager by lazy { TrackDbManager() }

    }
}
