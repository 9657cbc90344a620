package delegates

import com.heytap.nearx.uikit.internal.widget.preference.SpannablePreferenceDelegate
import edittextstyle.EditTextStyleHelper

/** Makes the style delegates of the NearX edit text and spannable preference. */
object SpannableDelegates {
    /** The style delegate of a NearEditText. */
    @JvmStatic
    fun create(): Any = EditTextStyleHelper()

    @JvmStatic
    fun createNearSpannablePreferenceDelegate(): SpannablePreferenceDelegate = SpannablePreferenceDelegate()
}
