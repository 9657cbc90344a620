/*
 * Factory methods that build the storage layer: the open-SDK flag, the executors, the two DAOs
 * from the shared database, the local data sources on top of them, and the repository that
 * combines both sources. Each data source takes its DAO and the repository takes both data
 * sources, so objects are built in the order DAO, then data source, then repository.
 */
package com.platform.usercenter.ac.storage.di

import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.di.Local
import com.platform.usercenter.ac.diff.api.IDiffProvider
import com.platform.usercenter.ac.storage.dao.AccountDao
import com.platform.usercenter.ac.storage.dao.SecondaryTokenDao
import com.platform.usercenter.ac.storage.datasource.LocalAccountDataSource
import com.platform.usercenter.ac.storage.datasource.LocalSecondaryTokenDataSource
import com.platform.usercenter.ac.storage.db.UserCenterDataBase
import com.platform.usercenter.ac.storage.repository.IStorageRepository
import com.platform.usercenter.ac.storage.repository.StorageRepository
import com.platform.usercenter.basic.core.mvvm.AppExecutors

/**
 * 部分组件 的 Module
 */
class StorageModule {

    @StorageScope
    fun provideIsOpen(): Boolean {
        // Defaults to false, and any exception while looking up the diff provider or asking it is
        // swallowed, so a missing provider reads as not open.
        var isOpen = false
        try {
            isOpen = HtClient.get().componentService.getProvider(IDiffProvider::class.java).isOpenSdk()
        } catch (ignore: Exception) {
        }
        return isOpen
    }

    @StorageScope
    fun provideAppExecutors(): AppExecutors {
        return AppExecutors.getInstance()
    }

    /**
     * 提供AccountDao
     */
    @StorageScope
    fun provideAccountDao(): AccountDao {
        // Both DAOs come from the database obtained with the application context held by BaseApp.
        return UserCenterDataBase.getDataBase(BaseApp.mContext).accountDao()
    }

    /**
     * 提供SecondaryTokenDao
     */
    @StorageScope
    fun provideSecondaryDao(): SecondaryTokenDao {
        return UserCenterDataBase.getDataBase(BaseApp.mContext).secondaryTokenDao()
    }

    /**
     * 提供StorageRepository
     */
    @Local
    @StorageScope
    fun provideStorage(
            account: LocalAccountDataSource,
            secondary: LocalSecondaryTokenDataSource
    ): IStorageRepository {
        // Carries the Local qualifier, which matches the Local-qualified repository accessors on
        // the components.
        return StorageRepository(account, secondary)
    }


    /**
     * 提供AccountDataSource
     */
    @StorageScope
    fun provideLocalAccountDataSource(
            dao: AccountDao
    ): LocalAccountDataSource {
        // The executors are fetched from AppExecutors.getInstance directly, not through
        // provideAppExecutors.
        return LocalAccountDataSource(
                BaseApp.mContext,
                AppExecutors.getInstance(), dao)
    }


    /**
     * 提供SecondaryTokenDataSource
     */
    @StorageScope
    fun provideLocalSecondaryDataSource(
            dao: SecondaryTokenDao
    ): LocalSecondaryTokenDataSource {
        return LocalSecondaryTokenDataSource(AppExecutors.getInstance(), dao)
    }
}
