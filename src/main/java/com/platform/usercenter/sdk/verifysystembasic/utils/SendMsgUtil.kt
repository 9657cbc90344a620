/*
 * Turns an internal verification result into a public VerifyResultData and delivers it through a
 * Messenger. sendVerifyResultMessage picks a builder based on the result type. Each builder first
 * overwrites data.code on the passed object with a normalized status, then copies the fields it
 * needs. The built result is then serialized to JSON and placed in the message bundle.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.text.TextUtils
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.observer.WebViewObserver
import com.platform.usercenter.tools.log.UCLogUtil

/**
 * Description : 发送消息工具类
 */
object SendMsgUtil {

    /**
     * 生成完成结果数据
     */
    private fun createCompleteResultData(
        data: InnerVerifyResultData, verifyChannel: String?,
        personExistVerifyType: String?
    ): VerifyResultData {
        // Both the raw "200" and an already normalized success code map to success, so building
        // twice from the same object still gives success. For example, code "200" becomes
        // COMPLETE_RESULT_CODE_SUCCESS.
        if ("200" == data.code || "COMPLETE_RESULT_CODE_SUCCESS" == data.code) {
            data.code = "COMPLETE_RESULT_CODE_SUCCESS"
        } else if ("COMPLETE_RESULT_CODE_EXIST" == data.code) {
            data.code = "COMPLETE_RESULT_CODE_EXIST"
        } else {
            // Every other code, including null, becomes cancel only when the nested cancel flag is
            // true. A null nested data object falls through to failed.
            if (data.data?.cancel == true) {
                data.code = "COMPLETE_RESULT_CODE_CANCEL"
            } else {
                data.code = "COMPLETE_RESULT_CODE_FAILED"
            }
        }
        // Completion results never carry a ticket, so the third argument is always null here.
        return VerifyResultData(
            data.code,
            data.msg,
            null,
            verifyChannel,
            personExistVerifyType
        )
    }

    /**
     * 生成实名结果数据
     *
     * @param data               返回数据
     * @param verifyChannel      实名渠道
     * @param personExistVerifyType 本次实名方式
     * @return 添加返回的VerifyResultData
     */
    private fun createVerifyResultData(
        data: InnerVerifyResultData, verifyChannel: String?,
        personExistVerifyType: String?
    ): VerifyResultData {
        // Success depends on a non-empty ticket, not on the incoming code. For example, code "500"
        // with ticket "abc" still becomes VERIFY_RESULT_CODE_SUCCESS.
        if (!TextUtils.isEmpty(data.data?.ticket)) {
            data.code = "VERIFY_RESULT_CODE_SUCCESS"
        } else {
            if (data.data?.cancel == true) {
                data.code = "VERIFY_RESULT_CODE_CANCEL"
            } else {
                data.code = "VERIFY_RESULT_CODE_FAILED"
            }
        }
        // The ticket is passed through as is, and it is null when the nested data object is null.
        return VerifyResultData(
            data.code,
            data.msg,
            data.data?.ticket,
            verifyChannel,
            personExistVerifyType
        )
    }


    /**
     * 发送实名结果消息
     *
     * @param messenger 通信对象
     * @param data 结果数据
     * @param verifyChannel 实名渠道
     * @param personExistVerifyType 本次实名方式
     * @param type 返回类型
     */
    fun sendVerifyResultMessage(messenger: Messenger?, data: InnerVerifyResultData?,
                                verifyChannel: String? = null, personExistVerifyType: String? = null,
                                type: String? = null) {
        // 执行消息发送的操作,构建消息对象，再发送出去
        if (messenger != null) {
            // The message is obtained before the null check on data, so a null data still sends a
            // message with no bundle.
            val message = Message.obtain()
            if (data != null) {
                val resultData: VerifyResultData?
                if ("VERIFY_TYPE".equals(type, ignoreCase = true)) {
                    resultData = createVerifyResultData(data, verifyChannel, personExistVerifyType)
                } else if ("COMPLETE_TYPE".equals(type, ignoreCase = true)) {
                    resultData = createCompleteResultData(data, verifyChannel, personExistVerifyType)
                } else if ("TEENAGE_TYPE".equals(type, ignoreCase = true)) {
                    // The teenage type reuses the ticket-based verify mapping, so it yields
                    // VERIFY_RESULT_CODE_* values.
                    resultData = createVerifyResultData(data, verifyChannel, personExistVerifyType)
                }else {
                    resultData = null
                }
                val bundle = Bundle()
                bundle.putString("KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT", JsonUtils.toJson(resultData))
                message.data = bundle
            }
            // A RemoteException is only logged, so the caller gets no signal that delivery failed.
            try {
                UCLogUtil.i(WebViewObserver.TAG, "send verify result msg")
                messenger.send(message)
            } catch (e: RemoteException) {
                UCLogUtil.e(WebViewObserver.TAG, e)
            }
        }
    }

}
