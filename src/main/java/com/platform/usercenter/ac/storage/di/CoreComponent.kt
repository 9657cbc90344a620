/*
 * Scoped component that hands out the Retrofit client, the open-SDK flag and the Local storage
 * repository, and injects them into StorageProvider.
 */
package com.platform.usercenter.ac.storage.di

import com.platform.usercenter.ac.di.Local
import com.platform.usercenter.ac.storage.provider.StorageProvider
import com.platform.usercenter.ac.storage.repository.IStorageRepository
import retrofit2.Retrofit

@StorageScope
interface CoreComponent {

    /**
     * 提供Retrofit
     */
    fun getRetrofit(): Retrofit


    fun isOpen(): Boolean

    /**
     * 提供StorageRepository
     */
    @Local
    fun storageRepository(): IStorageRepository

    fun inject(core: StorageProvider)

}
