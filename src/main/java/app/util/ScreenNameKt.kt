/*
 * Reads an Activity's screen name and properties from ScreenNameProvider when the activity
 * implements it.
 */
package app.util

import android.app.Activity
import app.screen.ScreenNameProvider
import app.screen.ScreenProperties

/**
 * Other activities fall back to their fully qualified class name.
 */
fun Activity.getScreenName(): String {
    return if (this is ScreenNameProvider) screenName else javaClass.name
}

fun Activity.getScreenProperties(): ScreenProperties? {
    return (this as? ScreenNameProvider)?.screenProperties
}
