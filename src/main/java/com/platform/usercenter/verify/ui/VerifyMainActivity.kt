/*
 * Serves as the container activity for the verification flow. It is reached through the
 * "/verify/home" route. onCreate first builds the injection component and injects the ViewModel
 * factory. It then copies the required token and an optional device id from the intent into a
 * SessionViewModel. After that it styles the window, applies the theme overlay, inflates the
 * layout and starts observing progress events. The order matters: the lazy SessionViewModel needs
 * mFactory, so injection must run before initIntent touches it.
 */
package com.platform.usercenter.verify.ui

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.nearx.uikit.utils.NearThemeOverlay
import com.platform.usercenter.tools.os.Version
import com.platform.usercenter.verify.R
import com.platform.usercenter.verify.di.VerifyInject
import com.platform.usercenter.verify.di.component.VerifyBasicComponent
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifyRotatingFragment
import com.platform.usercenter.sdk.verifysystembasic.utils.DisplayUtils
import com.platform.usercenter.sdk.verifysystembasic.utils.TranslucentBarUtil
import com.platform.usercenter.verify.viewmodel.SessionViewModel

@Route(path = "/verify/home", name = "实名认证容器")
class VerifyMainActivity : AppCompatActivity() {


    /**
     * Created on first access from mFactory. Touching this before inject has set mFactory throws
     * UninitializedPropertyAccessException.
     */
    private val mSessionViewModel: SessionViewModel by lazy { ViewModelProvider(this, mFactory).get(SessionViewModel::class.java) }
    lateinit var mVerifyBasicComponent: VerifyBasicComponent
 lateinit var mFactory: ViewModelProvider.Factory

    companion object {
        /**
         * Key of the intent extra that must carry a non-empty String token.
         */
        const val AUTH_TOKEN = "AUTH_TOKEN"
        const val AUTH_SUBMIT = "AUTH_SUBMIT"//提交实名认证信息
        const val AUTH_DESC = "AUTH_DESC"//认证实名结果描述信息
        const val AUTH_IDCARD = "AUTH_IDCARD"//认证实名
        const val AUTH_NAME = "AUTH_NAME"//认证实名
        const val AUTH_STATUS = "AUTH_STATUS"
    }

    private fun initIntent() {
        val token = this.intent?.extras?.get(AUTH_TOKEN)
        val deviceId = this.intent?.extras?.get("DEVICE_ID")
        // A missing or empty token throws IllegalArgumentException and aborts onCreate. A
        // non-String value fails the cast with ClassCastException instead.
        if ((token == null) || TextUtils.isEmpty(token as String)) {
            throw IllegalArgumentException(" input token  must not null or empty!!!")
        }
        mSessionViewModel.mUserToken = token
        // The safe cast turns a missing or non-String device id into null rather than failing.
        mSessionViewModel.mDeviceId = deviceId as? String
    }

    private fun setWindow() {
        val window = window
        // The transparent status bar colour is applied only when Version.hasL() is true. The light
        // status bar call runs in every case.
        if (Version.hasL()) {
            window.statusBarColor = Color.TRANSPARENT
        }
        TranslucentBarUtil.toStatusbarLight(window, this)
    }

    private fun showProgress() {
        // Each emission either shows or hides one shared rotating fragment, found by its tag.
        mSessionViewModel.mProgressLiveData.observe(this) {
            var rotatingFragment: VerifyRotatingFragment? = null
            val fm = supportFragmentManager
            rotatingFragment = fm.findFragmentByTag(VerifyRotatingFragment.TAG) as VerifyRotatingFragment?
            if (rotatingFragment == null) {
                // A new fragment takes the tip and cancel flag from the current event. An existing
                // one keeps the values it was created with.
                rotatingFragment = VerifyRotatingFragment.newInstance(it.tip, it.isCancel)
            }
            if (it.isShow) {
                // Dismisses a fragment that is already showing before showing it again, so a
                // repeated show event does not add the same fragment twice.
                if (rotatingFragment.isAdded) {
                    rotatingFragment.dismissAllowingStateLoss()
                }
                rotatingFragment.show(fm, VerifyRotatingFragment.TAG)
            } else {
                if (rotatingFragment.isAdded) {
                    rotatingFragment.dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun getResources(): Resources {
        // Every resource lookup in this activity goes through DisplayUtils.getFontNoScaleResource
        // applied to the base resources.
        return DisplayUtils.getFontNoScaleResource(this, super.getResources())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mVerifyBasicComponent = VerifyInject.get().provideVerifyBasicComponentFactory().create()
        mVerifyBasicComponent.inject(this)
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.ac_color_global_bg))
        // Runs before super.onCreate, so a bad token throws before the activity's own creation
        // starts.
        initIntent()
        super.onCreate(savedInstanceState)
        setWindow()

        NearThemeOverlay.getInstance().applyThemeOverlays(this)
        setContentView(R.layout.verify_activity_main)
        showProgress()
    }
}
