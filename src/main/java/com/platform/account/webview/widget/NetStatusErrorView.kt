package com.platform.account.webview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.platform.account.webview.R

/**
 * Shown over a page while it loads and when it fails; a tap on it reloads the page (its owner's
 * click listener). Error types: 2 untrusted certificate, 4 certificate out of date, others a
 * failed load.
 */
open class NetStatusErrorView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    fun showLoading() {
        setText(R.string.ac_webview_loading)
        visibility = View.VISIBLE
    }

    fun showError(noNetwork: Boolean, errorType: Int) {
        setText(when {
            noNetwork -> R.string.ac_webview_error_no_network
            errorType == 2 -> R.string.ac_webview_error_ssl_untrusted
            errorType == 4 -> R.string.ac_webview_error_ssl_date
            else -> R.string.ac_webview_error_load
        })
        visibility = View.VISIBLE
    }

    fun isShowing(): Boolean = visibility == View.VISIBLE

    fun hide() {
        visibility = View.GONE
    }
}
