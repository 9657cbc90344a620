package preference

import android.content.Context
import common.AppContexts

/**
 * A store of the app's settings in its shared preferences; [DEFAULT] is the app's default file.
 */
class PreferenceStore(private val name: String) {

    private val prefs get() = AppContexts.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    companion object {
        @JvmField
        val DEFAULT = PreferenceStore("default_preference_store")
    }
}
