/*
 * Runs a teenage verification step. Once the SDK's dependency injection has been initialized, it
 * reads the caller's extras and looks up the account token. It then asks the backend for a
 * child-account page URL and shows that page in a bottom-sheet panel. A missing token, a failed
 * request and the user dismissing the panel are each reported back through the caller's Messenger
 * before the activity finishes. Loading dialogs are driven separately by the session view model's
 * progress LiveData, with FragmentFactory reusing an already-added dialog by tag.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Messenger
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.coui.appcompat.panel.COUIBottomSheetDialogFragment
import com.heytap.usercenter.accountsdk.AccountAgent
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.TechnologyTrace
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetBusinessUrlProtocol
import com.platform.usercenter.sdk.verifysystembasic.di.VerifySystemAppInject
import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent
import com.platform.usercenter.sdk.verifysystembasic.trace.rumtime.VerifySysAutoTrace
import com.platform.usercenter.sdk.verifysystembasic.ui.base.BaseActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.ConstantProvider
import com.platform.usercenter.sdk.verifysystembasic.utils.SendMsgUtil
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.tools.env.EnvConstantManager
import com.platform.usercenter.tools.log.UCLogUtil
import java.lang.ref.SoftReference
import javax.inject.Provider

class TeenageAuthActivity : BaseActivity() {

    lateinit var mFactory: ViewModelProvider.Factory

    private lateinit var mSessionViewModel: SessionViewModel

    private lateinit var mViewModel: VerifySysBasicViewModel

    private var mMessenger: Messenger? = null

    private var mVerifySystemBasicComponent: VerifySystemBasicComponent? = null

    /**
     * Filled in by inject(this) in onCreate, so injection has to run before either view model is
     * requested from this provider.
     */
    @JvmField
    var mFactoryProvider: Provider<ViewModelProvider.Factory>? = null
    /**
     * These three values default to empty and are replaced from intent extras in onCreate.
     * showFragment appends them to the page URL.
     */
    private var scene = ""
    private var appPkg = ""
    private var processToken = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the window is created with the translucent
        // style.
        setTheme(R.style.verify_sys_ColorTranslucentHasActionBarStyle)
        super.onCreate(savedInstanceState)
        // Portrait is forced only on phones and on foldables while folded. Other devices keep
        // their default orientation.
        if (ConstantProvider.isMobilePhone() || (ConstantProvider.isFoldPhone() && ConstantProvider.isScreenFold())) {
            //phone need portrait
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.verify_sys_activity_teenage_main)
        // If injection was never initialized, the activity closes at once, and no result is sent
        // to the Messenger on this path.
        if (!VerifySystemAppInject.mHasInit) {
            finish()
            return
        }
        VerifySysAutoTrace.get().upload(
            TechnologyTrace.teenageVerify(
                "init",
                "TeenageMainActivity"
            )
        )
        UCLogUtil.i("TeenageAuthActivity", "create::init")
        //初始化 依赖注入
        mVerifySystemBasicComponent = (VerifySystemAppInject.instance
            .provideVerifySystemBasicComponentFactory()).create()
        mVerifySystemBasicComponent?.inject(this)
        // Both view models use the injected factory, which is why they are obtained only after
        // inject(this).
        mSessionViewModel = ViewModelProviders.of(this, mFactoryProvider?.get())[SessionViewModel::class.java]

        mViewModel = ViewModelProviders.of(this, mFactoryProvider?.get())[VerifySysBasicViewModel::class.java]

        // Observation of progress starts before the URL request, so loading states emitted during
        // the request are shown.
        showProgress()

        // Missing extras leave the strings empty, and mMessenger stays null if no messenger was
        // passed.
        intent?.let {
            mMessenger =
                it.getParcelableExtra<Messenger>("key_messenger")
            scene =
                it.getStringExtra("KEY_SCENE_PARAM") ?: ""
            appPkg =
                it.getStringExtra("KEY_PACKAGE_PARAM") ?: ""
            processToken =
                it.getStringExtra("KEY_PROCESS_TOKEN_PARAM") ?: ""
        }
        UCLogUtil.i("TeenageAuthActivity", "env-----" + EnvConstantManager.getInstance().ENV())
        val token = AccountAgent.getToken(
            this,
            ""
        )
        UCLogUtil.i("TeenageAuthActivity", "token-----isEmpty=" + TextUtils.isEmpty(token))
        // Without a token the backend is never queried. The caller receives a failed result with
        // message "noToken" and the activity closes.
        if (TextUtils.isEmpty(token)) {
            SendMsgUtil.sendVerifyResultMessage(
                mMessenger,
                InnerVerifyResultData(
                    "VERIFY_RESULT_CODE_FAILED",
                    "noToken", InnerVerifyResultData.Data(null, false)
                ), null, null, "VERIFY_TYPE"
            )
            this.finish()
            return
        }
        //请求后台接口获取url
        mViewModel.queryChildAccountUrl(token, "child.account.url")
            .observe(this,
                Observer { resource ->
                    if (Resource.isLoading(resource.status)) {
                        // Loading emissions are ignored, so the observer acts only on the final
                        // state of the request.
                        return@Observer
                    }
                    // Any non-null data counts as success whatever the status, and it is cast to
                    // GetUrlResult to read requestUrl.
                    if (resource.data != null) {
                        UCLogUtil.i("TeenageAuthActivity", "queryChildAccountUrl-- success--")
                        val result =
                            resource.data as GetBusinessUrlProtocol.GetUrlResult

                        showFragment(result.requestUrl)
                    } else {
                        UCLogUtil.i("TeenageAuthActivity", "queryChildAccountUrl--request--fail--")
                        // The result code is chosen from the status. A successful status with no
                        // data sends "VERIFY_RESULT_CODE_FAILED". Any other status sends the
                        // resource's own code as text, for example 500 becomes "500".
                        SendMsgUtil.sendVerifyResultMessage(
                            mMessenger,
                            InnerVerifyResultData(
                                if (Resource.isSuccessed(resource.status)) "VERIFY_RESULT_CODE_FAILED" else resource.code.toString(),
                                resource.message, InnerVerifyResultData.Data(
                                    null,
                                    false
                                )
                            ),
                            null, null, "VERIFY_TYPE"
                        )
                        this.finish()

                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the requesting package name kept by ApkInfoUtil when this activity is destroyed.
        ApkInfoUtil.setReqPkgName("")
    }

    private fun showProgress() {

        // For each progress emission, the factory finds or builds the matching dialog. When shown,
        // an added dialog is refreshed through IRefreshStatus if it supports it, and otherwise the
        // dialog is shown under its tag. When hidden, only an added dialog is dismissed, allowing
        // state loss. An unknown loading type gives null, and nothing happens.
        mSessionViewModel.mProgressLiveData.observe(this, Observer { progress ->
            val factory = FragmentFactory
            val supportFragmentManager = supportFragmentManager
            val dialogFragment =
                factory.createInstance(supportFragmentManager, progress)
            if (progress.isShow) {
                if (dialogFragment?.isAdded == true) {
                    if (dialogFragment is IRefreshStatus) {
                        dialogFragment.change(progress)
                    }
                } else {
                    dialogFragment?.show(
                        supportFragmentManager, factory.getFragmentTag(
                            dialogFragment
                        )
                    )
                }
            } else {
                dialogFragment?.let {
                    if (it.isAdded) {
                        it.dismissAllowingStateLoss()
                    }
                }

            }
        })
    }

    private fun showFragment(webUrl: String) {
        var webUrl = webUrl
        // The query joins with "&" if the URL already has "?", otherwise with "?". For example
        // "host/page?a=1" with appPkg "p" and scene "s" becomes
        // "host/page?a=1&appPkg=p&appScene=s". The values are appended as-is.
        webUrl = if (webUrl.contains("?")) "$webUrl&appPkg=$appPkg" else "$webUrl?appPkg=$appPkg"
        webUrl = "$webUrl&appScene=$scene"
        // processToken is added only when the caller supplied one.
        if (!TextUtils.isEmpty(processToken)) {
            webUrl = "$webUrl&processToken=$processToken"
        }
        val fragment = TeenagePanelFragment.newFragment(webUrl)
        mColorBottomSheetDialogFragment = COUIBottomSheetDialogFragment().apply {
            setMainPanelFragment(fragment)
            // Touching outside the panel does not close it, so the user leaves only by dismissing
            // the sheet itself.
            setCanceledOnTouchOutside(false)
            // On dismiss the field is cleared. If the activity is not already finishing, the
            // dismissal is treated as a user cancel: the messenger is read again from the intent,
            // a CANCEL result with "TEENAGE_TYPE" is sent, and the activity finishes. If the
            // activity is already finishing, no cancel is sent.
            setOnDismissListener {
                mColorBottomSheetDialogFragment = null
                if (!isFinishing) {

                    intent?.let{intent->
                        val messenger =
                            intent.getParcelableExtra<Messenger>("key_messenger")
                        SendMsgUtil.sendVerifyResultMessage(
                            messenger,
                            InnerVerifyResultData(
                                "VERIFY_RESULT_CODE_CANCEL", "",
                                InnerVerifyResultData.Data(null, true)
                            ), null, null, "TEENAGE_TYPE"
                        )
                    }

                    finish()
                }
            }
            show(supportFragmentManager, "bottom_sheet")
        }
    }

    /**
     * Holds the sheet currently on screen and becomes null again once it is dismissed.
     */
    private var mColorBottomSheetDialogFragment: COUIBottomSheetDialogFragment? = null


    /**
     * Maps a progress bean's loadingType to the dialog fragment that should display it.
     */
    internal object FragmentFactory {

        fun createInstance(
            supportFragmentManager: FragmentManager,
            progress: VerifySysProgressBean
        ): DialogFragment? {
            // If ref.get() yields null, the lookup by tag is skipped and a fresh fragment is
            // built.
            val ref = SoftReference(supportFragmentManager)
            if (SHOW_LOADING_TYPE == progress.loadingType) {
                // An existing fragment found by tag is reused, so repeated emissions do not stack
                // dialogs. A new one takes the tip and the isCancel flag from the bean.
                return ref.get()?.findFragmentByTag(VerifyRotatingFragment.TAG) as VerifyRotatingFragment?
                    ?: VerifyRotatingFragment.newInstance(progress.tip, progress.isCancel)
            } else if (SHOW_CHECK_TYPE == progress.loadingType) {
                val checkEnvFragment = ref.get()?.findFragmentByTag(VerifySysCheckEnvFragment.TAG) as VerifySysCheckEnvFragment?
                return checkEnvFragment ?: VerifySysCheckEnvFragment.newInstance(progress.tip)
            }
            // Any loadingType other than the two constants below gives null.
            return null
        }

        /**
         * This returns the same TAG that createInstance searches for, so a dialog shown under it
         * is found again on later emissions.
         */
        fun getFragmentTag(fragment: Fragment): String? {
            return when (fragment) {
                is VerifySysCheckEnvFragment -> {
                    VerifySysCheckEnvFragment.TAG
                }
                is VerifyRotatingFragment -> {
                    VerifyRotatingFragment.TAG
                }
                else -> {
                    null
                }
            }
        }

        /**
         * These values are compared against progress.loadingType in createInstance.
         */
        const val SHOW_LOADING_TYPE = "show_loading_type"
        const val SHOW_CHECK_TYPE = "show_check_type"

    }
}
