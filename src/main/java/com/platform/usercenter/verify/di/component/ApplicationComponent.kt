/*
 * Declares the root graph's contract: callers build it once through Factory.create with a context,
 * an AppModule and a VerifyNetworkModule, then ask it for the factory that makes each screen or
 * provider subcomponent.
 */
package com.platform.usercenter.verify.di.component

import android.content.Context
import com.platform.usercenter.verify.di.module.AppModule
import com.platform.usercenter.verify.di.module.VerifyNetworkModule
import dagger.BindsInstance
import dagger.Component

/** The real-name module's root graph: its Retrofit, the screens' component and the provider's. */
interface ApplicationComponent {
    fun provideVerifyBasicComponentFactory(): VerifyBasicComponent.Factory

    fun provideVerifyBasicOpenComponentFactory(): VerifyBasicOpenComponent.Factory

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context, appModule: AppModule, networkModule: VerifyNetworkModule): ApplicationComponent
    }
}
