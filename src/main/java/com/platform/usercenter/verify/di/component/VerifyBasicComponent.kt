/*
 * Declares the subcomponent that fills in VerifyMainActivity and its three fragments, giving
 * VerifyFragment the screen size as well; each create() builds a fresh instance, so
 * activity-scoped bindings are shared only by screens injected through that same instance.
 */
package com.platform.usercenter.verify.di.component

import com.platform.usercenter.verify.di.module.HelperModule
import com.platform.usercenter.verify.di.module.VerifyRepositoryModule
import com.platform.usercenter.verify.di.scope.ActivityScope
import com.platform.usercenter.verify.ui.VerifyFragment
import com.platform.usercenter.verify.ui.VerifyMainActivity
import com.platform.usercenter.verify.ui.VerifyMainFragment
import com.platform.usercenter.verify.ui.VerifySuccessFragment
import dagger.Subcomponent

/** The real-name screens' graph: one per VerifyMainActivity, shared by its fragments. */
@ActivityScope
@Subcomponent(modules = [VerifyRepositoryModule::class, HelperModule::class])
interface VerifyBasicComponent {
    fun inject(activity: VerifyMainActivity)
    fun inject(fragment: VerifyMainFragment)
    fun inject(fragment: VerifyFragment)
    fun inject(fragment: VerifySuccessFragment)

    /**
     * Takes no arguments: its modules are created inside the root's factory, and Retrofit comes
     * from the parent graph.
     */
    @Subcomponent.Factory
    interface Factory {
        fun create(): VerifyBasicComponent
    }
}
