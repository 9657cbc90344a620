/*
 * Routes tracked-event uploads for one appId either to local uploaders or, when
 * AppContext.enableUploadProcess is false, through call methods on TrackEventProvider's content
 * provider. Local flushes create a fresh TrackUploadTask for each pair of upload type and network
 * type. The all-network task always runs, and the Wi-Fi task is added only while the device is on
 * Wi-Fi. Single beans and checked flushes go to the RealtimeUploader or the UploadWorker, and both
 * are built with a reference to this manager. The flush entry points first require canUpload
 * (initialized and connected), then isUploadAllowed, which forwards a flush to the provider and
 * stops local work.
 */
package app.track.upload

import android.content.Context
import android.os.Bundle
import app.net.NetworkUtil
import app.net.ProcessNameResolver
import app.net.logger
import core.AppContext
import provider.TrackEventProvider
import event.dao.TrackEventDao
import track.upload.RealtimeUploader
import track.upload.UploadWorker
import com.oplus.nearx.track.internal.record.TrackBean
import com.oplus.nearx.track.internal.remoteconfig.RemoteConfigManager
import constants.DataType
import constants.NetType
import constants.UploadType

internal class TrackUploadManager(
    private val appId: Long,
    private val trackEventDao: TrackEventDao,
    private val remoteConfigManager: RemoteConfigManager
) : TrackUploader {
    /**
     * Both uploaders receive this manager, so they hold a reference back to it from construction
     * onward.
     */
    val batchUploader = UploadWorker(appId, this)
    val realtimeUploader = RealtimeUploader(appId, this)
    /**
     * Read once at construction and used only for the contentResolver calls to the provider; the
     * other methods call AppContext.getContext() each time.
     */
    private val context: Context = AppContext.getContext()

    override fun uploadWithTrackBean(trackBean: TrackBean) {
        logger.trace(
            "TrackUploadManager",
            "appId=[$appId] trackBean=[$trackBean] " +
                    "uploadWithTrackBean " +
                    "isMainProcess=${ProcessNameResolver.isMainProcess()}, " +
                    "enableUploadProcess =${AppContext.enableUploadProcess}"
        )
        // Without init or network the bean is dropped here with only a trace log; this method
        // keeps no copy to retry.
        if (!canUpload()) return
        val dataType = trackBean.data_type
        // uploadHost comes from remoteConfigManager and backupHost from the shared hosts.
        TrackBeanUploadTask(
            appId = appId, uploadHost = HostResolver.getHostWithConfig(dataType, remoteConfigManager),
            backupHost = HostResolver.getHost(dataType), trackBean = trackBean,
            remoteConfigManager = remoteConfigManager
        ).uploadIfEnabled()
    }

    /**
     * Chooses between an immediate send and a delayed one from the pending count. Unlike the other
     * entry points, it does not check canUpload.
     */
    override fun flushChecked(count: Int, uploadType: Int, dataType: Int) {
        logger.trace(
            "TrackUploadManager",
            "appId=[$appId] flushChecked count=$count, uploadType=$uploadType, dataType=$dataType, " +
                    "enableUploadProcess=${AppContext.enableUploadProcess}"
        )
        // A process that may not upload forwards the same four values to the provider instead.
        if (AppContext.enableUploadProcess) {
            when (uploadType) {
                // Realtime ignores count entirely and always sends at once.
                UploadType.REALTIME.getValue() -> realtimeUploader.sendFlush(dataType)
                UploadType.HASH.getValue() ->
                    if (count >= remoteConfigManager.getHashCountLimit()) {
                        batchUploader.sendHash(dataType)
                    } else {
                        batchUploader.scheduleHashDelayed(remoteConfigManager.getHashInterval(), dataType)
                    }
                else -> {
                    // Any upload type other than REALTIME and HASH, including unknown values,
                    // follows the timing limit and interval.
                    if (count >= remoteConfigManager.getTimingCountLimit()) {
                        batchUploader.sendTiming(dataType)
                    } else {
                        batchUploader.scheduleTimingDelayed(remoteConfigManager.getTimingInterval(), dataType)
                    }
                }
            }
        } else {
            flushCheckRemote(appId, count, uploadType, dataType)
        }
    }

    /**
     * Any upload_type other than REALTIME goes to the batch uploader; neither network nor init is
     * checked here.
     */
    override fun flushWithTrackBean(trackBean: TrackBean) {
        if (AppContext.enableUploadProcess) {
            if (trackBean.upload_type == UploadType.REALTIME.getValue()) {
                realtimeUploader.sendTrack(trackBean)
            } else {
                batchUploader.sendTrack(trackBean)
            }
        } else {
            // The bean crosses to the provider as a JSON string.
            flushWithTrackBeanRemote(appId, trackBean)
        }
    }

    override fun flush(uploadType: Int, dataType: Int) {
        logger.trace(
            "TrackUploadManager",
            "appId=[$appId] dataType=[$dataType] " +
                    "flush isMainProcess=${ProcessNameResolver.isMainProcess()}, " +
                    "enableUploadProcess =${AppContext.enableUploadProcess}, " +
                    "uploadType=$uploadType"
        )

        // Order matters: with no network this returns before isUploadAllowed, so no remote flush
        // request is sent either.
        if (!canUpload()) return
        if (!isUploadAllowed()) return
        when (uploadType) {
            UploadType.REALTIME.getValue() -> {
                flushRealtime(dataType)
            }
            UploadType.HASH.getValue() -> {
                // Each batch flush also asks the realtime uploader to flush this data type.
                realtimeUploader.sendFlush(dataType)

                flushHashNet(dataType)
                // The Wi-Fi-only hash task is added only when the current network is Wi-Fi.
                if (NetworkUtil.isWifiNetwork(AppContext.getContext())) {
                    flushHashWifi(dataType)
                }
            }
            UploadType.TIMING.getValue() -> {
                realtimeUploader.sendFlush(dataType)

                flushTimingNet(dataType)
                if (NetworkUtil.isWifiNetwork(AppContext.getContext())) {
                    flushTimingWifi(dataType)
                }
            }
            else -> {
                // Unknown types are only logged; no task runs and nothing is forwarded.
                logger.warn("TrackUploadManager", "uploadType=[$uploadType] is error")
            }
        }
    }

    override fun clear() {
        // No canUpload or process check; the request goes straight to the batch uploader.
        this.batchUploader.sendFlushRequest()
    }

    override fun flushAll() {
        logger.trace(
            "TrackUploadManager",
            "appId=[$appId] " +
                    "flushAll isMainProcess=${ProcessNameResolver.isMainProcess()}, " +
                    "enableUploadProcess =${AppContext.enableUploadProcess}"
        )
        if (!canUpload()) return
        if (!isUploadAllowed()) return
        // BIZ is flushed before TECH, each with realtime, timing and hash work.
        flushDataType(DataType.BIZ.getValue())
        flushDataType(DataType.TECH.getValue())
    }

    override fun flushCache() {
        logger.trace(
            "TrackUploadManager",
            "appId=[$appId] flushCache " +
                    "isMainProcess=${ProcessNameResolver.isMainProcess()}, " +
                    "enableUploadProcess =${AppContext.enableUploadProcess}"
        )
        if (!canUpload()) return
        if (!isUploadAllowed()) return
        // Only realtime tasks run here; timing and hash records are not uploaded by this call.
        flushRealtime(DataType.BIZ.getValue())
        flushRealtime(DataType.TECH.getValue())
    }

    /**
     * Has a side effect: when uploading is disabled in this process it sends a flush request to
     * the provider before returning false.
     */
    private fun isUploadAllowed(): Boolean {
        if (!AppContext.enableUploadProcess) {
            logger.trace(
                "TrackUploadManager",
                "appId=[$appId] " +
                        "not allow upload in this process, it will be execute in main process"
            )
            // Only appId is sent, so the remote side gets no uploadType or dataType even when
            // flush received them.
            flushRemote(appId)
            return false
        }
        return true
    }

    private fun flushDataType(dataType: Int) {
        realtimeUploader.sendFlush(dataType)

        // Runs timing then hash over all networks, then the same two restricted to Wi-Fi.
        flushTimingNet(dataType)
        flushHashNet(dataType)
        if (NetworkUtil.isWifiNetwork(AppContext.getContext())) {
            flushTimingWifi(dataType)
            flushHashWifi(dataType)
        }
    }

    /**
     * Forwards a checked flush; the count travels under the key num, not count.
     */
    private fun flushCheckRemote(appId: Long, count: Int, uploadType: Int, dataType: Int) {
        logger.trace(
            "TrackUploadManager",
            "appId=[$appId] " +
                    "flushCheckRemote count=$count, " +
                    "uploadType=$uploadType, dataType=$dataType " +
                    "enableUploadProcess=${AppContext.enableUploadProcess}"
        )
        // Provider call failures are caught and only traced, so callers never see them.
        runCatching {
            context.contentResolver.call(
                TrackEventProvider.uri, "flushCheck", null,
                Bundle().apply {
                    putLong("appId", appId)
                    putInt("num", count)
                    putInt("uploadType", uploadType)
                    putInt("dataType", dataType)
                }
            )
        }.onFailure {
            logger.trace("TrackUploadManager", "appId=[$appId] dataType=[$dataType] flushCheckRemote: error=$it")
        }
    }

    /**
     * Each such helper builds a new TrackUploadTask per call, pairing one upload type with one
     * network type, and starts it with uploadTrack.
     */
    private fun flushHashNet(dataType: Int) {
        TrackUploadTask(
            appId, UploadType.HASH.getValue(), dataType,
            NetType.NET_TYPE_ALL_NET, trackEventDao,
            remoteConfigManager = remoteConfigManager
        ).uploadTrack()
    }

    private fun flushHashWifi(dataType: Int) {
        TrackUploadTask(
            appId, UploadType.HASH.getValue(), dataType,
            NetType.NET_TYPE_WIFI, trackEventDao,
            remoteConfigManager = remoteConfigManager
        ).uploadTrack()
    }

    private fun flushRealtime(dataType: Int) {
        TrackUploadTask(
            appId, UploadType.REALTIME.getValue(), dataType,
            NetType.NET_TYPE_ALL_NET, trackEventDao,
            remoteConfigManager = remoteConfigManager
        ).uploadTrack()
    }

    /**
     * Sends a bare flush request carrying only the appId.
     */
    private fun flushRemote(appId: Long) {
        logger.trace("TrackUploadManager", "appId=[$appId] flushRemote")
        runCatching {
            context.contentResolver.call(
                TrackEventProvider.uri, "flush", null,
                Bundle().apply {
                    putLong("appId", appId)
                }
            )
        }.onFailure {
            logger.trace("TrackUploadManager", "appId=[$appId] flushRemote: error=$it")
        }
    }

    private fun flushTimingNet(dataType: Int) {
        TrackUploadTask(
            appId, UploadType.TIMING.getValue(), dataType,
            NetType.NET_TYPE_ALL_NET, trackEventDao,
            remoteConfigManager = remoteConfigManager
        ).uploadTrack()
    }

    private fun flushTimingWifi(dataType: Int) {
        TrackUploadTask(
            appId, UploadType.TIMING.getValue(), dataType,
            NetType.NET_TYPE_WIFI, trackEventDao,
            remoteConfigManager = remoteConfigManager
        ).uploadTrack()
    }

    private fun flushWithTrackBeanRemote(appId: Long, trackBean: TrackBean) {
        logger.trace(
            "TrackUploadManager",
            "appId=[$appId] " +
                    "flushWithTrackBeanRemote trackBean=$trackBean " +
                    "enableUploadProcess=${AppContext.enableUploadProcess}"
        )
        // The trackBean is serialized with TrackBean.toJson before the call; failures here are
        // logged at error level, unlike the other remote calls.
        runCatching {
            context.contentResolver.call(
                TrackEventProvider.uri, "flushWithTrackBean", null,
                Bundle().apply {
                    putLong("appId", appId)
                    putString("trackBean", TrackBean.toJson(trackBean).toString())
                }
            )
        }.onFailure {
            logger.error("TrackUploadManager", "appId=[$appId] trackBean=[$trackBean] flushWithTrackBeanRemote: error=$it")
        }
    }

    private fun canUpload(): Boolean {

        // The && short-circuits, so the network check and getContext run only after
        // initialization.
        val isCanUpload = AppContext.isInitialized &&
                NetworkUtil.isNetworkConnected(AppContext.getContext())

        if (!isCanUpload) {
            // This log uses the tag UploadTaskStart instead of TrackUploadManager.
            logger.trace("UploadTaskStart", "appId=[$appId], flush isCanUpload:$isCanUpload")
        }
        return isCanUpload
    }
}
