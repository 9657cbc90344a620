/*
 * Keeps one VerifyInject per process, created by get(). Creating it builds the real-name Dagger
 * graph from an AppModule and a network module aimed at the configured base URL. Callers take the
 * component, or its VerifyBasicComponent factory, from that instance.
 */
package com.platform.usercenter.verify.di

import android.content.Context
import com.platform.usercenter.BaseApp
import com.platform.usercenter.network.NetworkModule
import com.platform.usercenter.verify.di.component.ApplicationComponent
import com.platform.usercenter.verify.di.component.DaggerApplicationComponent
import com.platform.usercenter.verify.di.component.VerifyBasicComponent
import com.platform.usercenter.verify.di.module.AppModule
import com.platform.usercenter.verify.di.module.VerifyNetworkModule
import com.telmemex.cpe.utils.MyConfiguration

/**
 * Holds the real-name module's graph, built on first use (a screen or VerifyProvider.init, whichever
 * comes first) on the account server (setting accountBaseUrl).
 */
class VerifyInject private constructor(context: Context) {
    private val mApplicationComponent: ApplicationComponent = DaggerApplicationComponent.factory().create(
        context, AppModule(context, false),
        VerifyNetworkModule(NetworkModule.Builder(MyConfiguration.get("accountBaseUrl")), false)
    )

    fun getApplicationComponent(): ApplicationComponent = mApplicationComponent

    fun provideVerifyBasicComponentFactory(): VerifyBasicComponent.Factory =
        mApplicationComponent.provideVerifyBasicComponentFactory()

    companion object {
        // Volatile, so a thread that skips the lock still sees a fully built instance. The second
        // null check inside synchronized stops two threads from each building one.
        @Volatile
        private var INSTANCE: VerifyInject? = null

        @JvmStatic
        fun get(): VerifyInject = INSTANCE ?: synchronized(VerifyInject::class.java) {
            INSTANCE ?: VerifyInject(BaseApp.mContext.applicationContext).also { INSTANCE = it }
        }
    }
}
