/*
 * Runs the full-screen account login and register screen: it reads deep-link extras from the
 * activity intent, then fetches or reuses a component configuration held in an activity-scoped
 * view model. Once a primary config is published, the matching primary login fragment and a new
 * secondary fragment are swapped in as child fragments, and the primary container is resized for
 * third-party or password layouts. Back presses go through cancel(), which either finishes the
 * activity or navigates up. Trace events are uploaded on attach, on every resume, on each primary
 * switch and when the last-login tip is closed.
 */
package com.platform.usercenter.ui.login

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.platform.usercenter.ac.support.webview.CommonJumpHelper
import com.platform.usercenter.ac.utils.SendBroadCastHelper
import com.platform.usercenter.account.LoginFullTrace
import com.platform.usercenter.account.ProphetTrace
import com.platform.usercenter.account.R
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.common.business.GlobalReqPackageManager
import com.platform.usercenter.components.provider.IAccountProvider
import com.platform.usercenter.data.ComponentConfigData
import com.platform.usercenter.observer.HomeDispatchObserver
import com.platform.usercenter.tech_support.visit.annotation.VisitPage
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.ui.KeyboardUtils
import com.platform.usercenter.trace.rumtime.AutoTrace
import com.platform.usercenter.ui.BaseInjectFragment
import com.platform.usercenter.utils.Preconditions
import com.platform.usercenter.viewmodel.ComponentConfigViewModel
import com.platform.usercenter.viewmodel.SessionViewModel
import com.alibaba.android.arouter.launcher.ARouter

/**
 * @desc 账号登录/注册的整体架构
 */
@VisitPage(pid = "AccountContainerFragment")
internal class AccountContainerFragment : BaseInjectFragment() {

    companion object {
        private const val TAG = "AccountContainerFragment"
        private const val KEY_SKIP_APP = "key_skip_app"

        /**
         * MANUAL and AUTOMATIC are the result codes sent with the login-result trace in onResume:
         * MANUAL when the session has no error message, AUTOMATIC when it has one.
         */
        private const val MANUAL = "0"
        private const val AUTOMATIC = "1"

        /**
         * Intent extra key whose value initComponentConfig matches against route strings to choose
         * how the config is split.
         */
        private const val DEEP_LINK = "dl_name"
    }

    /**
     * These lateinit fields are not assigned in this class, so they must be set before first use.
     * mFactory in particular is needed when either view model is first touched, which happens in
     * onCreate.
     */
    lateinit var mRouter: ARouter
    lateinit var mAccountProvider: IAccountProvider

    lateinit var mFactory: ViewModelProvider.Factory

    private lateinit var mAccountContainer: ConstraintLayout
    private lateinit var mLastLoginView: View

    private lateinit var mBottomSpace: View

    // 第一层第三方登录 & 密码登录
    private lateinit var mAccountLoginPrimary: FragmentContainerView

    // 处理深度链接跳转
    private var dlName: String? = null

    /**
     * Both view models are keyed to the activity's ViewModelStore, so any other fragment of the
     * same activity that uses that store and this factory gets the same instances and state.
     */
    private val mSessionViewModel by createViewModelLazy(
        SessionViewModel::class, { requireActivity().viewModelStore }, { mFactory }
    )
    private val mComponentConfigViewModel by createViewModelLazy(
        ComponentConfigViewModel::class, { requireActivity().viewModelStore }, { mFactory }
    )

    /**
     * 判断登录是否是从用户信息页跳转过来的
     */
    private var isFromUserInfo: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AutoTrace.get().upload(
            ProphetTrace.uploadProphet(
                "LoginEventStart", "FullLogin", "FullLogin",
                "FullLogin", System.currentTimeMillis().toString() + ""
            )
        )
        // The callback is enabled from the start and is bound to this fragment's lifecycle, so the
        // system back press runs cancel() only while this fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    cancel()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Remembered for cancel(), where it suppresses the login-fail broadcast for callers coming
        // from the user info page.
        isFromUserInfo =
                activity?.intent?.getBooleanExtra("is_from_userinfo", false)!!
        lifecycle.addObserver(HomeDispatchObserver(this))

        // Must run before queryComponentConfig, because initComponentConfig branches on the dlName
        // set here.
        initDeepLinkPage()

        mComponentConfigViewModel.primaryConfigLiveData.observe(this) { config ->
            config?.let { switchAccountLoginPrimary(it) }
        }
        // 设置上次登录的方式显示的view
        mComponentConfigViewModel.secondaryConfigLiveData.observe(this) {
            // LiveData delivers only once the lifecycle is at least started, which is after
            // onViewCreated, so mLastLoginView is already bound here. The tip shows only when the
            // primary method is third-party and the new secondary config name equals the
            // remembered last-login name.
            if (mComponentConfigViewModel.primaryConfig?.isPrimaryThirdParty == true
                && it?.name == mComponentConfigViewModel.lastLoginConfigName
            )
                mLastLoginView.visibility = View.VISIBLE
            else {
                mLastLoginView.visibility = View.GONE
            }
        }
        queryComponentConfig()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_account_container, container, false)
    }

    override fun onResume() {
        super.onResume()
        // 上报整个登录流程的结果
        var result = MANUAL
        var failReason: String? = "success"
        // Runs on every resume, not just the first. For example, an empty mErrorMsg uploads
        // ("success", "0"), and a message of "timeout" uploads ("timeout", "1").
        if (!TextUtils.isEmpty(mSessionViewModel.mErrorMsg)) {
            // 页面异常返回时上报错误信息
            failReason = mSessionViewModel.mErrorMsg
            result = AUTOMATIC
        }
        AutoTrace.get().upload(LoginFullTrace.accountLogin(failReason!!, result))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAccountContainer = view.findViewById(R.id.account_container)
        mLastLoginView = view.findViewById(R.id.layout_last_login_record)
        mBottomSpace = view.findViewById(R.id.bottom_space)
        mAccountLoginPrimary = view.findViewById(R.id.account_login_primary)
        // Applies any config already loaded before the view existed. If primaryConfig is still
        // null, both arguments are null and setOtherLoginPosition changes nothing.
        setOtherLoginPosition(
            mComponentConfigViewModel.primaryConfig?.isPrimaryThirdParty,
            mComponentConfigViewModel.primaryConfig?.isConfigPd
        )
        val ivClose: ImageView = view.findViewById(R.id.iv_close)
        // Hides the last-login tip and clears the stored name, then uploads a "close" trace built
        // from the view model's current values.
        ivClose.setOnClickListener {
            mLastLoginView.visibility = View.GONE
            mComponentConfigViewModel.clearLastLoginConfigName()
            AutoTrace.get().upload(
                LoginFullTrace.loginTip(
                    mComponentConfigViewModel.lastLoginConfigName,
                    "close",
                    mComponentConfigViewModel.primaryType,
                    mComponentConfigViewModel.currentOrders
                )
            )
        }
    }

    /**
     * 取消整个登录操作
     */
    private fun cancel() {
        AutoTrace.get().upload(LoginFullTrace.accountLoginCancelBtn())
        KeyboardUtils.hideSoftInput(requireActivity())
        // Callers from outside the app get no back navigation: the activity finishes at once, and
        // a fail broadcast with a "cancel" reason goes to the requesting package unless the screen
        // was opened from the user info page.
        if (mAccountProvider.extra().fromOutApp) {
            if (!isFromUserInfo) { //不是用户信息页跳转过来的,才发送广播
                SendBroadCastHelper.sendLoginFailBroadcast(
                    requireActivity(),
                    GlobalReqPackageManager.getInstance().packageName, 30001004, "cancel"
                )
            }
            requireActivity().finish()
            return
        }
        // 1. 优先返回到上一个fragment
        if (!NavHostFragment.findNavController(this).navigateUp()) {
            // 2. 再使用activity.finish()
            requireActivity().finish()
        }
    }

    /**
     * 初始化组件配置,根据深链接跳转相应的配置
     */
    private fun initComponentConfig() {
        // A null or empty dlName, or any unlisted route, falls back to the default splitConfig().
        // Only the register and password routes choose a special split.
        if (!TextUtils.isEmpty(dlName)) {
            when (dlName) {
                "/account/register/new_user_register" -> {
                    UCLogUtil.i(TAG, "REGISTER_NEW_USER")
                    mComponentConfigViewModel.splitConfigWithRegister()
                }
                "/account/login/password_login" -> {
                    UCLogUtil.i(TAG, "PD_LOGIN")
                    mComponentConfigViewModel.splitConfigWithPd()
                }
                "/account/login/half_login" -> {
                    UCLogUtil.i(TAG, "HALF_LOGIN")
                    // For the half-screen route, the activity is finished and then a full login
                    // request is started. requireContext still works here because finish() does
                    // not detach the fragment immediately.
                    requireActivity().finish()
                    //半屏中未登陆，则需要弹出全量未登陆
                    CommonJumpHelper.jumpToReqLogin(requireContext())
                }
                else -> {
                    mComponentConfigViewModel.splitConfig()
                }
            }
        } else {
            mComponentConfigViewModel.splitConfig()
        }
    }

    /**
     * 初始化单独页面
     */
    private fun initDeepLinkPage() {
        // Without extras, dlName stays null and mSkipApp keeps its existing value.
        if (requireActivity().intent.extras != null) {
            val bundle = Preconditions.checkNotNull(requireActivity().intent.extras)
            dlName = bundle.getString(DEEP_LINK)
            val skipApp: Boolean = bundle.getBoolean(KEY_SKIP_APP, false)
            mSessionViewModel.mSkipApp = skipApp //是否需要跳转应用标记
            UCLogUtil.e(TAG, "KEY_SKIP_APP=$skipApp")
        }
    }

    /**
     * 查询配置结果，如果本地缓存不为空，以本地为准；反之，以服务端返回为准
     */
    private fun queryComponentConfig() {
        val config = mComponentConfigViewModel.configMaps
        // 半屏跳转，已经获取到配置信息，直接加载到本地
        if (!config.isNullOrEmpty()) {
            UCLogUtil.i(TAG, "getComponentConfig from halfLogin")
            initComponentConfig()
        } else {
            // Loading emissions are ignored. A success with data loads the server config. A
            // success with null data, or an error, falls back to loadByLocal(). Every terminal
            // emission then runs initComponentConfig.
            mComponentConfigViewModel.queryComponentConfig().observe(this) {
                if (Resource.isSuccessed(it.status)) {
                    UCLogUtil.i(TAG, "queryComponentConfig success")
                    if (it.data != null) {
                        mComponentConfigViewModel.loadByServer(it.data!!)
                        initComponentConfig()
                    } else {
                        UCLogUtil.i(TAG, "queryComponentConfig success data null")
                        mComponentConfigViewModel.loadByLocal()
                        initComponentConfig()
                    }
                } else if (Resource.isError(it.status)) {
                    UCLogUtil.i(TAG, "queryComponentConfig error = ${it.code},message=${it.message}")
                    mComponentConfigViewModel.loadByLocal()
                    initComponentConfig()
                }
            }
        }
    }

    /**
     * 设置第一层登录区域的显示位置
     * 参数可空
     */
    private fun setOtherLoginPosition(isPrimaryThirdParty: Boolean?, isPrimaryPd: Boolean?) {
        // Builds fresh LinearLayout params on each call, replacing whatever the primary container
        // had. The second parameter is not read.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Third-party primary: height 0 with weight 1 makes the container take the remaining
        // space, and the bottom spacer is shown. Password primary: a fixed height from the
        // dimension resource with no weight, and the spacer is removed. Null leaves both views
        // untouched.
        if (isPrimaryThirdParty == true) {
            mBottomSpace.visibility = View.VISIBLE
            layoutParams.weight = 1f
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = 0
            mAccountLoginPrimary.layoutParams = layoutParams
        } else if (isPrimaryThirdParty == false) {
            mBottomSpace.visibility = View.GONE
            layoutParams.weight = 0f
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height =
                resources
                    .getDimension(R.dimen.ac_login_secondary_pd_height)
                    .toInt()
            mAccountLoginPrimary.layoutParams = layoutParams
        }
    }

    /**
     * 切换密码登录/第三方登录，并且上传第一层登录方式
     */
    private fun switchAccountLoginPrimary(config: ComponentConfigData.ConfigMap?) {
        // The page trace is uploaded before the fragment swap, using the view model's current
        // type, orders and last-login name.
        AutoTrace.get()
            .upload(
                LoginFullTrace.page(
                    mComponentConfigViewModel.primaryType,
                    mComponentConfigViewModel.currentOrders,
                    mComponentConfigViewModel.primaryRegister,
                    mComponentConfigViewModel.lastLoginConfigName,
                    mComponentConfigViewModel.currentPageOrders
                )
            )
        UCLogUtil.i( TAG," mComponentConfigViewModel.getCurrentPageOrders()=${mComponentConfigViewModel.currentPageOrders}")
        // commitAllowingStateLoss lets the swap go through even after the activity has saved its
        // state; the replaced fragment may then be missing after a restore. The primary fragment
        // is chosen by the config's primaryConfigKey, and a null config passes a null key.
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.ac_ui_login_container_in, R.anim.ac_ui_login_container_out)
            .replace(
                R.id.account_login_primary,
                mComponentConfigViewModel.getPrimaryFragment(config?.primaryConfigKey)
            )
            .commitAllowingStateLoss()
        // The primary switch increments the session's mKeyBoardCount.
        mSessionViewModel.mKeyBoardCount += 1
        // Re-layout follows the new config, and the secondary area is always rebuilt after a
        // primary switch.
        setOtherLoginPosition(config?.isPrimaryThirdParty, config?.isConfigPd)
        switchAccountLoginSecondary()
    }

    /**
     * 切换第一层登录下的，第二登录方式
     */
    private fun switchAccountLoginSecondary() {
        // Each call installs a new AccountLoginSecondaryFragment instance, so any state in the
        // previous secondary fragment is discarded.
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.ac_ui_login_container_in, R.anim.ac_ui_login_container_out)
            .replace(R.id.account_login_secondary, AccountLoginSecondaryFragment())
            .commitAllowingStateLoss()
    }
}
