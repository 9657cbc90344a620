/*
 * Drives sign-in and device binding. checkLogin asks the account SDK whether a user is signed in,
 * then requests either a re-sign-in or a token. Both paths publish a LoginModel to loginData on
 * success, and cpeBind posts the bind response to bindData.
 */
package com.telmemex.cpe.ui.other.control

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.heytap.msp.bean.BizResponse
import com.heytap.msp.sdk.AccountSdk
import com.nearme.aidl.UserEntity
import com.telmemex.cpe.mvvm.model.BaseResponse
import com.telmemex.cpe.mvvm.model.LoginModel
import com.telmemex.cpe.mvvm.repository.ConnectRepository
import com.telmemex.cpe.mvvm.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import app.common.Logger

class ConnectViewModel : BaseViewModel<ConnectRepository>() {
    val loginData = MutableLiveData<LoginModel>()
    val bindData = MutableLiveData<BaseResponse<Boolean>>()

    fun cpeBind(deviceId: String) {
        viewModelScope.launch {
            runCatching {
                bindData.value = mRepository.cpeBind(deviceId)
            }.onFailure {
                // Any thrown error becomes a false response with code -1, so bindData observers
                // always get a result.
                bindData.value = BaseResponse<Boolean>(false, -1, "")
            }
        }
    }


    val tokenData = MutableLiveData<BizResponse<UserEntity>>()

    /**
     * 获取 token
     */
    fun requestToken() {
        AccountSdk.reqToken(null) { response ->
            Logger.log("reqToken() data:${JSON.toJSONString(response)}")
            // tokenData gets every response, including failures, but loginData is set only on code
            // 0.
            tokenData.value = response
            if (response.code == 0) {
                val userEntity = response.response
                loginData.value =
                    LoginModel(userEntity.authToken, "", "", "", userEntity.authToken)
            }
        }
    }

    /**
     * 重新登录并获取 token
     */
    fun requestReSignIn() {
        AccountSdk.reqReSignIn { response ->
            Logger.log("reqReSignIn() data:${JSON.toJSONString(response)}")
            // Unlike requestToken, this path does not post the response to tokenData.
            if (response.code == 0) {
                val userEntity = response.response
                loginData.value =
                    LoginModel(userEntity.authToken, "", "", "", userEntity.authToken)
            }
        }
    }


    /**
     * 检查是否登录
     */
    fun checkLogin() {
        AccountSdk.isLogin {
            Logger.log("isLogin() ${JSON.toJSONString(it)}")
            // A nonzero code ends the flow here: no follow-up request is made and loginData stays
            // unchanged.
            if (it.code == 0) {
                if (it.response as Boolean) {
                    requestReSignIn()
                } else {
                    requestToken()
                }
            }
        }
    }
}
