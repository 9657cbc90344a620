/*
 * Forwards component config lookups by biz and upserts straight to the locally injected
 * AccountStorage, adding no threading or transformation of its own.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.ac.di.Local
import com.platform.usercenter.ac.storage.AccountStorage
import com.platform.usercenter.ac.storage.table.ComponentConfig
import com.platform.usercenter.basic.core.mvvm.AppExecutors

class LocalComponentConfigDataSource(@Local private val storage: AccountStorage, private val executor: AppExecutors) {

    /**
     * Returns the storage's LiveData as is.
     */
    fun getComponentConfigByBiz(biz: String): LiveData<ComponentConfig> {
        return storage.getComponentConfigByBiz(biz)
    }

    fun insertOrUpdateComponentConfig(config: ComponentConfig) {
        storage.insertOrUpdateComponentConfig(config)
    }

}
