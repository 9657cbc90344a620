package com.heytap.webpro.utils

import android.content.Context
import android.content.Intent
import org.json.JSONObject

object JumpHelper {

    /**
     * Starts the activity of the given action (in the given package, when there is one) with the
     * extra's values as intent extras. An activity that nobody handles throws.
     */
    @JvmStatic
    fun startActivity(context: Context, action: String?, pkgName: String?, extra: JSONObject?) {
        require(!action.isNullOrEmpty()) { "action is empty" }
        val intent = Intent(action)
        if (!pkgName.isNullOrEmpty()) intent.setPackage(pkgName)
        extra?.keys()?.forEach { key ->
            when (val value = extra.get(key)) {
                is Boolean -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                else -> intent.putExtra(key, value.toString())
            }
        }
        context.startActivity(intent)
    }

    /** Opens the app's launcher activity; false when the app is not installed. */
    @JvmStatic
    fun openApp(context: Context, pkgName: String?): Boolean {
        if (pkgName.isNullOrEmpty()) return false
        val intent = context.packageManager.getLaunchIntentForPackage(pkgName) ?: return false
        context.startActivity(intent)
        return true
    }
}
