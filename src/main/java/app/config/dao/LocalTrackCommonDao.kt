/*
 * Stores app ids and per-app config rows through the database helper, with writes and config
 * queries serialized on one lock object. Each save first queries by app_id. If a result comes back
 * it updates selected columns, otherwise it inserts with conflicts ignored. A set of app ids is
 * also kept in memory, and getAppIds returns it whenever it is non-empty.
 */
package app.config.dao

import android.content.ContentValues
import query.QueryArgs
import storage.DatabaseHelper
import storage.SqlDatabase
import com.oplus.nearx.track.internal.storage.db.common.entity.AppConfig
import com.oplus.nearx.track.internal.storage.db.common.entity.AppIds
import java.util.concurrent.CopyOnWriteArraySet

class LocalTrackCommonDao(private val database: DatabaseHelper) : TrackCommonDao {

    /**
     * Private monitor guarding every database read and write in this class; the cache read in
     * getAppIds is the one access made without it.
     */
    private val lock = Object()

    /**
     * The set is created lazily by the factory object, and copy-on-write lets getAppIds read it
     * without taking the lock while saveAppIds adds to it.
     */
    private val appIdsCache by lazy(AppIdsCacheFactory)

    override fun saveAppIds(appIds: AppIds) {
        synchronized(lock) {
            // Any non-null result takes the update branch. That update only refreshes update_time
            // and leaves the other stored fields alone.
            val queryResult = database.query(QueryArgs(selection = "app_id=${appIds.appId}"), AppIds::class.java)
            if (queryResult != null) {
                val contentValues = ContentValues().apply { put("update_time", System.currentTimeMillis()) }
                database.update(contentValues, "app_id=${appIds.appId}", AppIds::class.java)
            } else {
                // A new row gets identical create and update timestamps, taken from a single clock
                // read.
                appIds.createTime = System.currentTimeMillis()
                appIds.updateTime = appIds.createTime
                database.insert(listOf(appIds), SqlDatabase.InsertType.TYPE_INSERT_IGNORE_ON_CONFLICT)
            }

            // An empty cache is first filled from the table in one step, so ids persisted earlier
            // are kept; the id is then added after either branch.
            if (appIdsCache.isEmpty()) {
                database.query(QueryArgs(), AppIds::class.java)?.let { rows -> appIdsCache.addAll(rows.map { it.appId }) }
            }
            appIdsCache.add(appIds.appId)
        }
    }

    override fun getAppIds(): Array<Long>? {
        // The cached path can miss ids written by other processes, because the set only grows
        // through saveAppIds in this instance.
        if (appIdsCache.isNotEmpty()) return appIdsCache.toTypedArray()

        // When the cache is empty the table is read directly, and the result is not copied into
        // the cache, so every such call hits the database until the next save.
        return synchronized(lock) {
            database.query(QueryArgs(), AppIds::class.java)?.map { it.appId }?.toTypedArray()
        }
    }

    override fun saveCustomHead(appConfig: AppConfig) {
        synchronized(lock) {
            val queryResult = database.query(QueryArgs(selection = "app_id=${appConfig.appId}"), AppConfig::class.java)
            if (queryResult != null) {
                val contentValues = ContentValues().apply { put("custom_head", appConfig.customHead) }
                database.update(contentValues, "app_id=${appConfig.appId}", AppConfig::class.java)
            } else {
                database.insert(listOf(appConfig), SqlDatabase.InsertType.TYPE_INSERT_IGNORE_ON_CONFLICT)
            }
        }
    }

    override fun saveAppConfig(appConfig: AppConfig) {
        synchronized(lock) {
            val queryResult = database.query(QueryArgs(selection = "app_id=${appConfig.appId}"), AppConfig::class.java)
            if (queryResult != null) {
                val contentValues = ContentValues().apply {
                    // A blank customHead leaves the stored head unchanged, while channel is
                    // overwritten on every update.
                    if (appConfig.customHead.isNotBlank()) put("custom_head", appConfig.customHead)
                    put("channel", appConfig.channel)
                }
                database.update(contentValues, "app_id=${appConfig.appId}", AppConfig::class.java)
            } else {
                database.insert(listOf(appConfig), SqlDatabase.InsertType.TYPE_INSERT_IGNORE_ON_CONFLICT)
            }
        }
    }

    override fun queryAppConfig(appId: Long): AppConfig? {
        return synchronized(lock) {
            database.query(QueryArgs(selection = "app_id=$appId"), AppConfig::class.java)?.let {
                // An empty result becomes null, and only the first row is returned if several
                // match.
                if (it.isNotEmpty()) it[0] else null
            }
        }
    }

    /**
     * Supplies the initializer for the lazy cache, creating a fresh empty set on first access.
     */
    private object AppIdsCacheFactory : Function0<CopyOnWriteArraySet<Long>> {

        override operator fun invoke(): CopyOnWriteArraySet<Long> = CopyOnWriteArraySet()
    }
}
