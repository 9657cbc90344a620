/*
 * Declares storage for per-event-time completeness counters in three record kinds: query each
 * kind, remove rows by event, add created or uploaded counts, and delete old rows.
 */
package app.balance

import app.event.EventInfo
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceHashCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceRealtimeCompleteness

interface BalanceDao {

    fun queryCompletenessList(): List<BalanceCompleteness>?

    fun queryRealtimeCompletenessList() : List<BalanceRealtimeCompleteness>?

    fun queryHashCompletenessList() : List<BalanceHashCompleteness>?

    fun removeCompletenessList(eventInfoList: List<EventInfo>?)

    /**
     * Adds createNum to the counter for eventTime; uploadType picks which record kind is changed.
     */
    fun insertCreateCompleteness(eventTime: Long, createNum: Long, uploadType: Int)

    /**
     * Same as insertCreateCompleteness, for the uploaded count.
     */
    fun insertUploadCompleteness(eventTime: Long, uploadNum: Long, uploadType: Int)

    //过期数据清理
    fun cleanOverdue()


}
