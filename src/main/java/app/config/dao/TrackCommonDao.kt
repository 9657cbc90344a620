/*
 * Declares the storage operations for app ids and app configs, implemented here by the local
 * database class and the content-provider proxy.
 */
package app.config.dao

import com.oplus.nearx.track.internal.storage.db.common.entity.AppConfig
import com.oplus.nearx.track.internal.storage.db.common.entity.AppIds

interface TrackCommonDao {

    fun saveAppIds(appIds: AppIds)

    fun getAppIds(): Array<Long>?

    fun saveCustomHead(appConfig: AppConfig)

    fun saveAppConfig(appConfig: AppConfig)

    fun queryAppConfig(appId: Long): AppConfig?
}
