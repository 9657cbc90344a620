/*
 * Reads and writes single values in one private SharedPreferences file through
 * BaseApplication.mContext, choosing the typed getter or putter from the runtime type of the value
 * passed.
 */
package app.common

import android.content.Context
import app.base.BaseApplication

/**
 * sp 工具
 */
object SpUtil {
    private const val SHARED_NAME = "share_data"

    /**
     * 根据 key 获取值
     *
     * @param key      键值
     * @param defValue 默认值
     * @return 获得的值
     */
    fun getValue(key: String?, defValue: Any?): Any? {
        val sp =
            BaseApplication.mContext.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
        // The default's type picks the getter, so getValue(key, 0) reads an Int; a null or
        // unsupported default throws RuntimeException.
        return when (defValue) {
            is String -> sp.getString(key, defValue)
            is Int -> sp.getInt(key, defValue)
            is Float -> sp.getFloat(key, defValue)
            is Boolean -> sp.getBoolean(key, defValue)
            is Long -> sp.getLong(key, defValue)
            else -> throw RuntimeException("错误类型")
        }
    }

    /**
     * 放入值
     *
     * @param key   键值
     * @param value 需要放入的值
     */
    fun putValue(key: String?, value: Any?) {
        val sp =
            BaseApplication.mContext.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
        val editor = sp.edit()
        // Values of any other type, including null, add nothing to the editor.
        if (value is String) editor.putString(key, value) else if (value is Int) editor.putInt(
            key,
            value
        ) else if (value is Float) editor.putFloat(key, value) else if (value is Boolean) editor.putBoolean(
            key,
            value
        ) else if (value is Long) editor.putLong(key, value)
        // apply updates memory at once and writes to disk asynchronously.
        editor.apply()
    }
}
