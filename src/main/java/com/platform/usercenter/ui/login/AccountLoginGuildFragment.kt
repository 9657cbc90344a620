/*
 * Shows the header of a login guide screen and wires its close and help buttons. The title
 * switches between a registration title and a login title depending on the primary config held by
 * the activity-shared ComponentConfigViewModel. It is applied both when that config changes and
 * when the view is created. Closing uploads trace events, hides the keyboard and finishes the
 * activity; when the login was started from another app, it first broadcasts a cancel result. Help
 * sets a pending flag and writes a business type to GetUrlViewModel, and the mGetUrl observer
 * opens the returned URL in a web page only while that flag is set.
 */
package com.platform.usercenter.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.platform.usercenter.ac.utils.SendBroadCastHelper
import com.platform.usercenter.account.LoginFullTrace
import com.platform.usercenter.account.R
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.common.business.GlobalReqPackageManager
import com.platform.usercenter.components.provider.IAccountProvider
import com.platform.usercenter.data.ComponentConfigData
import com.platform.usercenter.tools.ui.CustomToast
import com.platform.usercenter.tools.ui.KeyboardUtils
import com.platform.usercenter.trace.rumtime.AutoTrace
import com.platform.usercenter.ui.BaseInjectFragment
import com.platform.usercenter.viewmodel.ComponentConfigViewModel
import com.platform.usercenter.viewmodel.GetUrlViewModel
import com.platform.usercenter.widget.AccountLoginHeadView
import java.util.concurrent.atomic.AtomicBoolean
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 描述: 登录引导页面
 */
class AccountLoginGuildFragment : BaseInjectFragment() {

    /**
     * Scoped to the host activity, so this fragment reads the same config and trace values as the
     * rest of that activity; mFactory must be assigned before the first access in onCreate.
     */
    private val mComponentConfigViewModel by activityViewModels<ComponentConfigViewModel> { mFactory }

    /**
     * Must be assigned before cancel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAccountProvider: IAccountProvider

    /**
     * Must be assigned before onCreate, because both view models are built with it there.
     */
    lateinit var mFactory: ViewModelProvider.Factory
    private lateinit var mAccountLoginHeadView: AccountLoginHeadView
    /**
     * Created in onCreate with this fragment as its scope, not the activity.
     */
    private var mGetUrlViewModel: GetUrlViewModel? = null

    // Set when the help icon requests a URL, so only that result opens the web page
    private val mBusinessTypePending = AtomicBoolean(false)

    @JvmField
    var mIsFeedback: Boolean = false

    @JvmField
    var mIsExp: Boolean = false

    @JvmField
    var mHasWesternEurope: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mComponentConfigViewModel.primaryConfigLiveData.observe(this) {
            initGuild(it)
        }
        mGetUrlViewModel = ViewModelProviders.of(this, mFactory).get(GetUrlViewModel::class.java)
        // Only a success carrying data leads further, and only if the flag was set; compareAndSet
        // clears it, so one help click opens at most one page. Errors show a toast whether or not
        // a request was pending.
        mGetUrlViewModel!!.mGetUrl.observe(this) {
            if (Resource.isSuccessed(it.status) && it.data != null) {
                if (mBusinessTypePending.compareAndSet(true, false)) {
                    try {
                        // A route target of another type gives null through as?, and the safe call
                        // below then skips the launch.
                        val provider =
                            ARouter.getInstance().build("/account_core/account_base_main")
                                .navigation()
                                    as? IAccountCoreProvider
                        provider?.startWebExtActivity(requireContext(), it.data!!.requestUrl)
                    } catch (e: Exception) {
                    }
                }
            } else if (Resource.isError(it.status)) {
                CustomToast.showToast(requireContext(), it.message)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_account_login_guild, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAccountLoginHeadView = view.findViewById(R.id.account_login_head_view)
        mAccountLoginHeadView.backView.setOnClickListener { cancel() }
        mAccountLoginHeadView.rightIconView.setOnClickListener { help() }
        // Sets the title at once from a config that is already held, without waiting for the next
        // emission.
        mComponentConfigViewModel.primaryConfig?.let {
            initGuild(it)
        }
    }

    /**
     * Both exits finish the activity; the only difference is the broadcast to the requesting
     * package, with code 30001004 and message "cancel", when the login came from outside the app.
     */
    private fun cancel() {
        AutoTrace.get().upload(
            LoginFullTrace.closeBtn(
                mComponentConfigViewModel.primaryType,
                mComponentConfigViewModel.currentOrders,
                mComponentConfigViewModel.primaryRegister
            )
        )
        AutoTrace.get().upload(LoginFullTrace.accountLoginCancelBtn())
        KeyboardUtils.hideSoftInput(requireActivity())
        if (mAccountProvider.extra().fromOutApp) {
            SendBroadCastHelper.sendLoginFailBroadcast(
                requireActivity(),
                GlobalReqPackageManager.getInstance().packageName,
                30001004,
                "cancel"
            )
            requireActivity().finish()
        } else {
            requireActivity().finish()
        }
    }

    private fun help() {
        AutoTrace.get().upload(
            LoginFullTrace.helpIcon(
                mComponentConfigViewModel.primaryType,
                mComponentConfigViewModel.currentOrders,
                mComponentConfigViewModel.primaryRegister
            )
        )
        // Set before the business type is written, so a result that answers this request already
        // finds the flag true.
        mBusinessTypePending.set(true)
        mGetUrlViewModel?.mBusinessType?.value = "securityCenterNoLoginUrl"
        AutoTrace.get().upload(
            LoginFullTrace.serviceBtn(
                "login_full",
                "login"
            )
        )
    }

    /**
     * For example, a config whose isRegister() is true shows the mobile registration title; any
     * other config shows the login account title.
     */
    private fun initGuild(primaryConfig: ComponentConfigData.ConfigMap) {
        if (primaryConfig.isRegister()) {
            mAccountLoginHeadView.title =
                getString(R.string.ac_ui_activity_register_title_mobile)
        } else {
            mAccountLoginHeadView.title =
                getString(R.string.ac_account_boot_login_account)
        }
    }

    companion object {
        private const val TAG = "AccountLoginGuildFragment"
    }
}
