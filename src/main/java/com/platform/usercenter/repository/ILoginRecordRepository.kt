/*
 * Declares local storage for account login records: insert or update, delete one by account or
 * delete all, and query all records or only biometric ones.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.data.SelectAcBean

/**
 * describe：本地账号记录表
 *
 */
interface ILoginRecordRepository {

    fun insertOrUpdateLoginRecord(data:  SelectAcBean)

    fun deleteLoginRecordByAc(account: String)

    fun deleteAllLoginRecord()

    fun queryBiometricLoginRecord(): LiveData<List<SelectAcBean>>

    fun queryLoginRecord(): LiveData<List<SelectAcBean>>
}
