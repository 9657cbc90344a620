package com.platform.usercenter.verify.di.component

import com.platform.usercenter.verify.di.module.VerifyRepositoryModule
import com.platform.usercenter.verify.di.scope.ActivityScope
import com.platform.usercenter.verify.di.scope.ProviderScope
import com.platform.usercenter.verify.provider.VerifyProvider
import dagger.Subcomponent

/**
 * The graph of the real-name service that other modules call (VerifyProvider). It also holds the
 * repository module's activity-scoped bindings, one of each per component.
 */
@ProviderScope
@ActivityScope
@Subcomponent(modules = [VerifyRepositoryModule::class])
interface VerifyBasicOpenComponent {
    fun inject(provider: VerifyProvider)

    @Subcomponent.Factory
    interface Factory {
        fun create(): VerifyBasicOpenComponent
    }
}
