package com.platform.usercenter.ac.storage

import com.platform.usercenter.ac.storage.di.DaggerStorageComponent
import com.platform.usercenter.ac.storage.di.StorageComponent

/** Holds the account storage's Dagger graph, built on first use. */
class CoreInject private constructor() {
    val storageComponent: StorageComponent by lazy { DaggerStorageComponent.create() }

    companion object {
        @Volatile
        private var INSTANCE: CoreInject? = null

        @JvmStatic
        fun get(): CoreInject = INSTANCE ?: synchronized(this) { INSTANCE ?: CoreInject().also { INSTANCE = it } }
    }
}
