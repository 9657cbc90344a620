/*
 * Gives each real-name screen component one ProtocolHelper, which the root graph passes to every
 * VerifyViewModel that component creates.
 */
package com.platform.usercenter.verify.di.module

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper
import com.platform.usercenter.verify.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class HelperModule {
    /** One ProtocolHelper per real-name component. */
    @ActivityScope
    @Provides
    fun provideProtocolHelper(): ProtocolHelper = ProtocolHelper()
}
