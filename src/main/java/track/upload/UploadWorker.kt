/*
 * Queues upload and notify jobs for one appId onto a private background thread and runs them there
 * in arrival order. Each public send method builds a Message whose what code names the job, puts
 * the appId in arg1 and a priority or oldest id in arg2, then passes it to sendNow or sendDelayed.
 * Both of those enqueue under one lock and skip a message when one with the same code is already
 * pending, except for track beans. WorkerHandler maps each code to a TrackUploader call or an
 * update notification, and logs runtime failures instead of rethrowing them.
 */
package track.upload

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import app.net.TrackUtils
import app.track.model.TrackDbHub
import app.track.type.DataType
import app.track.type.UploadType
import app.track.upload.TrackUploader
import com.oplus.nearx.track.internal.record.TrackBean

internal class UploadWorker(private val appId: Long, trackUploadManager: TrackUploader) {

    /**
     * Guards the pending check and the enqueue as one step, so two callers cannot both see no
     * pending message and both enqueue.
     */
    private val lock = Any()

    /**
     * start() must run before looper is read, because HandlerThread hands out its looper only once
     * the thread is running; the name includes the appId and 5 is passed as the thread priority.
     */
    private val handler: Handler = HandlerThread("com.oplus.nearx.track.internal.upload.TrackUploadManager.$TAG.$appId", 5).apply {
        start()
    }.run {
        WorkerHandler(this.looper, trackUploadManager)
    }

    fun sendNow(message: Message) {
        synchronized(lock) {
            if (handler == null) {
                TrackUtils.getLogger().e(TAG, "Dead worker dropping a message: ${message.what}")
            } else {
                // Deduplicates by code: a second flush request sent while the first is still
                // pending is dropped without a log. Every TIME_TRACK_BEAN_TASK is queued, since
                // each one carries its own bean.
                if (message.what == TIME_TRACK_BEAN_TASK || !handler.hasMessages(message.what)) {
                    TrackUtils.getLogger().d(
                        TAG,
                        "appId=[${appId}] send immediately messageId=[${message.what}]---current thread[${Thread.currentThread()}]"
                    )
                    handler.sendMessage(message)
                }
            }
        }
    }

    fun sendDelayed(message: Message, delay: Long) {
        synchronized(lock) {
            if (handler == null) {
                TrackUtils.getLogger().e(TAG, "Dead worker dropping a message: ${message.what}")
            } else {
                // A pending message with the same code wins, so the new one is not queued and its
                // delay is ignored; a pending timer is never pushed later.
                if (!handler.hasMessages(message.what)) {
                    TrackUtils.getLogger().d(
                        TAG,
                        "appId=[${appId}] delay ${delay}ms send messageId=[${message.what}]---current thread[${Thread.currentThread()}]"
                    )
                    handler.sendMessageDelayed(message, delay)
                } else {
                    TrackUtils.getLogger().e(
                        TAG,
                        "appId=[${appId}] mHandler has Messages what: ${message.what}"
                    )
                }
            }
        }
    }

    /**
     * Callers choose the code. WorkerHandler acts on it only for the two TIME_NOTIFY_UPDATE codes,
     * reading obj back as the newest id and arg2 as the oldest id and passing both to the update
     * notifier.
     */
    fun scheduleProductMessage(what: Int, delay: Long, productId: String, oldestId: Int) {
        val message = Message.obtain().apply {
            this.what = what
            this.arg1 = appId.toInt()
            this.arg2 = oldestId
            this.obj = productId
        }
        sendDelayed(message, delay)
    }

    fun sendFlushRequest() {
        val message = Message.obtain().apply {
            this.what = FLUSH_TOKEN
            this.arg1 = appId.toInt()
        }
        sendNow(message)
    }

    fun sendTrack(trackBean: TrackBean) {
        val message = Message.obtain().apply {
            this.what = TIME_TRACK_BEAN_TASK
            this.obj = trackBean
            this.arg1 = appId.toInt()
        }
        sendNow(message)
    }

    fun scheduleHashDelayed(delay: Long, priority: Int) {
        val message = Message.obtain().apply {
            // Only a priority equal to DataType.BIZ.value picks the BIZ code and any other value
            // picks HEAD, so BIZ and HEAD timers dedupe separately; arg2 keeps the raw priority
            // for flush.
            this.what = if (priority == DataType.BIZ.value) {
                TIME_UPLOAD_BIZ_HASH_MSG
            } else {
                TIME_UPLOAD_HEAD_HASH_MSG
            }
            this.arg1 = appId.toInt()
            this.arg2 = priority
        }
        sendDelayed(message, delay)
    }

    /**
     * The immediate codes differ from the delayed _MSG ones, so a pending delayed hash upload does
     * not block this one.
     */
    fun sendHash(priority: Int) {
        val message = Message.obtain().apply {
            this.what = if (priority == DataType.BIZ.value) {
                TIME_UPLOAD_BIZ_HASH
            } else {
                TIME_UPLOAD_HEAD_HASH
            }
            this.arg1 = appId.toInt()
            this.arg2 = priority
        }
        sendNow(message)
    }

    fun scheduleTimingDelayed(delay: Long, priority: Int) {
        val message = Message.obtain().apply {
            this.what = if (priority == DataType.BIZ.value) {
                TIME_UPLOAD_BIZ_TIMING_MSG
            } else {
                TIME_UPLOAD_HEAD_TIMING_MSG
            }
            this.arg1 = appId.toInt()
            this.arg2 = priority
        }
        sendDelayed(message, delay)
    }

    fun sendTiming(priority: Int) {
        val message = Message.obtain().apply {
            this.what = if (priority == DataType.BIZ.value) {
                TIME_UPLOAD_BIZ_TIMING
            } else {
                TIME_UPLOAD_HEAD_TIMING
            }
            this.arg1 = appId.toInt()
            this.arg2 = priority
        }
        sendNow(message)
    }

    /**
     * Runs on the worker thread, so TrackUploader calls from one worker never overlap.
     */
    private class WorkerHandler(looper: Looper, private val uploadManager: TrackUploader) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            try {
                val appId = msg.arg1.toLong()
                val priority = msg.arg2
                TrackUtils.getLogger().d(TAG, "appId[$appId] do upload messageId=[${msg.what}]")
                // Each delayed _MSG code and its immediate twin end in the same flush, with the
                // same upload type and the priority from arg2; the codes differ only for
                // deduplication.
                when (msg.what) {
                    TIME_TRACK_BEAN_TASK -> uploadManager.uploadWithTrackBean(msg.obj as TrackBean)
                    TIME_UPLOAD_BIZ_TIMING_MSG -> uploadManager.flush(UploadType.TIMING.value, priority)
                    TIME_UPLOAD_HEAD_TIMING_MSG -> uploadManager.flush(UploadType.TIMING.value, priority)

                    TIME_UPLOAD_BIZ_TIMING -> uploadManager.flush(UploadType.TIMING.value, priority)
                    TIME_UPLOAD_HEAD_TIMING -> uploadManager.flush(UploadType.TIMING.value, priority)

                    TIME_UPLOAD_BIZ_HASH_MSG -> uploadManager.flush(UploadType.HASH.value, priority)
                    TIME_UPLOAD_HEAD_HASH_MSG -> uploadManager.flush(UploadType.HASH.value, priority)

                    TIME_UPLOAD_BIZ_HASH -> uploadManager.flush(UploadType.HASH.value, priority)
                    TIME_UPLOAD_HEAD_HASH -> uploadManager.flush(UploadType.HASH.value, priority)

                    TIME_NOTIFY_UPDATE_TIMING_MSG -> {
                        val newestId = msg.obj as String
                        val oldestId = msg.arg2
                        TrackUtils.getLogger().d(
                            TAG,
                            "do delay notifyUpdate($newestId, $oldestId)"
                        )
                        TrackDbHub.getInstance(appId).getUpdateNotifier().notifyUpdate(newestId, oldestId)
                    }
                    TIME_NOTIFY_UPDATE_HASH_MSG -> {
                        val newestId = msg.obj as String
                        val oldestId = msg.arg2
                        TrackUtils.getLogger().d(
                            TAG,
                            "do delay notifyUpdate($newestId, $oldestId)"
                        )
                        TrackDbHub.getInstance(appId).getUpdateNotifier().notifyUpdate(newestId, oldestId)
                    }

                    FLUSH_TOKEN -> uploadManager.flushAll()
                    else -> TrackUtils.getLogger().e(
                        TAG,
                        "Unexpected message received by TrackData worker: $msg"
                    )
                }
            } catch (e: RuntimeException) {
                TrackUtils.getLogger().e(
                    TAG,
                    "Worker throw an unhandled exception",
                    e
                )
            }
        }
    }

    /**
     * These values become Message.what codes and are matched by handler.hasMessages, so each one
     * must stay unique.
     */
    private companion object {
        private const val TAG = "Worker"

        const val FLUSH_TOKEN = 400

        //数据上传
        const val TIME_UPLOAD_BIZ_TIMING = 100

        const val TIME_UPLOAD_HEAD_TIMING = 110

        const val TIME_UPLOAD_BIZ_TIMING_MSG = 101

        const val TIME_UPLOAD_HEAD_TIMING_MSG = 111

        const val TIME_UPLOAD_BIZ_HASH = 300

        const val TIME_UPLOAD_HEAD_HASH = 310

        //数据上传Hash
        const val TIME_UPLOAD_BIZ_HASH_MSG = 301

        const val TIME_UPLOAD_HEAD_HASH_MSG = 311

        //延迟通知更新
        const val TIME_NOTIFY_UPDATE_TIMING_MSG = 0x501

        const val TIME_NOTIFY_UPDATE_HASH_MSG = 50351

        /**
         * The only code that sendNow queues even when one is already pending.
         */
        const val TIME_TRACK_BEAN_TASK = 10
    }
}
