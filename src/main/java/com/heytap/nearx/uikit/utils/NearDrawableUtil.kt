package com.heytap.nearx.uikit.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Loads and tints drawables. */
object NearDrawableUtil {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    /** Tints the drawable in place with the colour, and returns it. */
    @JvmStatic
    fun tintDrawable(drawable: Drawable, color: Int): Drawable = drawable.apply { setTint(color) }
}
