package com.heytap.webview.extension.activity

import android.app.Activity
import kotlin.reflect.KClass

/**
 * Names a WebExt page style and the activity it is shown in (Activity itself: any WebExt host).
 */
@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Style(val name: String, val activity: KClass<out Activity> = Activity::class)
