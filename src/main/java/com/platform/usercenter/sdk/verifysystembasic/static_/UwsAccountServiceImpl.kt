/*
 * Serves the UWS account-service interface. getUserEntity asks AccountAgent for the signed-in
 * account and turns the account's login state, tokens, user fields and device id into a JSON
 * object. The account arrives through a callback, so getUserEntity returns an empty
 * MutableLiveData at once. The callback later posts either a success response carrying the JSON or
 * a failure response into it.
 */
package com.platform.usercenter.sdk.verifysystembasic.static_

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.heytap.usercenter.accountsdk.AccountAgent
import com.heytap.usercenter.accountsdk.http.AccountNameTask
import com.heytap.usercenter.accountsdk.model.SignInAccount
import com.platform.usercenter.uws.core.UwsCommonResponse
import com.platform.usercenter.uws.service.interfaces.IUwsAccountService

import org.json.JSONException
import org.json.JSONObject

class UwsAccountServiceImpl :
    IUwsAccountService {

    override fun jump2ReSignPage(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun jump2LoginPage(context: Context?) {
        TODO("Not yet implemented")
    }

    /**
     * Callers must observe the returned LiveData, since it holds no value until onReqFinish runs.
     * onReqFinish posts one response each time it runs.
     */
    override fun getUserEntity(context: Context?): LiveData<UwsCommonResponse<JSONObject?>?>? {
        val data = MutableLiveData<UwsCommonResponse<JSONObject?>?>()
        AccountAgent.getSignInAccount(context, "", object : AccountNameTask.onReqAccountCallback<SignInAccount> {
            override fun onReqStart() {
            }

            override fun onReqFinish(signInAccount: SignInAccount?) {
                var response: UwsCommonResponse<JSONObject?>
                // A missing account and an account without userInfo both end as a failure with the
                // message "entity is null", so observers never get a JSON object that lacks the
                // user fields.
                if (signInAccount?.userInfo == null) {
                    response = UwsCommonResponse.fail<JSONObject?>("entity is null")
                } else {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("isLogin", signInAccount.isLogin)
                        jsonObject.put(
                            "ssoid",
                            signInAccount.userInfo?.ssoid
                        )
                        jsonObject.put("authToken", signInAccount.token)
                        // The secondaryToken key carries the same account token as authToken.
                        jsonObject.put(
                            "secondaryToken",
                            signInAccount.token
                        )
                        jsonObject.put(
                            "accountName",
                            signInAccount.userInfo.accountName
                        )
                        jsonObject.put("country", signInAccount.userInfo.country)
                        jsonObject.put(
                            "deviceId",
                            signInAccount.deviceId
                        )
                        response = UwsCommonResponse.successCreate(jsonObject)
                    } catch (e: JSONException) {
                        response = UwsCommonResponse.fail(e.message)
                    }
                }
                // postValue may be called from any thread and delivers the value to observers on
                // the main thread.
                data.postValue(response)
            }

            override fun onReqLoading() {
            }
        })
        return data
    }
}
