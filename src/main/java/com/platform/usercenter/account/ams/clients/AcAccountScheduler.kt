/*
 * Merges concurrent asynchronous calls that share a methodId into one run, then hands its single
 * response to every waiting caller. executeAsync moves work onto the scheduler thread; the first
 * caller for a methodId stamps a start time, registers an inner callback and starts its run lambda
 * on a worker thread. Later callers within the timeout only queue their callbacks. When the inner
 * callback fires, the per-method maps are cleared and each queued callback gets the response on
 * the callback thread.
 */
package com.platform.usercenter.account.ams.clients

import com.platform.usercenter.account.ams.AcAccountConfig
import com.platform.usercenter.account.ams.apis.AcCallback
import com.platform.usercenter.account.ams.apis.AcInnerCallbackWrapper
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
import com.platform.usercenter.account.ams.ipc.ResponseEnum
import com.platform.usercenter.common.util.AcLogUtil
import com.platform.usercenter.common.util.AcThreadPoolUtils

class AcAccountScheduler(
    val tag: String,
    private val baseAppId: String
) {
    /**
     * Milliseconds allowed for one run. It is checked only when a new call for the same methodId
     * arrives, not by a timer.
     */
    var timeout: Long = AcAccountConfig.DEFAULT_REQ_TIMEOUT

    /**
     * Start time of the in-flight run for each methodId. A missing key means the method is idle.
     */
    private val executeTime = HashMap<String, Long>()
    private val callbackMap = HashMap<String, ArrayList<AcInnerCallbackWrapper>>()
    /**
     * The live inner callback for each methodId, used to recognise responses from runs that were
     * superseded.
     */
    private val innerCallbackMap = HashMap<String, AcCallback<Any>>()

    private fun addCallback(methodId: String, traceId: String, callback: AcCallback<Any>) {
        val wrapper = AcInnerCallbackWrapper(traceId, callback)
        var list = callbackMap[methodId]
        if (list == null) {
            list = arrayListOf(wrapper)
            callbackMap[methodId] = list
        } else {
            list.add(wrapper)
        }
    }

    /**
     * For example, with timeout 30000 and a start at 1000, a call at 20000 joins the run (true). A
     * call at 40000 first fails the waiting callers with a timeout, then restamps and returns
     * false.
     */
    private fun isExecuting(methodId: String): Boolean {
        val now = System.currentTimeMillis()
        var lastExecuteTime = executeTime[methodId]
        if (lastExecuteTime == null) {
            lastExecuteTime = 0L
            executeTime[methodId] = now
        }
        // A recorded time later than now, as after a clock change, is also treated as a timeout.
        if (lastExecuteTime > 0
            && (now - lastExecuteTime > timeout
                    || lastExecuteTime > now) /*时间回调*/
        ) {
            onAsyncTimeout(methodId)
            // This must come after onAsyncTimeout, because requestFinishImpl removes the entry.
            executeTime[methodId] = now
            return false
        }
        return lastExecuteTime > 0
    }

    private fun onAsyncTimeout(methodId: String) {
        AcLogUtil.e(tag, "onAsyncTimeout, methodId: $methodId, appId: $baseAppId")
        innerCallbackMap.remove(methodId)
        val timeout = ResponseEnum.ERROR_REQUEST_TIMEOUT
        requestFinishImpl(methodId, AcApiResponse<Any>(timeout.code, timeout.remark))
    }

    private fun requestFinish(traceId: String, methodId: String, response: Any) {
        AcLogUtil.i(
            tag,
            "requestFinish response traceId:$traceId $methodId on ${Thread.currentThread().id},appId: $baseAppId}"
        )
        AcThreadPoolUtils.runOnSchedulerThread {
            requestFinishImpl(methodId, response)
        }
    }

    private fun requestFinishImpl(methodId: String, response: Any) {
        AcLogUtil.i(
            tag,
            "requestFinishImpl response $methodId on ${Thread.currentThread().id}" +
                    ", code: ${(response as AcApiResponse<*>).code}, appId: $baseAppId" +
                    ", size: ${callbackMap[methodId]?.size}"
        )

        // remove hands back the list and clears it in one step, so each callback fires once.
        callbackMap.remove(methodId)?.forEach { wrap: AcInnerCallbackWrapper ->
            AcLogUtil.i(tag, "requestFinishImpl callback traceId: ${wrap.traceId}")
            AcThreadPoolUtils.runOnSchedulerCallBackThread {
                AcLogUtil.i(tag, "runOnSchedulerCallBackThread callback call traceId: ${wrap.traceId}")
                wrap.callback.call(response)
            }
        }

        // Clearing these entries makes the methodId idle, so the next call starts a fresh run.
        innerCallbackMap.remove(methodId)
        executeTime.remove(methodId)
    }

    fun <T> executeAsync(
        methodId: String,
        traceId: String,
        callback: AcCallback<AcApiResponse<T>>,
        run: (callback: AcCallback<Any>) -> Unit
    ) {
        AcLogUtil.i(tag, "executeAsync $methodId , appId: $baseAppId, traceId: $traceId")
        AcThreadPoolUtils.runOnSchedulerThread {
            executeAsyncImpl(methodId, traceId, callback, run)
        }
    }

    fun <T> executeAsyncImpl(
        methodId: String,
        traceId: String,
        callback: AcCallback<AcApiResponse<T>>,
        run: (callback: AcCallback<Any>) -> Unit
    ) {
        val isExecuting = isExecuting(methodId)
        AcLogUtil.i(
            tag,
            "executeAsyncImpl $methodId , isExecuting: $isExecuting, appId: $baseAppId" +
                    ", traceId: $traceId"
        )
        // The caller is queued after isExecuting, so a timeout sweep there never fails this same
        // caller.
        addCallback(methodId, traceId, callback as AcCallback<Any>)
        if (!isExecuting) {
            // Only the first caller's run lambda is used. Later callers' lambdas are ignored.
            val innerCallback = object : AcCallback<Any> {
                override fun call(response: Any) {
                    val self = this
                    AcThreadPoolUtils.runOnSchedulerThread {
                        // A run that timed out and was replaced no longer matches, so its late
                        // response is dropped.
                        if (innerCallbackMap[methodId] === self) {
                            requestFinishImpl(methodId, response)
                        } else {
                            AcLogUtil.i(tag, "drop stale response traceId:$traceId $methodId, appId: $baseAppId")
                        }
                    }
                }
            }
            // The callback is stored before run starts, so the identity check can match it.
            innerCallbackMap[methodId] = innerCallback

            AcThreadPoolUtils.runOnWorkerThread {
                AcLogUtil.i(
                    tag,
                    "executeAsyncImpl $methodId on ${Thread.currentThread().id}, appId: $baseAppId"
                )
                run(innerCallback)
            }
        }
    }
}
