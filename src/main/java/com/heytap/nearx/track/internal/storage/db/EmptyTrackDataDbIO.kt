/*
 * Implements TrackDao as a store that keeps nothing. Writes and deletes drop their input and
 * report 0 through the optional callback. Queries always answer null. Each callback is invoked
 * directly on the calling thread, so callers get an immediate reply.
 */
package com.heytap.nearx.track.internal.storage.db

import bean.TrackData
import com.heytap.nearx.track.internal.storage.data.TrackAccountData
import dao.TrackDao

/**
 * Track data store that keeps nothing: callbacks receive 0 or null.
 */
class EmptyTrackDataDbIO : TrackDao {
    override fun insertAccountData(
            trackAccountData: TrackAccountData
    ) {
    }

    companion object {
        /**
         * The class holds no state, so one lazily built instance can be shared by all callers.
         */
        val instance by lazy { EmptyTrackDataDbIO() }
    }

    override fun insertTrackData(
            beanList: List<TrackData>,
            callBack: ((Int) -> Unit)?
    ) {
        // Reports 0 affected rows. The bean list is ignored.
        callBack?.invoke(0)
    }

    override fun queryAccountData(opt: Int, callBack: (List<TrackAccountData>?) -> Unit) {
        callBack.invoke(null)
    }

    override fun deleteTrackDataById(
            trackDataId: Long,
            callBack: ((Int) -> Unit)?
    ) {
        callBack?.invoke(0)
    }

    override fun deleteExpiredTrackData(expiredTime: Long, callBack: ((Int) -> Unit)?) {
        callBack?.invoke(0)
    }

    override fun updateTrackData(beanList: List<TrackData>, callBack: ((Int) -> Unit)?) {
        callBack?.invoke(0)
    }

    override fun removeTrackData(beanList: List<TrackData>, callBack: ((Int) -> Unit)?) {
        callBack?.invoke(0)
    }

    override fun <T : TrackData> queryTrackData(
            limit: Long,
            opt: Int,
            clazz: Class<T>,
            callBack: (List<T>?) -> Unit
    ) {
        callBack.invoke(null)
    }
}
