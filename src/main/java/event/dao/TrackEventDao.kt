/*
 * Defines the event store contract, implemented by a direct database DAO and a content-provider
 * DAO. Counts come back as Int, with 0 or -1 on failure depending on the implementation and
 * method. Queries may return null when nothing could be read.
 */
package event.dao

import event.model.TrackEvent

interface TrackEventDao {

    /**
     * 插入数据
     */
    fun insert(data: List<TrackEvent>): Int

    /**
     * 更新事件缓存状态，上传处理中、上传完成
     */
    fun updateCacheStatus(
        ids: List<Long>,
        cacheStatus: Int,
        dataType: Int,
        clazz: Class<out TrackEvent>
    ): Int

    /**
     * 查询
     */
    fun queryCount(dataType: Int, clazz: Class<out TrackEvent>): Int

    /**
     * 删除数据
     */
    fun remove(data: List<TrackEvent>): Int

    /**
     * 查询数据
     */
    fun queryEvents(
        startIndex: Long,
        limit: Int,
        dataType: Int,
        eventCacheStatus: Int,
        clazz: Class<out TrackEvent>
    ): List<TrackEvent>?

    /**
     * 查询数据
     */
    fun queryEventsByCacheStatus(
        startIndex: Long,
        limit: Int,
        cacheStatus: Int,
        clazz: Class<out TrackEvent>
    ): List<TrackEvent>?

}
