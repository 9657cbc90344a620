/*
 * Gathers trace chains while they are open, then queues the closed ones for batched upload.
 * createChain registers a chain in currentChainMap, and addChainNode adds nodes to it. closeChain
 * moves the chain into chainList inside an AcThreadPoolUtils.runOnIoThread task, where it is
 * trimmed, saved to the optional IAcTraceStorage and uploaded once checkCondition allows.
 * checkCondition and uploadChains share the last-upload time and the daily failure count and time,
 * caching them in fields and persisting them as storage config. Without setTraceStorage, nothing
 * is persisted or reloaded.
 */
package com.platform.usercenter.account.ams.trace

import android.content.Context
import com.platform.usercenter.account.ams.apis.LogUploadApi
import com.platform.usercenter.account.ams.interfaces.IAcTraceStorage
import com.platform.usercenter.common.net.AcNetworkBase
import com.platform.usercenter.common.util.AcLogUtil
import com.platform.usercenter.common.util.AcMD5Util
import com.platform.usercenter.common.util.AcThreadPoolUtils
import kotlin.random.Random

object AcChainManager {
    private const val TAG = "AcChainManager"

    /**
     * Cap on queued chains; trimSize drops the oldest ones beyond it.
     */
    private const val MAX_SIZE = 30
    /**
     * An upload is forced once more than this many chains are queued, so from 11 on.
     */
    private const val UPLOAD_SIZE = 10
    /**
     * Uploads stop once failures in a window exceed this, that is from the sixth failure.
     */
    private const val MAX_FAIL_COUNT_ONE_DAY = 5
    /**
     * Twelve hours in milliseconds, 43,200,000, between timed uploads.
     */
    private const val REQUEST_INTERVAL = 60 * 60 * 12 * 1000L

    private const val SP_KEY_UPLOAD_TIME = "SP_KEY_UPLOAD_TIME"
    private const val SP_KEY_UPLOAD_FAIL_TIME = "SP_KEY_UPLOAD_FAIL_TIME"
    private const val SP_KEY_UPLOAD_FAIL_COUNT = "SP_KEY_UPLOAD_FAIL_COUNT"

    /** trace ID - Chain, 未完成的链路 */
    private val currentChainMap : HashMap<String, Chain> by lazy {
        HashMap()
    }

    /** 自动上报时间，系统时间 */
    private var preUploadTime = -1L
    /** 上次上报失败时间 */
    private var preFailTime = -1L
    /** 一天内的上报失败次数 */
    private var curFailCount = 0L

    /** 外置存储 */
    private var mTraceStorage: IAcTraceStorage? = null

    fun setTraceStorage(traceStorage: IAcTraceStorage) {
        mTraceStorage = traceStorage
    }

    /**  待上报的链路数组 */
    private val chainList : ArrayList<Chain> by lazy {
        ArrayList()
    }

    /**
     * Removes from index 0, which holds the oldest chain after initChainStrList sorts. For
     * example, 33 queued chains give 3 removals, and each removed chain is also deleted from
     * storage so a reload cannot bring it back.
     */
    private fun trimSize() {
        if (chainList.size > MAX_SIZE) {
            AcLogUtil.i(TAG, "trimSize from ${chainList.size} to $MAX_SIZE")
            for (i in 1..(chainList.size - MAX_SIZE)) {
                val chain = chainList.removeAt(0)
                // 删除掉的数据也应该从持久化删除
                mTraceStorage?.removeTraceChain(chain.traceId)
            }
        }
    }

    /** 在链路数组中添加链路，并在条件满足时上报 */
    private fun addChainStr(context: Context, networkManager: AcNetworkBase, chain: Chain,
        uploadNow: Boolean) {
        // The cache has to be loaded before the add, because initChainStrList reads storage only
        // while chainList is empty.
        AcThreadPoolUtils.runOnIoThread {
            // 初始化缓存
            initChainStrList()

            AcLogUtil.s(TAG, "add chain $chain")
            chainList.add(chain)
            trimSize()

            AcLogUtil.i(TAG, "add chain, size: ${chainList.size}, forceUpload: $uploadNow")

            // A successful upload clears memory and storage, so the new chain is persisted only
            // when the upload fails or is skipped.
            if (checkCondition(context, uploadNow)) {
                uploadChains(
                    networkManager,
                    context,
                    onFailure = { mTraceStorage?.saveTraceChain(chain) }
                )
            } else {
                mTraceStorage?.saveTraceChain(chain)
            }
        }
    }

    /** 检查自动上报的条件是否满足 */
    private fun checkCondition(context: Context, uploadNow: Boolean): Boolean {
        val curTime = System.currentTimeMillis()

        // 检查当前失败次率是否超频
        if (preFailTime == -1L) {
            // A value of -1 means the failure state has not been read yet, so the first call loads
            // the stored first-failure time and count.
            preFailTime = mTraceStorage?.getTraceConfig(SP_KEY_UPLOAD_FAIL_TIME, -1L) ?: -1L
            curFailCount = mTraceStorage?.getTraceConfig(SP_KEY_UPLOAD_FAIL_COUNT, 0L) ?: curFailCount
        }

        // 如果已经超过一天，重置次数
        if (preFailTime > 0 && curTime - preFailTime >= 24 * 60 * 60 * 1000L) {
            // Once 24 hours have passed since the window's first failure, the fields and stored
            // values reset, and the next failure starts a new window.
            mTraceStorage?.removeTraceConfig(SP_KEY_UPLOAD_FAIL_TIME)
            mTraceStorage?.removeTraceConfig(SP_KEY_UPLOAD_FAIL_COUNT)
            preFailTime = -1L
            curFailCount = 0L
        }

        if (curFailCount > MAX_FAIL_COUNT_ONE_DAY) {
            // 超过最大失败次数，触发上报的条件都不满足
            AcLogUtil.e(TAG, "failed counts bigger than MAX_FAIL_COUNT_ONE_DAY")
            return false
        }

        // 触发上报的条件：
        // 1. 需要立即上报
        // 2. 缓存数量超过 UPLOAD_SIZE
        // 3. 距上次上报时间已经超过 REQUEST_INTERVAL
        var needUpload = false
        if (uploadNow || chainList.size > UPLOAD_SIZE) {
            needUpload = true
        } else {
            // If no upload time is stored, the clock starts now, so the first timed upload comes
            // 12 hours after the first check rather than at once.
            if (preUploadTime == -1L) {
                preUploadTime = mTraceStorage?.getTraceConfig(SP_KEY_UPLOAD_TIME, -1L)?: -1L
                if (preUploadTime == -1L) {
                    preUploadTime = System.currentTimeMillis()
                    mTraceStorage?.saveTraceConfig(SP_KEY_UPLOAD_TIME, preUploadTime)
                }
            }
            // Strictly greater: an upload exactly 12 hours ago does not trigger, while 43,200,001
            // ms does.
            if (curTime - preUploadTime > REQUEST_INTERVAL) {
                needUpload = true
            }
        }
        return needUpload
    }

    /** 检查是否需要上报 */
    @JvmStatic
    fun checkUpload(context: Context, networkManager: AcNetworkBase) {
        AcThreadPoolUtils.runOnIoThread {
            // 初始化缓存
            initChainStrList()

            // With uploadNow false, only the queue size or the interval can trigger an upload, and
            // the failure callback saves nothing.
            if (checkCondition(context, false)) {
                AcLogUtil.i(TAG, "checkUpload -> upload")
                uploadChains(networkManager, context) {

                }
            }
        }
    }

    /** 初始化链路缓存数组 */
    private fun initChainStrList() {
        // 如果缓存数组还是空的，从持久化读取
        if (chainList.isEmpty()) {
            // Returns without loading when no storage is set or it yields null.
            val cachedList = mTraceStorage?.getTraceChainAll() ?: return
            if (cachedList.size > 1) {
                // Oldest first, to match trimSize removing from the front.
                cachedList.sortBy { it.timestamp }
            }
            chainList.addAll(cachedList)
            AcLogUtil.i(TAG, "read all cache in sp, size ${chainList.size}")
        }
    }

    /** 上报缓存数组中的链路 */
    private fun uploadChains(
        networkManager: AcNetworkBase,
        context: Context,
        onFailure: () -> Unit) {
        if (chainList.isEmpty()) {
            AcLogUtil.e(TAG, "uploadChains failed, chainStrList is empty")
            return
        }

        val curTime = System.currentTimeMillis()
        val offset = Random(curTime).nextInt()
        val packageName = context.packageName
        // The sign hashes the same curTime that is sent in the request, so the two must stay in
        // step.
        val sign = AcMD5Util.md5Hex("v1.0,$packageName,$curTime")
        val uploadApi = networkManager.getRetrofitApi(null, LogUploadApi::class.java)
        val chainStrList = chainList.mapTo(arrayListOf(), {it.toString()})

        // Both endpoints get the same arguments, and isOpen decides which host is used.
        val call = if (networkManager.isOpen()) {
            // 动态域名
            uploadApi.uploadByDynamicHost(curTime, offset, packageName, sign, chainStrList)
        } else {
            // 非动态域名
            uploadApi.uploadByNoDynamicHost(curTime, offset, packageName, sign, chainStrList)
        }

        AcLogUtil.i(TAG, "uploadChains at $curTime")
        // A blocking call, which is why both callers run it inside runOnIoThread tasks.
        val response = networkManager.retrofitCallSync(call, null)
        if (response.isSuccess) {
            AcLogUtil.i(TAG, "uploadChains success")
            preUploadTime = System.currentTimeMillis()
            mTraceStorage?.saveTraceConfig(SP_KEY_UPLOAD_TIME, preUploadTime)
            chainList.clear()
            mTraceStorage?.clearTraceChain()
        } else {
            AcLogUtil.e(TAG, "uploadChains error: code ${response.code}, msg ${response.msg}")
            curFailCount += 1
            mTraceStorage?.saveTraceConfig(SP_KEY_UPLOAD_FAIL_COUNT, curFailCount)
            // Only the window's first failure sets the time, and the 24-hour reset counts from it.
            if (preFailTime == -1L) {
                preFailTime = System.currentTimeMillis()
                mTraceStorage?.saveTraceConfig(SP_KEY_UPLOAD_FAIL_TIME, preFailTime)
            }
            AcLogUtil.e(TAG, "uploadChains error, curFailCount $curFailCount, preFailTime $preFailTime")
            onFailure()
        }
    }

    /** 为trace id对应的链路，添加节点 */
    @JvmStatic
    fun addChainNode(traceId: String?, context: Context, map: Map<String, Any>, startTime: Long,
        endTime: Long, methodId: String, pageId: String?, descriptions: String?,
        messageId: String?, needForbidScreenshot: Boolean? = null) {
        // Null or unknown trace IDs are ignored.
        getChain(traceId)?.add(context, map, startTime, endTime, methodId, pageId, descriptions, messageId, needForbidScreenshot)
    }

    /** 关闭id对应的链路，在链路数组中添加，并在条件满足时上报 */
    @JvmStatic
    fun closeChain(context: Context, networkManager: AcNetworkBase, traceId: String,
        uploadNow: Boolean) {
        // Unknown IDs do nothing, and once a chain is closed, later addChainNode calls with its ID
        // are dropped.
        currentChainMap.remove(traceId)?.let {
            addChainStr(context, networkManager, it, uploadNow)
        }
    }

    /** 根据TraceID创建对应的链路 */
    @JvmStatic
    fun createChain(traceId: String, businessId: String, logParentId: String = "0") =
        currentChainMap[traceId]
            ?: Chain(traceId, businessId, logParentId).apply { currentChainMap[traceId] = this }

    /** 获取TraceID对应的链路 */
    @JvmStatic
    fun getChain(traceId: String?) = traceId?.let { currentChainMap[it] }

    /** 删除TraceID对应的链路 */
    @JvmStatic
    fun removeChain(traceId: String) {
        // Discards the open chain without queueing or uploading it.
        currentChainMap.remove(traceId)
    }
}
