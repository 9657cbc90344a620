package com.platform.usercenter.verify.api

import android.content.Context
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.platform.usercenter.basic.core.mvvm.Resource

/**
 * The real-name module's service for other modules (ARouter /verify/verify_provider): it opens the
 * real-name screen and answers the account's real-name status, check and removal as JSON.
 */
interface IVerifyProvider : IProvider {
    fun reqAuth(
        context: Context, authToken: String?, authDesc: String?, authSubmit: String?,
        authExtra: String?, authStatus: String?, authName: String?, authIdCard: String?
    )

    fun queryVerifyStatus(userToken: String?): LiveData<Resource<*>>

    fun verifyWithNameCard(authKey: String?, validation: String?, certNo: String?, certName: String?): LiveData<Resource<*>>

    fun deleteRealNameInfo(authKey: String?, validation: String?, certNo: String?, certName: String?): LiveData<Resource<*>>
}
