package preferencestyle

import android.view.View
import androidx.preference.Preference
import com.heytap.nearx.uikit.R

/**
 * Card style of a preference row by its place in its group: alone, first, middle or last. Each
 * place has its own background, so the rows of a group read as one card.
 */
object PreferenceStyleHelper {
    const val TOP = 1
    const val MIDDLE = 2
    const val BOTTOM = 3
    const val SINGLE = 4

    @JvmStatic
    fun getStyle(preference: Preference): Int {
        val parent = preference.parent ?: return SINGLE
        val visible = (0 until parent.preferenceCount).map { parent.getPreference(it) }.filter { it.isVisible }
        return getItemStyle(visible.size, visible.indexOf(preference))
    }

    /** The style of the row at position in a list of count rows. */
    @JvmStatic
    fun getItemStyle(count: Int, position: Int): Int = when {
        count <= 1 || position < 0 -> SINGLE
        position == 0 -> TOP
        position == count - 1 -> BOTTOM
        else -> MIDDLE
    }

    @JvmStatic
    fun applyStyle(view: View, style: Int) {
        view.setBackgroundResource(
            when (style) {
                TOP -> R.drawable.nx_preference_bg_top
                MIDDLE -> R.drawable.nx_preference_bg_middle
                BOTTOM -> R.drawable.nx_preference_bg_bottom
                else -> R.drawable.nx_preference_bg_single
            }
        )
    }
}
