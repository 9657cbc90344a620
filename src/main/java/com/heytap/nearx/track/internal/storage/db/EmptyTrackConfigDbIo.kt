/*
 * A TrackConfigDao that stores nothing: every query reports null and every write only invokes its
 * completion callback, if one is given. Callers that wait on a callback therefore still continue.
 * One shared instance is created lazily on first access.
 */
package com.heytap.nearx.track.internal.storage.db

import com.heytap.nearx.track.internal.storage.data.ModuleConfig
import com.heytap.nearx.track.internal.storage.data.ModuleIdData
import dao.TrackConfigDao

/**
 * @Description 空实现：查询回调返回 null，其余回调直接执行
 */
class EmptyTrackConfigDbIo : TrackConfigDao {
    companion object {
        val instance: EmptyTrackConfigDbIo by lazy { EmptyTrackConfigDbIo() }
    }

    /**
     * Here the callback is non-null, so the null result is always delivered.
     */
    override fun queryModuleIds(callBack: (Set<Long>?) -> Unit) {
        callBack.invoke(null)
    }

    override fun insertOrUpdateModuleIdData(idData: ModuleIdData, callback: (() -> Unit)?) {
        callback?.invoke()
    }

    override fun queryModuleConfig(moduleId: Long, callBack: ((ModuleConfig?) -> Unit)?) {
        callBack?.invoke(null)
    }

    override fun insertOrUpdateModuleConfig(config: ModuleConfig, callback: (() -> Unit)?) {
        callback?.invoke()
    }
}
