package com.heytap.nearx.uikit.utils

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Loads drawables from styled attributes and resource ids. */
object DrawableUtils {
    /** The drawable at index of the array, or null where it has none. */
    @JvmStatic
    fun fromTypedArray(context: Context, array: TypedArray, index: Int): Drawable? {
        val id = array.getResourceId(index, 0)
        return if (id != 0) AppCompatResources.getDrawable(context, id) else array.getDrawable(index)
    }

    @JvmStatic
    fun fromResource(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
