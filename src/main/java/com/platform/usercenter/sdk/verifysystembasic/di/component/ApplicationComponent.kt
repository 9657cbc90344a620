/*
 * Root Dagger graph built from VerifySysNetworkModule with the context bound as an instance. It
 * exposes the Retrofit client and the factory for the ActivityScope page subcomponent.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.component

import android.content.Context

import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysNetworkModule

import dagger.BindsInstance
import dagger.Component

import retrofit2.Retrofit

@Component(modules = [VerifySysNetworkModule::class])
interface ApplicationComponent {
    fun provideVerifySystemBasicComponentFactory(): VerifySystemBasicComponent.Factory

    val retrofit: Retrofit?

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance context: Context?,
            module: VerifySysNetworkModule?
        ): ApplicationComponent
    }
}
