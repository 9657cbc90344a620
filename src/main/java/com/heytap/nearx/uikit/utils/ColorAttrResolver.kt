package com.heytap.nearx.uikit.utils

import android.content.Context
import android.util.TypedValue

/** Reads a colour from a theme attribute. */
object ColorAttrResolver {
    /** The colour the context's theme gives attr, or defaultColor where the theme has none. */
    @JvmStatic
    fun resolveColor(context: Context, attr: Int, defaultColor: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return defaultColor
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}
