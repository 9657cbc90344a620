package app.jsapi

import android.app.Activity
import kotlin.reflect.KClass

/**
 * Names the activity a web page fragment is shown in.
 */
@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindActivity(val activity: KClass<out Activity>)
