/*
 * Implements `PreferenceStore` over a private SharedPreferences file, falling back to
 * `EmptyPreferences` if opening the file throws. One editor is created up front and reused by
 * every put. Reads go straight to the preferences object.
 */
package app.storage

import android.content.Context
import app.net.Logger2
import app.net.TrackUtils

class PreferenceStoreImpl(
    context: Context, fileName: String
) :
    PreferenceStore {

    companion object {
        private const val TAG = "SharePreferenceImpl"
    }

    /**
     * On failure the error is logged and an empty store is used instead, so callers never see the
     * exception.
     */
    private val preferences = try {
        context.getSharedPreferences(
            fileName,
            Context.MODE_PRIVATE
        )
    } catch (e: Exception) {
        Logger2.d(TrackUtils.logger, TAG, e.toString())
        EmptyPreferences()
    }
    /**
     * This single editor is shared by all puts. Each `apply` updates memory at once and writes to
     * disk asynchronously.
     */
    private val editor = preferences.edit()

    override fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    override fun putString(key: String, value: String?) {
        // With SharedPreferences, a null value removes the key rather than storing null.
        editor.putString(key, value).apply()
    }

    override fun putLong(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    override fun getBoolean(key: String, defaultValue: Boolean) =
        preferences.getBoolean(key, defaultValue)

    override fun getInt(key: String, i: Int): Int {
        return preferences.getInt(key, i)
    }

    override fun getLong(key: String, defaultValue: Long) = preferences.getLong(key, defaultValue)

    override fun getString(key: String, defaultValue: String?) =
        preferences.getString(key, defaultValue)
}
