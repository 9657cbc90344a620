/*
 * Uploads a module's stored non-core tracking records through the shared batch flow, which also
 * requires an available network. Ending the task first clears that module's overdue non-core data.
 */
package com.heytap.nearx.track.internal.upload.task

import com.heytap.nearx.track.internal.common.OverdueDataHelper
import com.heytap.nearx.track.internal.storage.data.TrackNotCoreBean
import com.heytap.nearx.track.internal.upload.task.dao.BaseUploadTask
import com.heytap.nearx.track.internal.utils.NetworkHelper

internal class NotCoreUploadTask(moduleId: Long) : BaseUploadTask<TrackNotCoreBean>(moduleId) {
    private val beanClass = TrackNotCoreBean::class.java

    override fun endTask() {
        // The base end logic runs inside the cleanup callback instead of directly.
        OverdueDataHelper.clearNotCoreData(moduleId) {
            super.endTask()
        }
    }

    override fun getBeanClass() = beanClass

    override fun canUpload(): Boolean {
        return super.canUpload() && NetworkHelper.isNetworkAvailable(app)
    }
}
