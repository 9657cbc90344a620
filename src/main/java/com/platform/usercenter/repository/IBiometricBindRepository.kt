/*
 * Declares the biometric binding operations. Remote calls bind, unbind, check or batch-query
 * binding status, and log in with an encrypted license, key and iv; each returns a LiveData of
 * Resource. Local calls insert, delete and query BindBiometric records, and the queries are also
 * exposed as LiveData.
 */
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
    fun biometricBind(
        encryptLicense: String,
        encryptKey: String,
        iv: String
    ): LiveData<Resource<BiometricBind.Response>>

    fun batchQueryBindStatus(
        content: Array<String>,
        bindBiometricList: List<BindBiometric>
    ): LiveData<Resource<BiometricBatchQueryBind.ResponseList>>

    fun biometricUnBind(): LiveData<Resource<BiometricUnBind.Response>>

    fun checkBindStatus(): LiveData<Resource<BiometricCheckBind.Response>>

    fun insertOrUpdateBiometricBind(bean: BindBiometric)

    /**
     * Both ssoid and bindType are needed to pick one binding, as in queryBiometricBind.
     */
    fun deleteBiometricById(ssoid: String, bindType: String)

    fun deleteAllBiometric()

    fun queryAllBiometricBind(): LiveData<List<BindBiometric>>

    fun queryBiometricBindByType(bindType: String): LiveData<List<BindBiometric>>

    /**
     * The nullable result covers the case where no record matches both ssoid and bindType.
     */
    fun queryBiometricBind(ssoid: String, bindType: String): LiveData<BindBiometric?>

    /**
     * Keyed by userId alone, not by ssoid and bindType.
     */
    fun updateBindTime(userId: String)

    /**
     * Login combines account details with a process token, ticket and captcha, plus the same
     * encrypted license, key and iv used for binding.
     */
    fun biometricLogin(
        userName: String,
        countryCode: String,
        processToken: String,
        ticketNo: String,
        captchaCode: String,
        iv: String,
        encryptLicense: String,
        encryptKey: String,
        userId: String
    ): LiveData<Resource<UserInfo>>
}
