package edittextstyle

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import androidx.appcompat.R
import com.heytap.nearx.uikit.utils.ColorAttrResolver

/**
 * Style delegate of a NearEditText: the focus colour from the theme, and the platform hint,
 * which is hidden while the top hint draws it instead (the top hint is on and the field focused;
 * an empty field out of focus shows the platform hint). A disabled field is drawn faded.
 */
class EditTextStyleHelper {
    private var editText: EditText? = null
    private var hint: CharSequence? = null
    private var enabled = true
    private var hintEnabled = true

    /** The theme's accent colour, which the focused box stroke uses. */
    fun resolveStyle(context: Context): Int = ColorAttrResolver.resolveColor(context, R.attr.colorAccent, 0xFF2AD181.toInt())

    fun applyAttributes(editText: EditText, attrs: AttributeSet?, defStyle: Int) {
        this.editText = editText
        hint = editText.hint
        enabled = editText.isEnabled
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        refresh()
    }

    fun setHintEnabled(enabled: Boolean) {
        hintEnabled = enabled
        refresh()
    }

    fun refresh() {
        val view = editText ?: return
        view.alpha = if (enabled) 1f else 0.3f
        view.hint = if (hintEnabled && view.isFocused) null else hint
    }
}
