/*
 * Lets other processes read and write tracking configuration through a ContentProvider in which
 * only update does any work. The URI's first path segment is a module id, the second names a
 * function, and the ContentValues carry the request. Each read or write first makes sure the
 * tracking helper is initialized, then calls the config database I/O object with a callback. That
 * callback replies through notifyChange on a URI that encodes the module id, the function, the
 * caller's callbackID, a type tag and the Base64 result.
 */
package com.heytap.nearx.track.internal.storage.db

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.heytap.nearx.track.NearxTrackHelper
import com.heytap.nearx.track.internal.common.content.ContextHolder
import com.heytap.nearx.track.internal.storage.TrackDbManager
import com.heytap.nearx.track.internal.utils.ConfigSerializer.serializeJson
import com.heytap.nearx.track.internal.utils.ConfigSerializer.toConfig
import com.heytap.nearx.track.internal.utils.ConfigSerializer.toModuleConfig
import com.heytap.nearx.track.internal.utils.ConfigSerializer.toModuleIdData
import com.heytap.nearx.track.internal.utils.CryptoUtils.toBase64
import r3.TrackLogger

class ConfigProvider : ContentProvider() {

    /**
     * Lazy, so TrackDbManager is first reached from a load or save helper, and update calls those
     * only after ensureHelperInitialized.
     */
    private val mainIo: TrackConfigDbMainIo by lazy {
        TrackDbManager.instance.trackConfigMainDb
    }

    /**
     * Calls globalInit with no config, and only when the helper is not yet initialized and the
     * provider has a context. A null context leaves the helper as it is.
     */
    private fun ensureHelperInitialized() {
        if (!NearxTrackHelper.initialized) {
            context?.also { NearxTrackHelper.globalInit(it as Application) }
        }
    }

    /**
     * Does no setup here; helper initialization waits for the first update call.
     */
    override fun onCreate(): Boolean {
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        TrackLogger.debug("ConfigProvider  update   Uri is $uri and value is $values ")
        // Needs at least two path segments, and fewer make this throw. For a URI ending in
        // /123/queryModuleConfig, path is 123 and functionName is queryModuleConfig.
        val path = uri.pathSegments[0]
        val functionName = uri.pathSegments[1]
        // Null values end the call with 0 for every function, bindTrackContext included. Unknown
        // function names also fall through to 0.
        values ?: return 0
        when (functionName) {
            "queryModuleIds" -> {
                ensureHelperInitialized()
                loadModuleIds(path, values)
            }

            "queryModuleConfig" -> {
                ensureHelperInitialized()
                loadModuleConfig(path, values)
            }
            "insertOrUpdateModuleConfig" -> {
                ensureHelperInitialized()
                saveModuleConfig(path, values)
            }
            "insertOrUpdateModuleIdData" -> {
                ensureHelperInitialized()
                saveModuleIdData(path, values)
            }

            "bindTrackContext" -> {
                if (NearxTrackHelper.initialized) return 0
                // Rechecked under a lock on NearxTrackHelper so that two concurrent bind calls run
                // globalInit once, with the config built from values.
                synchronized(NearxTrackHelper) {
                    if (!NearxTrackHelper.initialized) {
                        context?.applicationContext?.also {
                            NearxTrackHelper.globalInit(
                                it as Application,
                                values.toConfig()
                            )
                        }

                    }
                }
            }
        }
        // Always 0, because results reach callers only through notifyChange.
        return 0
    }

    private fun loadModuleIds(path: String, cv: ContentValues) {
        mainIo.getModuleIds { idSet ->
            notifyChange(
                path,
                cv,
                "Set",
                idSet,
                "queryModuleIds"
            )
        }
    }

    private fun loadModuleConfig(path: String, cv: ContentValues) {
        // path must parse as a Long, or toLong throws NumberFormatException before the query
        // starts.
        mainIo.getModuleConfig(path.toLong()) {
            notifyChange(
                path,
                cv,
                "ModuleConfig",
                it,
                "queryModuleConfig"
            )
        }
    }

    private fun saveModuleConfig(path: String, cv: ContentValues) {
        val module = cv.toModuleConfig()
        // The callback passes no type or data, so the notified URI carries unknown as its type
        // segment and the Base64 of unknown as its value.
        mainIo.insertOrUpdateModuleConfig(module) {
            notifyChange(
                path,
                cv,
                null,
                null,
                "insertOrUpdateModuleConfig"
            )
        }
    }

    private fun saveModuleIdData(path: String, cv: ContentValues) {
        val data = cv.toModuleIdData()
        mainIo.insertOrUpdateModuleIdData(data) {
            notifyChange(
                path,
                cv,
                null,
                null,
                "insertOrUpdateModuleIdData"
            )
        }
    }

    /**
     * Notifies observers; the result is carried Base64-encoded in the last URI segment.
     */
    private fun notifyChange(
        moduleId: String,
        cv: ContentValues,
        dataType: String?,
        dataObj: Any?,
        methodName: String
    ) {

        // A Set result becomes its toString, so a set of 1 and 2 gives [1, 2] and a null set gives
        // null. A null ModuleConfig or any other type gives unknown.
        val valueStr = when (dataType) {
            "ModuleConfig" -> dataObj?.serializeJson() ?: "unknown"
            "Set" -> dataObj.toString()
            else -> "unknown"
        }

        // A missing callbackID reads as null and shows up as the text null in the URI.
        ContextHolder.applicationContext.contentResolver?.notifyChange(
            Uri.parse("${TrackProviderKey.dataProviderUri}/$moduleId/${methodName}/${cv.getAsString("callbackID")}/${dataType ?: "unknown"}/${valueStr.toBase64()}"),
            null
        )
    }
}
