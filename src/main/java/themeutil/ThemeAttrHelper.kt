package themeutil

import android.content.Context
import android.util.TypedValue

object ThemeAttrHelper {

    /** The colour a theme attribute resolves to in the context's theme; 0 when it has none. */
    @JvmStatic
    fun getAttrColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
    }
}
