/*
 * Fetches the signed-in account asynchronously and delivers it as a JSON result through LiveData.
 * getUserEntity creates the LiveData, starts AccountAgent.getSignInAccount and returns at once;
 * the callback's onReqFinish later builds either the JSON or an error and posts it. Callers must
 * observe the returned LiveData, because it holds no value at the moment it is returned.
 */
package com.platform.usercenter.sdk.verifysystembasic.static_

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.heytap.usercenter.accountsdk.AccountAgent
import com.heytap.usercenter.accountsdk.http.AccountNameTask
import com.heytap.usercenter.accountsdk.model.SignInAccount

import bridge.UserEntityInterceptor

import org.json.JSONException
import org.json.JSONObject

import result.ResultData

class UwsGetTokenInterceptorImpl : UserEntityInterceptor() {

    override fun getUserEntity(context: Context?): LiveData<ResultData<JSONObject>> {
        val liveData = MutableLiveData<ResultData<JSONObject>>()
        AccountAgent.getSignInAccount(context, "",
            object : AccountNameTask.onReqAccountCallback<SignInAccount> {
                override fun onReqStart() {
                }

                override fun onReqFinish(reqResult: SignInAccount?) {
                    // Success needs both an account and its userInfo; a null account or a null
                    // userInfo posts an error instead.
                    val result = if (reqResult?.userInfo != null) {
                        val jsonObject = JSONObject()
                        try {
                            jsonObject.put("isLogin", reqResult.isLogin)
                            jsonObject.put("ssoid", reqResult.userInfo?.ssoid)
                            jsonObject.put("authToken", reqResult.token)
                            jsonObject.put("secondaryToken", reqResult.token)
                            jsonObject.put("accountName", reqResult.userInfo.accountName)
                            jsonObject.put("country", reqResult.userInfo.country)
                            jsonObject.put("deviceId", reqResult.deviceId)
                            ResultData.success(jsonObject)
                        } catch (e: JSONException) {
                            // A JSONException from any put replaces the whole result with an error
                            // carrying its message, so no partly filled object is posted.
                            ResultData.error(e.message)
                        }

                    } else {
                        ResultData.error("entity is null")
                    }
                    // postValue hands the result to the main thread, so this works whichever
                    // thread runs the callback.
                    liveData.postValue(result)
                }

                override fun onReqLoading() {
                }
            })
        return liveData
    }

}
