package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.data.BindBiometric
import com.platform.usercenter.data.UserInfo
import com.platform.usercenter.data.request.BiometricBatchQueryBind
import com.platform.usercenter.data.request.BiometricBind
import com.platform.usercenter.data.request.BiometricCheckBind
import com.platform.usercenter.data.request.BiometricUnBind

/**
 * describe：指纹服务
 *
 */
interface IBiometricBindRepository {
    /**
     * Network calls here return LiveData wrapped in Resource; the local table methods below return
     * plain values or unwrapped LiveData.
     */
    fun biometricBind(
        baseSign: String,
        ciphertext: String,
        method: String
    ): LiveData<Resource<BiometricBind.Response>>

    fun batchQueryBindStatus(
        baseSign: Array<String>,
        list: List<BindBiometric>
    ): LiveData<Resource<BiometricBatchQueryBind.ResponseList>>

    fun biometricUnBind(): LiveData<Resource<BiometricUnBind.Response>>

    fun checkBindStatus(): LiveData<Resource<BiometricCheckBind.Response>>

    fun insertOrUpdateBiometricBind(data: BindBiometric)

    /**
     * Both account and id are needed to pick one binding, as in queryBiometricBind.
     */
    fun deleteBiometricById(account: String, id: String)

    fun deleteAllBiometric()

    fun queryAllBiometricBind(): LiveData<List<BindBiometric>>

    fun queryBiometricBindByType(type: String): LiveData<List<BindBiometric>>

    fun queryBiometricBind(account: String, id: String): LiveData<BindBiometric?>

    /**
     * Keyed by account alone, not by account and id.
     */
    fun updateBindTime(account: String)

    fun biometricLogin(
        account: String,
        type: String,
        token: String,
        tokenType: String,
        loginTicket: String,
        time: String,
        ciphertext: String,
        baseSign: String,
        clientId: String
    ): LiveData<Resource<UserInfo>>
}
