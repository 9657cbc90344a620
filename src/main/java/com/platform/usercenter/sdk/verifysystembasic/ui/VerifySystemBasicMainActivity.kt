/*
 * Hosts the verification SDK's main screen and its progress dialogs. After the theme and layout
 * are set, it finishes at once unless SDK injection has been initialised; otherwise it builds a
 * component, injects itself, and gets SessionViewModel and VerifySysBasicViewModel from the
 * injected factory provider. It then observes the session's progress LiveData. For each
 * VerifySysProgressBean, FragmentFactory returns the matching dialog, reusing one already
 * registered by tag or creating one. A shown bean refreshes an added dialog or shows a new one,
 * and a hidden bean dismisses an added one. On destroy an empty string is passed to
 * ApkInfoUtil.setReqPkgName.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean
import com.platform.usercenter.sdk.verifysystembasic.di.VerifySystemAppInject
import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent
import com.platform.usercenter.sdk.verifysystembasic.opensdk.impl.VerifyImpl
import com.platform.usercenter.sdk.verifysystembasic.ui.base.BaseActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.tools.log.UCLogUtil
import java.lang.ref.SoftReference
import javax.inject.Inject
import javax.inject.Provider

class VerifySystemBasicMainActivity : BaseActivity() {

    @Inject
    @JvmField
    var mFactoryProvider: Provider<ViewModelProvider.Factory>? = null

    @Inject
    lateinit var mFactory: ViewModelProvider.Factory

    @JvmField
    var mVerifySystemBasicComponent: VerifySystemBasicComponent? = null

    private lateinit var mViewModel: VerifySysBasicViewModel

    private var mVerifyImpl = VerifyImpl()

    private lateinit var mSessionViewModel: SessionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place before BaseActivity styles the
        // window and before the layout is inflated.
        setTheme(R.style.verify_sys_ColorTranslucentHasActionBarStyle)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.verify_sys_activity_basic_main)

        // Returning here leaves both lateinit view models unset, but showProgress is never
        // reached, so nothing reads them; onDestroy still runs after this finish.
        if (!VerifySystemAppInject.mHasInit) {
            UCLogUtil.i("VerifySystemBasicMainActivity", "create::init false")
            finish()
            return
        }

        mVerifySystemBasicComponent =
            VerifySystemAppInject.instance.provideVerifySystemBasicComponentFactory().create()

        // Injection must come before the view model lookups below, because they read
        // mFactoryProvider.
        mVerifySystemBasicComponent?.inject(this@VerifySystemBasicMainActivity)

        // Both view models are scoped to this activity, so later lookups in the same activity
        // scope get these same instances.
        mSessionViewModel = ViewModelProviders.of(
            this@VerifySystemBasicMainActivity,
            mFactoryProvider?.get()
        ).get(SessionViewModel::class.java)

        mViewModel = ViewModelProviders.of(
            this@VerifySystemBasicMainActivity,
            mFactoryProvider?.get()
        ).get(VerifySysBasicViewModel::class.java)

        showProgress()

    }

    private fun showProgress() {

        // The activity is the lifecycle owner, so beans arrive only while it is started and the
        // observer is removed on destroy.
        mSessionViewModel.mProgressLiveData.observe(this@VerifySystemBasicMainActivity) {

            // Null when loadingType matches neither FragmentFactory constant; such a bean changes
            // nothing.
            val dialog: DialogFragment? = FragmentFactory.createInstance(supportFragmentManager, it)

            if (it.isShow) {
                // Two shown loading beans in a row: the first creates and shows
                // VerifyRotatingFragment, and the second finds it by tag, so it is only refreshed
                // through IRefreshStatus.change, and is left unchanged if it does not implement
                // IRefreshStatus.
                if (dialog?.isAdded == true) {
                    if (dialog is IRefreshStatus) {
                        dialog.change(it)
                    }
                } else if (dialog != null) {
                    // Showing under the tag from getFragmentTag is what lets the next
                    // createInstance find this dialog again.
                    dialog.show(supportFragmentManager, FragmentFactory.getFragmentTag(dialog))
                }
            } else if (dialog?.isAdded == true) {
                // If a hide bean arrives while no dialog is added, the instance just created for
                // it is dropped unused.
                dialog?.dismissAllowingStateLoss()
            }
        }

    }

    object FragmentFactory {

        internal const val SHOW_LOADING_TYPE = "show_loading_type"

        internal const val SHOW_CHECK_TYPE = "show_check_type"

        fun createInstance(
            supportFragmentManager: FragmentManager,
            progress: VerifySysProgressBean
        ): DialogFragment? {

            val reference = SoftReference<FragmentManager>(supportFragmentManager)

            // Looking up the existing fragment by tag first keeps repeated beans from stacking a
            // second dialog; tip and isCancel are used only when a new instance is created.
            return when (progress.loadingType) {
                SHOW_LOADING_TYPE -> {
                    reference.get()
                        ?.findFragmentByTag(VerifyRotatingFragment.TAG) as VerifyRotatingFragment?
                        ?: VerifyRotatingFragment.newInstance(progress.tip, progress.isCancel)
                }

                SHOW_CHECK_TYPE -> {
                    reference.get()?.findFragmentByTag(VerifySysCheckEnvFragment.TAG) as VerifySysCheckEnvFragment?
                        ?: VerifySysCheckEnvFragment.newInstance(progress.tip)
                }

                else -> null
            }
        }

        /**
         * Returns null for any other fragment type, so such a dialog would be shown without a tag
         * and could not be found again.
         */
        fun getFragmentTag(fragment: Fragment): String? {
            return when (fragment) {
                is VerifyRotatingFragment -> VerifyRotatingFragment.TAG
                is VerifySysCheckEnvFragment -> VerifySysCheckEnvFragment.TAG
                else -> null
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ApkInfoUtil.setReqPkgName("")
    }

}
