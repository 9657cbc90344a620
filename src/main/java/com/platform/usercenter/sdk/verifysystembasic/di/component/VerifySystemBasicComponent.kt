/*
 * Page-level Dagger subcomponent scoped to ActivityScope, created through the Factory that
 * ApplicationComponent exposes. Each inject method fills the injected members of one activity,
 * fragment or web executor type. Objects marked ActivityScope are shared within a single created
 * component.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.component

import com.platform.usercenter.sdk.verifysystembasic.di.scope.ActivityScope
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysMainFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetCaptchaExecutor
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.SelectCountryH5ContainerFragment

import dagger.Subcomponent

/**
 * 页面级注入组件，作用域为 ActivityScope
 */
@ActivityScope
@Subcomponent
interface VerifySystemBasicComponent {
    @Subcomponent.Factory
    interface Factory {
        /**
         * Takes no arguments and lists no modules, so every dependency must come from the parent
         * graph.
         */
        fun create(): VerifySystemBasicComponent?
    }

    fun inject(verifySysMainFragment: VerifySysMainFragment?)
    fun inject(activity: VerifySystemBasicMainActivity?)
    fun inject(teenageAuthActivity: TeenageAuthActivity?)
    fun inject(teenageFragment: TeenageFragment?)
    fun inject(executor: GetCaptchaExecutor?)
    fun inject(fragment: SelectCountryH5ContainerFragment?)
}
