package com.telmemex.cpe.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.TypedValue
import app.common.SpUtil
import com.telmemex.cpe.ui.other.WebviewActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MyUtils {
    /** The log panel's lines, and those that match the panel's search. */
    val list = ArrayList<String>()
    val searchList = ArrayList<String>()

    fun copyStr(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("cpe", text))
    }

    /** Opens url in WebviewActivity, which reads it from the "params" extra. */
    fun toWebView(activity: Activity, url: String) {
        val bundle = android.os.Bundle()
        bundle.putString("params", url)
        activity.startActivity(WebviewActivity::class.java, bundle, false)
    }

    fun getPrivacyUrl(): String = MyConfiguration.get("privacyUrl")

    /** The app's language: the one chosen (SpUtil "lan"), else the system's as zh / tw / en / ar. */
    fun getDefaultLanguage(): String {
        val chosen = SpUtil.getValue("lan", "") as String
        if (chosen.isNotEmpty()) return chosen
        val locale = Locale.getDefault()
        return when {
            locale.language == "zh" && locale.country in listOf("TW", "HK", "MO") -> "tw"
            locale.language in listOf("zh", "ar") -> locale.language
            else -> "en"
        }
    }

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun showTime(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    fun sp2px(context: Context, sp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).toInt()
}
