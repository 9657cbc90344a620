/*
 * Serves biometric binding data to callers. Local reads and writes go straight to
 * LocalBiometricBindDataSource, while each server operation is wrapped in a BaseNetworkBound and
 * returned as LiveData of Resource. Calls that need authorization take a secondary token from the
 * IAccountProvider through BaseProtocolTokenHandle and pass it to the remote call, and the others
 * use BaseProtocolNoTokenHandle. The batch status query rewrites the server result against the
 * caller's local bind list. The biometric login stores the returned user in the local user data
 * source.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.ac.di.Local
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandle
import com.platform.usercenter.components.provider.IAccountProvider
import com.platform.usercenter.data.BindBiometric
import com.platform.usercenter.data.UserInfo
import com.platform.usercenter.data.request.BiometricBatchQueryBind
import com.platform.usercenter.data.request.BiometricBind
import com.platform.usercenter.data.request.BiometricCheckBind
import com.platform.usercenter.data.request.BiometricUnBind

class BiometricBindRepository(
    private val local: LocalBiometricBindDataSource,
    private val remote: RemoteBiometricBindDataSource,
    private val provider: IAccountProvider,
    @Local private val localUserDataSource: IUserDataSource
) : IBiometricBindRepository {

    /**
     * Every query and write from here down to batchQueryBindStatus only delegates to the local
     * source and makes no network call.
     */
    override fun queryBiometricBind(
        ssoid: String,
        bindType: String
    ): LiveData<BindBiometric?> {
        return local.queryBiometricBind(ssoid, bindType)
    }

    override fun queryBiometricBindByType(bindType: String): LiveData<List<BindBiometric>> {
        return local.queryBiometricBindByType(bindType)
    }

    override fun queryAllBiometricBind(): LiveData<List<BindBiometric>> {
        return local.queryAllBiometricBind()
    }

    override fun insertOrUpdateBiometricBind(bean: BindBiometric) {
        local.insertOrUpdateBiometricBind(bean)
    }

    override fun updateBindTime(userId: String) {
        local.updateBindTime(userId)
    }

    override fun deleteAllBiometric() {
        local.deleteAllBiometric()
    }

    override fun deleteBiometricById(ssoid: String, bindType: String) {
        local.deleteBiometricById(ssoid, bindType)
    }

    /**
     * content is passed unchanged to the remote query, and bindBiometricList is read only inside
     * parseResponse, to reconcile each returned status with local records.
     */
    override fun batchQueryBindStatus(
        content: Array<String>,
        bindBiometricList: List<BindBiometric>
    ): LiveData<Resource<BiometricBatchQueryBind.ResponseList>> {
        return BaseNetworkBound(
            object : BaseProtocolNoTokenHandle<BiometricBatchQueryBind.ResponseList>() {
            override fun parseResponse(response: CoreResponse<BiometricBatchQueryBind.ResponseList>)
                    : CoreResponse<BiometricBatchQueryBind.ResponseList> {
                // A response without data is passed on as is, so no entry is rewritten.
                if (response.data == null) {
                    return response
                }
                val bindInfo = response.data.bindInfo
                for (info in bindInfo) {
                    // The account and country code of every returned entry are blanked before the
                    // response reaches observers.
                    info.account = ""
                    info.countryCode = ""
                    // Only true statuses are rechecked. An entry bound for userId 42 stays true
                    // only if some local record has ssoid 42, and a false status is never turned
                    // true.
                    if (info.bindStatus) {
                        //保持和本地同步，本地没有绑定，提示未绑定
                        info.bindStatus =
                            bindBiometricList.any { it.ssoid == info.userId }
                    }
                }
                return response
            }

            override fun createCall(): LiveData<CoreResponse<BiometricBatchQueryBind.ResponseList>> {
                return remote.batchQueryBindStatus(content)
            }
        }).asLiveData()
    }

    /**
     * The three encrypted values are forwarded as given, and the secondary token is added as the
     * last argument of the remote bind call.
     */
    override fun biometricBind(
        encryptLicense: String,
        encryptKey: String,
        iv: String
    ): LiveData<Resource<BiometricBind.Response>> {
        return BaseNetworkBound(object : BaseProtocolTokenHandle<BiometricBind.Response>() {
            // Supplies the account provider's secondary token; createCall below takes a token
            // argument and hands it to the remote request.
            override fun getSecondaryToken(): LiveData<String> {
                return provider.secondaryToken
            }

            override fun createCall(token:String): LiveData<CoreResponse<BiometricBind.Response>> {
                return remote.biometricBind(encryptLicense, encryptKey, iv,token)
            }
        }).asLiveData()
    }

    /**
     * Follows the same token flow as biometricBind, with the token as the only argument of the
     * remote unbind.
     */
    override fun biometricUnBind(): LiveData<Resource<BiometricUnBind.Response>> {
        return BaseNetworkBound(object : BaseProtocolTokenHandle<BiometricUnBind.Response>() {
            override fun getSecondaryToken(): LiveData<String> {
                return provider.secondaryToken
            }

            override fun createCall(token:String): LiveData<CoreResponse<BiometricUnBind.Response>> {
                return remote.biometricUnBind(token)
            }
        }).asLiveData()
    }

    /**
     * Follows the same token flow, with the token as the only argument of the remote status check.
     */
    override fun checkBindStatus(): LiveData<Resource<BiometricCheckBind.Response>> {
        return BaseNetworkBound(object : BaseProtocolTokenHandle<BiometricCheckBind.Response>() {
            override fun getSecondaryToken(): LiveData<String> {
                return provider.secondaryToken
            }

            override fun createCall(token:String): LiveData<CoreResponse<BiometricCheckBind.Response>> {
                return remote.checkBindStatus(token)
            }
        }).asLiveData()
    }

    /**
     * userName and countryCode are not sent to the server; they are only written onto the returned
     * UserInfo before it is saved.
     */
    override fun biometricLogin(
        userName: String,
        countryCode: String,
        processToken: String,
        ticketNo: String,
        captchaCode: String,
        iv: String,
        encryptLicense: String,
        encryptKey: String,
        userId: String
    ): LiveData<Resource<UserInfo>> {
        return BaseNetworkBound(object : BaseProtocolNoTokenHandle<UserInfo>() {
            // Opts in to saving, which makes saveCallResult below the path that stores the
            // logged-in user.
            override fun shouldSaveResult(): Boolean {
                return true
            }

            // The login name and country code replace whatever the server returned before the
            // record is inserted or updated locally.
            override fun saveCallResult(item: UserInfo) {
                item.loginUsername = userName
                item.countryCode = countryCode
                localUserDataSource.insertOrUpdate(item)
            }

            override fun createCall(): LiveData<CoreResponse<UserInfo>> {
                return remote.biometricLogin(
                    processToken,
                    ticketNo,
                    captchaCode,
                    iv,
                    encryptLicense,
                    encryptKey,
                    userId
                )
            }

        }).asLiveData()
    }


}
