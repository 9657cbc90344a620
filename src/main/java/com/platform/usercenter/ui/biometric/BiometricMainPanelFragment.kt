/*
 * Hosts the biometric login screen as a bottom-sheet panel whose content is a
 * BiometricLoginFragment, and shares an activity-scoped OneKeyViewModel with the account-selection
 * screens. onAttach injects the factory, onCreate uses it to obtain the view model, and initView
 * builds the child fragment. Both onCreate and initView must run before onShow. onShow passes the
 * currently selected recent-login index to the child. onDestroyView resets that index and signals
 * closing through the view model.
 */
package com.platform.usercenter.ui.biometric

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.heytap.nearx.uikit.widget.panel.NearPanelFragment
import com.platform.usercenter.core.di.component.AccountUiInject
import com.platform.usercenter.tech_support.visit.annotation.VisitPage
import com.platform.usercenter.viewmodel.OneKeyViewModel
import javax.inject.Inject

private const val TAG = "BiometricLoginFragment"
private const val FACE_LOGIN_CHECK = "face_login_check"
private const val CAPTCHA_RESULT = "captcha_result"

@RequiresApi(Build.VERSION_CODES.O)
@VisitPage(pageType = "native_dialog", pid = "BiometricMainPanelFragment")
class BiometricMainPanelFragment : NearPanelFragment() {
    @Inject
    lateinit var mFactory: ViewModelProvider.Factory
    private lateinit var mOneKeyViewModel: OneKeyViewModel
    private lateinit var mFragment: BiometricLoginFragment

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(panelView: View) {
        super.initView(panelView)
        // The drag handle stays in the layout but is hidden, so the panel keeps its size without
        // showing a handle.
        dragView.visibility = View.INVISIBLE
        mFragment = BiometricLoginFragment()
        childFragmentManager.beginTransaction().replace(contentResId, mFragment, "BiometricMainPanelFragment").commit()
        // consume touches outside the panel
        setOutSideViewOnTouchListener { _, _ ->
            true
        }
        setPanelDragListener { false }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to finish here because onCreate reads mFactory right after, and the
        // lateinit field would throw if it were still unset.
        AccountUiInject.getInstance().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the account-selection fragment gets this same instance and
        // its selectRecentLogin value.
        mOneKeyViewModel = ViewModelProviders.of(requireActivity(), mFactory)[OneKeyViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the selection to the first record, so the next time the panel opens it does not
        // keep the old index.
        mOneKeyViewModel.selectRecentLogin = 0
        mOneKeyViewModel.mClose.value = true
    }

    override fun onShow(show: Boolean?) {
        // Reads the index that BiometricSelectAcFragment writes when a bound account is tapped.
        // mFragment is only set in initView.
        mFragment.updateAc(mOneKeyViewModel.selectRecentLogin)
    }
}
