package com.platform.usercenter.sdk.verifysystembasic.di.scope

/**
 * description : Activity
 */
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class ActivityScope
