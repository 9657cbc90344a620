/*
 * Serves config storage requests through a content provider instead of opening the database. Each
 * request registers its callback with a CallbackInvokeManager and puts the returned id into
 * ContentValues. It then calls update on a URI built from the config provider URI, a module id and
 * the method name. Replies arrive as change notifications, which the ContentObserver parses into a
 * callback id, a reply type and an encoded value. It decodes the value and hands it to the
 * matching callback through a TaskQueue. The last module ids received are kept in moduleIds.
 */
package com.heytap.nearx.track.internal.storage.db

import android.content.ContentValues
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.util.Log
import com.heytap.nearx.track.internal.common.content.ContextHolder
import com.heytap.nearx.track.internal.storage.data.ModuleConfig
import com.heytap.nearx.track.internal.storage.data.ModuleIdData
import com.heytap.nearx.track.internal.utils.ConfigSerializer
import com.heytap.nearx.track.internal.utils.CryptoUtils
import com.heytap.nearx.track.internal.utils.ProcessUtil
import dao.TrackConfigDao
import logger.printLog
import task.TaskQueue

/**
 * Forwards the config storage requests of a process to the track config provider
 * and dispatches the results it reports back to the registered callbacks.
 */
class TrackConfigDbProcessIoProxy : TrackConfigDao {
    /**
     * Last module id set decoded from a reply. It is replaced with a new set on each change, never
     * mutated.
     */
    @Volatile
    private var moduleIds: HashSet<Long>? = null
    private val executor = TaskQueue()

    private val callbackInvokeManager: CallbackInvokeManager by lazy {
        CallbackInvokeManager()
    }

    private val resolver = ContextHolder.context.contentResolver
    /**
     * The observer is given a Handler on the main looper, so onChange runs on the main thread.
     * Decoding and callback work are moved onto the executor.
     */
    private val observer = object : ContentObserver(Handler(ContextHolder.context.mainLooper)) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            ("TrackDataDbIO  onChange  isMainProcess :" +
                    "${ProcessUtil.isMainProcess2()} and uri is $uri ").printLog("ProcessData")
            if (uri != null) {
                // The path is read by position: segment 2 is the callback id, segment 3 the reply
                // type and segment 4 the encoded value. For example, segments 2 to 4 of 7, Set and
                // an encoded value deliver the decoded ids to the callback registered as 7.
                val segments = uri.pathSegments
                val callbackId = segments[2].toInt()
                executor.execute(object : TaskQueue.Task() {
                    override fun run() {
                        val returnValueStr = segments[4]
                        val returnValue = CryptoUtils.decode(returnValueStr)
                        // Set and ModuleConfig replies carry a value for a typed callback. Any
                        // other type is treated as completion of an action registered by an insert
                        // or update call.
                        when (segments[3]) {
                            "Set" -> {
                                val ids = ConfigSerializer.decodeModuleIds(returnValue)
                                moduleIds = ids
                                // The callback is looked up now but invoked in a separate task
                                // queued after this one.
                                val callback = callbackInvokeManager.callbackFor(callbackId) as ((Set<Long>?) -> Unit)?
                                executor.execute(object : TaskQueue.Task() {
                                    override fun run() {
                                        callback?.invoke(ids)
                                        finish()
                                    }
                                })
                            }
                            "ModuleConfig" -> {
                                val callback =
                                        callbackInvokeManager.callbackFor(callbackId) as ((ModuleConfig?) -> Unit)?
                                val moduleConfig = if ("unknown" == returnValue) null
                                else ConfigSerializer.decodeModuleConfig(returnValue)
                                executor.execute(object : TaskQueue.Task() {
                                    override fun run() {
                                        callback?.invoke(moduleConfig)
                                        finish()
                                    }
                                })
                            }
                            else -> {
                                // Actions run directly inside this task, unlike typed callbacks,
                                // which get their own queued task.
                                val action = callbackInvokeManager.actionFor(callbackId)
                                action?.invoke()
                            }
                        }
                        finish()
                    }
                })
            }
        }
    }

    /**
     * Registered with notifyForDescendants set to true, so changes on any path under the config
     * provider URI, including the reply paths, reach the observer.
     */
    init {
        resolver.registerContentObserver(Uri.parse(TrackProviderKey.configProviderUri),
                true, observer)
    }

    override fun queryModuleIds(callBack: (Set<Long>?) -> Unit) {
        val values = ContentValues()
        // The id is sent under callbackID. The observer later finds the callback by the id in the
        // reply path.
        val callbackID = callbackInvokeManager.registerCallback(callBack)
        values.put("callbackID", callbackID)
        invokeConfigProvider("moduleId", "queryModuleIds", values)
    }

    override fun insertOrUpdateModuleIdData(idData: ModuleIdData, callBack: (() -> Unit)?) {
        // The local id cache is updated before the request is sent, and only if a set was already
        // received.
        moduleIds?.let { moduleIds = HashSet(it).apply { add(idData.moduleId) } }
        val values = ConfigSerializer.encodeModuleIdData(idData)
        val callBackID = callbackInvokeManager.registerAction(callBack)
        values.put("callbackID", callBackID)
        invokeConfigProvider(idData.moduleId.toString(), "insertOrUpdateModuleIdData", values)
    }


    override fun queryModuleConfig(moduleId: Long, callBack: ((ModuleConfig?) -> Unit)?) {
        val values = ContentValues()
        // A null callback is registered as well, so the request still carries an id.
        val callbackID = callbackInvokeManager.registerCallback(callBack)
        values.put("callbackID", callbackID)
        invokeConfigProvider(moduleId.toString(), "queryModuleConfig", values)
    }

    override fun insertOrUpdateModuleConfig(config: ModuleConfig, callBack: (() -> Unit)?) {
        val values = ConfigSerializer.encodeModuleConfig(config)
        val callBackID = callbackInvokeManager.registerAction(callBack)
        values.put("callbackID", callBackID)
        invokeConfigProvider(config.moduleId.toString(), "insertOrUpdateModuleConfig",
                values)
    }

    /**
     * Sends values to configProviderUri/moduleId/method through ContentResolver.update. For
     * example, module 12 with queryModuleConfig gives configProviderUri/12/queryModuleConfig.
     * Queries also use update, so results come back only through the observer. Exceptions are
     * logged with their stack trace and not rethrown, so the caller gets no error.
     */
    fun invokeConfigProvider(moduleId: String, method: String, values: ContentValues) {
        val url = TrackProviderKey.configProviderUri + "/" + moduleId + "/" + method
        try {
            resolver.update(Uri.parse(url), values, null, null)
        } catch (exception: Exception) {
            ("invokeConfigProvider $url  and  exception is " +
                    "${Log.getStackTraceString(exception)}").printLog("ProcessData")
        }
    }


}
