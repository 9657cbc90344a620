/*
 * Keeps login records as one JSON list under a single config key, reading and rewriting it whole.
 * syncQuery parses the list, sorts it by loginTime descending and keeps one entry per account.
 * Writes other than deleteAllLoginRecord run on the disk IO executor. The two queries wrap
 * syncQuery in ComputableLiveData and filter its result further.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.platform.usercenter.ac.di.Local
import com.platform.usercenter.ac.storage.AccountStorage
import com.platform.usercenter.ac.storage.table.AccountConfig
import com.platform.usercenter.ac.utils.JsonUtils
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.basic.core.mvvm.ComputableLiveData
import com.platform.usercenter.data.SelectAcBean
import com.platform.usercenter.tools.datastructure.StringUtil
import java.util.Collections

class LocalLoginRecordDataSource(@Local private val configStorage: AccountStorage, private val executor: AppExecutors) {

    private val loginRecord = "login_record_full_half"

    /**
     * Newest login first, one entry per account.
     */
    private fun syncQuery(): List<SelectAcBean>? {
        val configValue = configStorage.syncQuery(loginRecord)
        return if (configValue != null && !StringUtil.isEmpty(configValue.configValue)) {
            // For example, records x@3, y@8, x@6 become y@8, x@6, since distinctBy keeps the
            // first, newest, match.
            Gson().fromJson<List<SelectAcBean>>(configValue.configValue, object : TypeToken<List<SelectAcBean>>() {}.type)
                    .sortedByDescending { it.loginTime }.distinctBy { it.account }
        } else null
    }

    fun deleteAllLoginRecord() {
        configStorage.deleteConfigByKey(loginRecord)
    }

    fun deleteLoginRecordById(account: String) {
        executor.diskIO().execute {
            (syncQuery()?.filterNot { it.account.equals(account) } ?: Collections.emptyList()).run {
                // A null read is treated as empty, so the key is deleted either when no record was
                // stored or when the last one is removed.
                if (this.isEmpty())
                    deleteAllLoginRecord()
                else
                    configStorage.insertOrUpdate(loginRecord, AccountConfig(loginRecord, JsonUtils.toJson(this)))
            }
        }
    }

    fun insertOrUpdateLoginRecord(bean: SelectAcBean) {
        executor.diskIO().execute {
            val list = syncQuery()
            val loginList = arrayListOf<SelectAcBean>()
            if (list != null) loginList.addAll(list)
            // Appended without replacing an older record for the same account. The next read keeps
            // the one with the larger loginTime.
            loginList.add(bean)
            configStorage.insertOrUpdate(loginRecord, AccountConfig(loginRecord, JsonUtils.toJson(loginList)))
        }
    }

    fun queryBiometricLoginRecord(): LiveData<List<SelectAcBean>> {
        return object : ComputableLiveData<List<SelectAcBean>>() {
            override fun compute(): List<SelectAcBean> {
                // Also collapses records sharing an ssoid across different accounts; because the
                // list is newest first, each ssoid's most recent login remains.
                return syncQuery()?.distinctBy { it.ssoid } ?: Collections.emptyList()
            }
        }.liveData
    }

    fun queryLoginRecord(): LiveData<List<SelectAcBean>> {
        return object : ComputableLiveData<List<SelectAcBean>>() {
            override fun compute(): List<SelectAcBean> {
                // Drops records whose account is the empty string; all other records keep their
                // newest-first order.
                return syncQuery()?.filter { !it.account.equals("") } ?: Collections.emptyList()
            }
        }.liveData
    }

}
