/*
 * Lets an application supply the Factory that builds the verify screens'
 * VerifySystemBasicComponent.
 */
package com.platform.usercenter.sdk.verifysystembasic.di

import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent

/** Gives the verify screens their component. */
interface VerifySystemAppComponentFactory {
    fun provideVerifySystemBasicComponentFactory(): VerifySystemBasicComponent.Factory
}
