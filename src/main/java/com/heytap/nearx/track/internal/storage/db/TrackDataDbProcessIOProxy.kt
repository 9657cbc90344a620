/*
 * Implements TrackDao by forwarding every operation for one accountId to a content provider rooted
 * at TrackProviderKey.dataProviderUri instead of opening a database. Writes go through
 * contentResolver.update on a URI ending in the account id and a method name, with the arguments
 * packed into ContentValues. Reads issue a query whose URI path carries the parameters, then map
 * the returned cursor rows into beans. Write callbacks are stored in callbackInvokeManager under
 * an id that travels in the payload, and the provider's answer comes back as a change notification
 * that contentObserver decodes and dispatches. Every call except insertOrUpdateAccount, and every
 * incoming result, runs as a task on taskQueue, and each task ends by calling complete().
 */
package com.heytap.nearx.track.internal.storage.db

import android.content.ContentResolver
import android.content.ContentValues
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log

import com.heytap.nearx.track.internal.storage.data.TrackAccountData
import com.heytap.nearx.track.internal.storage.data.TrackCoreAllNetBean
import com.heytap.nearx.track.internal.storage.data.TrackCoreWifiBean
import com.heytap.nearx.track.internal.storage.data.TrackNotCoreBean
import com.heytap.nearx.track.internal.storage.data.TrackRealTimeBean
import com.heytap.nearx.track.internal.common.content.ContextHolder
import com.heytap.nearx.track.internal.utils.CryptoUtils
import com.heytap.nearx.track.internal.utils.ConfigSerializer
import com.heytap.nearx.track.internal.utils.ProcessUtil
import com.heytap.nearx.track.internal.utils.TrackParseUtil

import ntp.TaskExecutor
import queue.TaskQueue
import logging.TrackLogger
import bean.TrackData
import dao.TrackDao

import org.json.JSONObject

/**
 * accountId is sent as a URI path segment in every provider call, so one proxy only ever addresses
 * one account's data.
 */
internal class TrackDataDbProcessIOProxy(val accountId: Long) : TrackDao {
    /**
     * One queue serves both outgoing requests and the result notifications handled in
     * contentObserver.
     */
    private val taskQueue = TaskQueue()
    /**
     * Holds the pending write callbacks, keyed by the integer id that is sent to the provider as
     * "callbackID" and read back from the notification URI.
     */
    private val callbackInvokeManager: CallbackInvokeManager by lazy {
        CallbackInvokeManager()
    }
    private val contentResolver: ContentResolver = ContextHolder.instance.getContext().contentResolver
    /**
     * The Handler is built on the main looper, so onChange runs on the main thread; it only parses
     * the URI there and hands decryption and callback dispatch to taskQueue.
     */
    private val contentObserver: ContentObserver by lazy {
        object : ContentObserver(Handler(ContextHolder.instance.getContext().mainLooper)) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                TrackLogger.log(
                    "TrackDataDbIO  onChange  isMainProcess :" +
                        "${ProcessUtil.isMainProcess}" + " and uri is $uri " + "", "ProcessData"
                )
                // A notification without a URI carries no callback id, so it is dropped.
                uri ?: return
                // path segments: 2 = callback id, 3 = result type, 4 = encrypted result
                val paramsList = uri.pathSegments
                // Segment 2 must be a decimal integer, otherwise Integer.valueOf throws here on
                // the main thread before anything is queued.
                val callbackId = Integer.valueOf(paramsList[2])
                taskQueue.execute(object : TaskQueue.Task() {
                    override fun run() {
                        // The result in segment 4 arrives encrypted and is decrypted on the queue
                        // rather than on the main thread.
                        val encrypt = CryptoUtils.decrypt(paramsList[4])
                        when (paramsList[3]) {
                            "Int" -> {
                                // An empty string or the literal "unknown" becomes a null result;
                                // anything else is parsed as an Int, so "3" yields 3 and a
                                // non-numeric value would throw from toInt.
                                val result = if (TextUtils.isEmpty(encrypt) || encrypt == "unknown") null else encrypt.toInt()
                                // If no callback is stored under this id, getIntCallback's result
                                // is null and nothing is invoked.
                                val callBack = callbackInvokeManager.getIntCallback(callbackId)
                                callBack?.invoke(result)
                            }
                            else -> {
                                // Any result type other than "Int", for example "Unit", is treated
                                // as a no-argument callback.
                                val callBack = callbackInvokeManager.getUnitCallback(callbackId)
                                callBack?.invoke()
                            }
                        }
                        complete()
                    }
                })
            }
        }
    }


    init {
        // notifyForDescendants is true, so notifications on child URIs that carry a callback id,
        // type and result under the base URI also reach onChange.
        contentResolver.registerContentObserver(Uri.parse(TrackProviderKey.dataProviderUri), true, contentObserver)
    }

    /**
     * The callback is not called here; it is stored and later fired by contentObserver once the
     * provider reports a result for its id.
     */
    override fun insertMetaBeanList(beanList: List<TrackData>, callBack: ((Int?) -> Unit)?) {
        taskQueue.execute(object : TaskQueue.Task() {
            override fun run() {
                val contentValues = ContentValues()
                val callbackId = callbackInvokeManager.registerCallback(callBack)
                // The payload layout is "size" plus one entry per bean keyed by its index; two
                // beans give size=2 with keys "0" and "1", followed by "callbackID".
                contentValues.put("size", beanList.size)
                for (i in 0 until beanList.size) {
                    contentValues.put(i.toString(), ConfigSerializer.serialize(beanList[i]))
                }
                contentValues.put("callbackID", callbackId)
                invokeDataProvider(accountId.toString(), "insertTrackMetaBeanList", contentValues)
                complete()
            }
        })
    }

    /**
     * Unlike the write calls, this reads its data directly from the cursor returned by the
     * provider, and only after an NTP time has been obtained.
     */
    override fun takeoutAccountToUpload(limit: Int, callBack: (List<TrackAccountData>) -> Unit) {
        taskQueue.execute(object : TaskQueue.Task() {
            override fun run() {
                TaskExecutor.instance.getNtpTime { timeElapsed ->
                    val ctx = contentResolver
                    // For accountId 7 and limit 10 the path is
                    // <base>/takeoutAccountToUpload/7/<ntpTime>/10.
                    val path = "${TrackProviderKey.dataProviderUri}/takeoutAccountToUpload/$accountId/$timeElapsed/$limit"
                    val cursor = ctx.query(Uri.parse(path), null, null, null, null)
                    TrackLogger.log("TrackDataDbIO  takeoutAccountToUpload  isMainProcess :" + "${ProcessUtil.isMainProcess}" + " and cursor is $cursor " + "", "ProcessData")
                    // If the provider returns no cursor, callBack is never invoked, but the task
                    // still completes.
                    cursor?.let {
                        val list = ArrayList<TrackAccountData>()
                        while (cursor.moveToNext()) {
                            // Columns 0 to 5 are read as longs and column 6 as a string, in the
                            // TrackAccountData constructor's argument order.
                            list.add(TrackAccountData(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getLong(3), cursor.getLong(4), cursor.getLong(5), cursor.getString(6)))
                        }
                        cursor.close()
                        callBack.invoke(list)
                    }
                    complete()
                }
            }
        })
    }

    /**
     * Runs directly on the caller's thread without taskQueue and registers no callback, so the
     * caller gets no result.
     */
    override fun insertOrUpdateAccount(trackAccountData: TrackAccountData) {
        invokeDataProvider(accountId.toString(), "insertOrUpdateAccount", ConfigSerializer.toContentValues(trackAccountData))
    }

    /**
     * The provider receives both the current NTP time and overdueTime and does the deletion
     * itself; the callback is resolved later through contentObserver.
     */
    override fun clearOverdueData(overdueTime: Long, callBack: ((Int?) -> Unit)?) {
        taskQueue.execute(object : TaskQueue.Task() {
            override fun run() {
                TaskExecutor.instance.getNtpTime { timeElapsed ->
                    val contentValues = ContentValues()
                    val callbackId = callbackInvokeManager.registerCallback(callBack)
                    contentValues.put("ntpTime", timeElapsed)
                    contentValues.put("overdueTime", overdueTime)
                    contentValues.put("callbackID", callbackId)
                    invokeDataProvider(accountId.toString(), "clearOverdueData", contentValues)
                    complete()
                }
            }
        })
    }

    /**
     * Identical to clearOverdueData apart from the provider method name "clearOverdueNotCoreData".
     */
    override fun clearOverdueNotCoreData(overdueTime: Long, callBack: ((Int?) -> Unit)?) {
        taskQueue.execute(object : TaskQueue.Task() {
            override fun run() {
                TaskExecutor.instance.getNtpTime { timeElapsed ->
                    val contentValues = ContentValues()
                    val callbackId = callbackInvokeManager.registerCallback(callBack)
                    contentValues.put("ntpTime", timeElapsed)
                    contentValues.put("overdueTime", overdueTime)
                    contentValues.put("callbackID", callbackId)
                    invokeDataProvider(accountId.toString(), "clearOverdueNotCoreData", contentValues)
                    complete()
                }
            }
        })
    }

    /**
     * Uses the same size and index-keyed payload as insertMetaBeanList, addressed to
     * "removeTrackMetaBeanList".
     */
    override fun removeMetaBeanList(beanList: List<TrackData>, callBack: ((Int?) -> Unit)?) {
        taskQueue.execute(object : TaskQueue.Task() {
            override fun run() {
                val contentValues = ContentValues()
                val callbackId = callbackInvokeManager.registerCallback(callBack)
                contentValues.put("size", beanList.size)
                for (i in 0 until beanList.size) {
                    contentValues.put(i.toString(), ConfigSerializer.serialize(beanList[i]))
                }
                contentValues.put("callbackID", callbackId)
                invokeDataProvider(accountId.toString(), "removeTrackMetaBeanList", contentValues)
                complete()
            }
        })
    }

    /**
     * The method name "updateUploadtryCount" is matched by string on the provider side, so its
     * exact spelling, including the lower-case t, must be kept.
     */
    override fun updateUploadTryCount(beanList: List<TrackData>, callBack: ((Int?) -> Unit)?) {
        taskQueue.execute(object : TaskQueue.Task() {
            override fun run() {
                val contentValues = ContentValues()
                val callbackId = callbackInvokeManager.registerCallback(callBack)
                contentValues.put("size", beanList.size)
                for (i in 0 until beanList.size) {
                    contentValues.put(i.toString(), ConfigSerializer.serialize(beanList[i]))
                }
                contentValues.put("callbackID", callbackId)
                invokeDataProvider(accountId.toString(), "updateUploadtryCount", contentValues)
                complete()
            }
        })
    }

    /**
     * The requested class name is sent as the last path segment, and the rows that come back are
     * rebuilt into that bean type.
     */
    override fun <T : TrackData> queryTrackMetaBeanList(beginTime: Long, limit: Int, clazz: Class<T>, callBack: (List<T>) -> Unit) {
        taskQueue.execute(object : TaskQueue.Task() {
            override fun run() {
                val ctx = contentResolver
                val path = "${TrackProviderKey.dataProviderUri}/queryTrackMetaBeanList/$accountId/$beginTime/$limit/${clazz.name}"
                val cursor = ctx.query(Uri.parse(path), null, null, null, null)
                TrackLogger.log("TrackDataDbIO  queryTrackMetaBeanList  isMainProcess :" + "${ProcessUtil.isMainProcess}" + " and cursor is $cursor " + "", "ProcessData")
                cursor?.let {
                    val temp = ArrayList<T>()
                    while (cursor.moveToNext()) {
                        // Each row is rebuilt as JSON so that TrackParseUtil can turn it into a
                        // bean instance.
                        val jsonObject = JSONObject()
                        // Indexes 0–11 must follow the provider's column order.
                        jsonObject.put("_id", cursor.getLong(0))
                        jsonObject.put("eventType", cursor.getString(1))
                        jsonObject.put("eventId", cursor.getString(2))
                        jsonObject.put("eventTime", cursor.getLong(3))
                        jsonObject.put("eventCount", cursor.getLong(4))
                        jsonObject.put("appVersion", cursor.getString(5))
                        jsonObject.put("access", cursor.getString(6))
                        jsonObject.put("sequenceId", cursor.getString(7))
                        jsonObject.put("uploadTryCount", cursor.getLong(8))
                        jsonObject.put("sessionId", cursor.getString(9))
                        jsonObject.put("eventInfo", cursor.getString(10))
                        jsonObject.put("eventExtField", cursor.getString(11))
                        @Suppress("UNCHECKED_CAST")
                        val trackData = when (clazz) {
                            TrackCoreWifiBean::class.java -> {
                                TrackParseUtil.convertToInstance(jsonObject.toString(), TrackCoreWifiBean::class.java)
                            }
                            TrackCoreAllNetBean::class.java -> {
                                TrackParseUtil.convertToInstance(jsonObject.toString(), TrackCoreAllNetBean::class.java)
                            }
                            TrackRealTimeBean::class.java -> {
                                TrackParseUtil.convertToInstance(jsonObject.toString(), TrackRealTimeBean::class.java)
                            }
                            else -> {
                                TrackParseUtil.convertToInstance(jsonObject.toString(), TrackNotCoreBean::class.java)
                            }
                        } as T
                        // Beans are added in cursor order, so the list keeps whatever ordering the
                        // provider returned.
                        temp.add(trackData)
                    }
                    cursor.close()
                    // As in takeoutAccountToUpload, a null cursor means callBack is skipped
                    // entirely.
                    callBack.invoke(temp)
                }
                complete()
            }
        })
    }

    /**
     * Builds <base>/<accountId>/<methodName>, for example <base>/7/clearOverdueData, and sends the
     * arguments as the update values.
     */
    private fun invokeDataProvider(accountIdStr: String, methodName: String, contentValues: ContentValues) {
        val dataProviderUri = "${TrackProviderKey.dataProviderUri}/$accountIdStr/$methodName"
        try {
            // The row count returned by update is ignored, because results reach the caller only
            // through the observer notification.
            contentResolver.update(Uri.parse(dataProviderUri), contentValues, null, null)
        } catch (exception: Exception) {
            // Exceptions are logged and swallowed, so a failed call never reaches the caller, and
            // its registered callback fires only if the provider still sends a notification.
            TrackLogger.log("invokeDataProvider $dataProviderUri  and  exception is ${Log.getStackTraceString(exception)}", "ProcessData")
        }
    }
}
