package com.platform.usercenter.ac.storage

import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.storage.di.CoreComponent
import com.platform.usercenter.ac.storage.di.DaggerCoreComponent
import com.platform.usercenter.ac.storage.di.DaggerStorageComponent
import com.platform.usercenter.ac.storage.di.StorageComponent

/** Holds the account storage's Dagger graphs, built on first use. */
class CoreInject private constructor() {
    val storageComponent: StorageComponent by lazy { DaggerStorageComponent.create() }

    /** The storage graph over HtClient's network graph: the Retrofit of the account server with it. */
    val coreComponent: CoreComponent by lazy {
        DaggerCoreComponent.builder().networkComponent(HtClient.get().coreComponent).build()
    }

    companion object {
        @Volatile
        private var INSTANCE: CoreInject? = null

        @JvmStatic
        fun get(): CoreInject = INSTANCE ?: synchronized(this) { INSTANCE ?: CoreInject().also { INSTANCE = it } }
    }
}
