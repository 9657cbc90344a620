/*
 * Opens the H5 link passed in "extra_key_param" through AccountWebViewObserver, after applying a
 * translucent theme, window bar colours and wrapped resources. A non-empty URL launches the web
 * activity with finish(true), so this activity closes after the result is posted as
 * DefaultResultData; a missing or empty URL finishes it at once. The observer is created and added
 * in onCreate before initIntent, so the result launcher is registered while the lifecycle is still
 * before STARTED, which ActivityResultRegistry requires when a lifecycle owner is given.
 */
package com.platform.usercenter.ac.webview.ui

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.nearx.uikit.utils.NearThemeOverlay
import com.platform.usercenter.ac.webview.R
import com.platform.usercenter.ac.webview.data.DefaultResultData
import com.platform.usercenter.ac.webview.data.WebViewConfig
import com.platform.usercenter.ac.webview.observer.AccountWebViewObserver
import com.platform.usercenter.ac.webview.util.TranslucentBarUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.Version
import com.platform.usercenter.sdk.verifysystembasic.utils.DisplayUtils

private const val TAG = "AccountLinkInfoActivity"

/**
 * 根据传入链接打开H5页面的Activity
 *
 */
@Route(name = "容器", path = "/account_webview/account_link_info")
class AccountLinkInfoActivity : AppCompatActivity() {

    private var mAccountWebViewObserver: AccountWebViewObserver? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies when the window and decor are
        // created.
        setTheme(R.style.ColorTranslucentHasActionBarStyle)
        super.onCreate(savedInstanceState)
        setWindow()
        NearThemeOverlay.getInstance().applyThemeOverlays(this)
        mAccountWebViewObserver = AccountWebViewObserver()
        lifecycle.addObserver(mAccountWebViewObserver!!)
        initIntent()
    }

    private fun initIntent() {
        val intent: Intent? = intent
        if (intent != null) {
            if (intent.hasExtra("extra_key_param")) {
                val url: String? =
                    intent.extras?.getString("extra_key_param", null)
                // A null or empty URL ends here with a log and finish, so the activity never stays
                // open without a page.
                if (!TextUtils.isEmpty(url)) {
                    mAccountWebViewObserver?.startWebViewActivity(
                        DefaultResultData::class.java,
                        this,
                        WebViewConfig.Build().url(url!!).finish(true).create()
                    )
                } else {
                    UCLogUtil.e(TAG, "url is null")
                    finish()
                }
            } else {
                UCLogUtil.e(TAG, " no key_param")
                finish()
            }
        }
    }

    /**
     * Every resource lookup in this activity, including the bar colours in setWindow, goes through
     * DisplayUtils.getFontNoScaleResource applied to the base resources.
     */
    override fun getResources(): Resources =
        DisplayUtils.getFontNoScaleResource(this, super.getResources())


    /**
     * 设置window
     */
    private fun setWindow() {
        val window = window
        // On L the status bar stays transparent; on L_MR1 and later the block below overwrites it
        // with webview_white.
        if (Version.hasL()) {
            window.statusBarColor = Color.TRANSPARENT
        }

        if (Version.hasL_MR1()) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window to apply the navigation
            // and status bar colours set next.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.navigationBarColor =
                    resources.getColor(R.color.webview_navigation_bar_color)
                window.statusBarColor = resources.getColor(R.color.webview_white)
            }
        }
        // Applied last, after the colours above are set.
        TranslucentBarUtil.toStatusbarLight(window, this)
    }
}
