/*
 * Registers VerifySystemBasicComponent as a child of any graph that includes this module.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.component

import dagger.Module

/**
 * 辅助子组件构造
 */
@Module(
    subcomponents = [VerifySystemBasicComponent::class]
)
object SubComponentModule
