package com.platform.usercenter.sdk.verifysystembasic.di.scope

/**
 * message : Application
 */
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class ApplicationScope
