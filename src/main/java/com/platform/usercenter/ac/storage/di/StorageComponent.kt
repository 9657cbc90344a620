/*
 * Same contract as the core component without Retrofit: it exposes the open-SDK flag and the Local
 * repository and injects StorageProvider.
 */
package com.platform.usercenter.ac.storage.di

import com.platform.usercenter.ac.di.Local
import com.platform.usercenter.ac.storage.provider.StorageProvider
import com.platform.usercenter.ac.storage.repository.IStorageRepository

@StorageScope
interface StorageComponent {

    fun isOpen(): Boolean

    /**
     * 提供StorageRepository
     */
    @Local
    fun storageRepository(): IStorageRepository

    fun inject(core: StorageProvider)

}
