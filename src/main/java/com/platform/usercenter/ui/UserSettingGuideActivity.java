/*
 * Entry screen for the user-info pages. It first runs a CTA consent check, and only after that
 * passes (or a saved state says it had passed) does it set up the rest: it loads the navigation
 * graph, reads the calling app's request JSON and wires up view-model observers. The first
 * emission of the locally stored profile decides the route. An existing profile, or an account
 * status with a small token (or an unrecognised status), sets the view model's mGrant to true. No
 * user data opens the half-login page; otherwise the page opens the provider's activity or shows a
 * network toast, and then watches queryAccountInfo until account info arrives. Login and app-close
 * broadcasts, a token-result event and the finish override all feed back into this flow.
 */
package com.platform.usercenter.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nearme.aidl.UserEntity;
import com.platform.usercenter.UserInfoInject;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.ac.biometric.observer.BiometricFragmentActivityObserver;
import com.platform.usercenter.dialog.AccountDialogFragment;
import com.platform.usercenter.ac.diff.api.IDiffAccountProvider;
import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.ac.heytap.UCHeyTapConstantProvider;
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken;
import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.ac.support.Constants;
import com.platform.usercenter.ac.utils.NoNetworkUtil;
import com.platform.usercenter.ac.utils.SendBroadCastHelper;
import com.platform.usercenter.ac.utils.UcNavigationUtils;
import com.platform.usercenter.ac.utils.sim.DoubleSimCardHelper;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.bus.LiveEventBus;
import com.platform.usercenter.common.business.AppInfo;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.configcenter.UcConfigManager;
import com.platform.usercenter.di.component.UserInfoCoreComponent;
import com.platform.usercenter.observer.LoadingObserver;
import com.platform.usercenter.support.push.IPush;
import com.platform.usercenter.tech_support.visit.annotation.VisitPage;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.utils.AccountUtil;
import com.platform.usercenter.utils.AcFoldScreenUtils;
import com.platform.usercenter.utils.Preconditions;
import com.platform.usercenter.viewmodel.AdapterViewModel;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;
import com.platform.usercenter.widget.AcCtaAuthorityView;

@VisitPage(ignore = true)
@Route(path = "/user_info/home", name = "对外的统一入口")
public class UserSettingGuideActivity extends BaseUserInfoInjectActivity {

    /**
     * Bundle key written by onSaveInstanceState only when mStatus is true; onCreate reads it with
     * default false, so a recreated activity skips the CTA prompt only if consent had already
     * passed.
     */
    private static final String KEY_CTA_STATUS = "account_cta_status";

    /**
     * LiveEventBus channel observed in onResume and removed in onPause, so token-refresh results
     * reach mTokenResultObserver only while the activity is resumed.
     */
    private static final String TOKEN_RESULT = "token_result";
    private static final String IS_FROM_USERINFO = "is_from_userinfo";
    private static final String TAG = "UserSettingGuideActivity";
    private AcCtaAuthorityView mAcCTAAuthorityView;
    /**
     * Set to true in ctaPass and never reset in this class; it is the only input to the saved CTA
     * flag.
     */
    private boolean mStatus;
    private SettingGuildViewModel mViewModel;
    private LoadingObserver mLoadingObserver;
    /**
     * Request app-info JSON from the extra_action_appinfo_key extra, read by initIntent; it stays
     * null when the activity is started through launch(Activity), which adds no extras.
     */
    private String mDataJson;

    private IAccountCoreProvider provider;
    private BiometricFragmentActivityObserver biometric;
    /**
     * True when checkBiometricChange returned any status other than BIOMETRIC_NOT_CHANGED; stays
     * false below Android O, with a null SSOID, or when the check throws.
     */
    private boolean isBiometricChange;

    private static final int BIOMETRIC_NOT_CHANGED = -1007;

    /**
     * Copies every extra of the given intent into an explicit intent for this activity, so extras
     * such as extra_action_appinfo_key reach initIntent.
     */
    public static void launch(Activity activity, Intent intent) {
        Intent launchIntent = new Intent(activity, UserSettingGuideActivity.class);
        launchIntent.putExtras(intent);
        activity.startActivity(launchIntent);
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, UserSettingGuideActivity.class);
        activity.startActivity(intent);
    }

    public UserInfoCoreComponent mUserInfoCoreComponent;

    public ViewModelProvider.Factory mFactory;

    public AdapterViewModel mAdapterViewModel;

    public IDiffProvider mDiffProvider;

    /**
     * These three flags are injected by UserSettingGuideActivity_MembersInjector; mIsExp gates the
     * disabled-area redirect and is passed to autoCheckUpgrade, while mIsRed and mHasWesternEurope
     * are written to the half-login log line.
     */
    public boolean mHasWesternEurope;
    public boolean mIsRed;
    public boolean mIsExp;


    /**
     * mTokenResultObserver is final, so it is assigned here; a true refresh result sets mGrant
     * only once prepare has created mViewModel, and a false or early result is ignored.
     */
    public UserSettingGuideActivity() {
        // 通知刷新
        mTokenResultObserver = refreshed -> {
            if (refreshed && mViewModel != null) {
                UCLogUtil.i(TAG, "token_refresh success");
                mViewModel.mGrant.setValue(true);
            }
        };
    }

    /**
     * Returns true when a local profile exists, after initialising push, recording mDataJson as
     * the requesting app and granting; a null profile returns false with no side effects. A null
     * mDataJson only logs a warning and is still passed on.
     */
    private boolean isExistData(@Nullable UserProfileInfo userProfileInfo) {
        if (userProfileInfo != null) {
            if (null == mDataJson) {
                UCLogUtil.w(TAG, "data json is null");
            }
            IPush pushService = (IPush) ARouter.getInstance().build("/export/pushHelper").navigation();
            if (pushService != null) {
                pushService.initMcs(this);
            }
            //存在个人信息
            GlobalReqPackageManager.getInstance().setReqAppInfo(mDataJson);
            mViewModel.mGrant.setValue(true);
            return true;
        }
        return false;
    }

    /**
     * Runs for the first local-profile emission (fromClick false) and for every true mClickLogin
     * value (null profile, fromClick true). Only the small-token and default branches skip
     * observing queryAccountInfo afterwards.
     */
    private void start(@Nullable UserProfileInfo userProfileInfo, boolean fromClick) {
        boolean dontNeedGetStToken = false;
        if (isExistData(userProfileInfo)) {
            return;
        }
        String status = ARouter.getInstance().navigation(IAccountCoreProvider.class).accountStatus();
        switch (status) {
            case "no_user_data":
                // In a magic-window layout the automatic start does not open login and only a
                // click does; outside that layout both paths open it.
                if (!AcFoldScreenUtils.isMagicWindows(this) || fromClick) {
                    showFullLoginOrHalfLogin(mLoadingObserver);
                }
                break;
            case "has_user_data_no_small_token":
            case "has_user_data_and_login_fail":
                // 如果网络不可用，要提醒一下
                if (!NoNetworkUtil.isConnectNet(this)) {
                    CustomToast.showToast(UserSettingGuideActivity.this, R.string.network_status_tips_no_connect);
                } else {
                    // With a connection, the diff provider's own activity takes over with an empty
                    // bundle; in either case the account query below is still observed.
                    mDiffProvider.startActivity(UserSettingGuideActivity.this, Bundle.EMPTY);
                }
                break;
            case "has_user_data_and_small_token":
            default:
                // Small token present or an unrecognised status is handled like an existing
                // profile, so dontNeedGetStToken skips the account query.
                IPush pushService = (IPush) ARouter.getInstance().build("/export/pushHelper").navigation();
                if (pushService != null) {
                    pushService.initMcs(this);
                }
                mViewModel.mGrant.setValue(true);

                GlobalReqPackageManager.getInstance().setReqAppInfo(mDataJson);
                dontNeedGetStToken = true;
                break;
        }
        if (!dontNeedGetStToken) {
            // Created once and reused by later start calls, so it keeps the mDataJson captured at
            // creation even after onNewIntent changes the field, and its one-shot mRefresh flag
            // carries over.
            if (null == mAccountStatusObserver) {
                mAccountStatusObserver = new AccountStatusObserver(mViewModel, mDataJson);
            }
            mViewModel.queryAccountInfo().observe(this, mAccountStatusObserver);
        }
    }

    /**
     * 显示完整登录 或者 半登录页
     */
    private void showFullLoginOrHalfLogin(LoadingObserver loadingObserver) {
        // Opens the half-login route with mDataJson and IS_FROM_USERINFO set to true, after
        // logging the SIM status, the newOpAccountUpgradeHalfEnable config value and the region
        // flags.
        int status = DoubleSimCardHelper.initIsDoubleTelephone(this);
        boolean opAccountUpgradeHalfEnable = UcConfigManager.getInstance().getValue("newOpAccountUpgradeHalfEnable", false, Boolean.class);

        UCLogUtil.i(TAG, "!opAccountUpgradeHalfEnable: " + !opAccountUpgradeHalfEnable + ",mIsRed:" + mIsRed
                + ",mHasWesternEurope:" + mHasWesternEurope + ",status:" + status);
        ARouter.getInstance().build("/account/login/half_login")
                .withString("extra_action_appinfo_key", mDataJson)
                .withBoolean(IS_FROM_USERINFO, true)
                .navigation(UserSettingGuideActivity.this);
    }

    @Override
    public void finish() {
        // Before ctaPass mViewModel is null, so nothing is sent here, and the refusal path in
        // ctaAuthority sends its own broadcast. After ctaPass, leaving without an account reports
        // result 30001004 with "cancel" to the requesting package and clears it.
        if (mViewModel != null && !mViewModel.checkHasAccount() && mIsSendBroadcast) {
            SendBroadCastHelper.sendLoginFailBroadcast(this, GlobalReqPackageManager.getInstance().getPackageName(),
                    30001004, "cancel");
            GlobalReqPackageManager.getInstance().clearReqPackage();
        }
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mUserInfoCoreComponent = UserInfoInject.getInstance().getUserInfoComponent()
                .provideUserInfoCoreComponentFactory().create();
        mUserInfoCoreComponent.injectComponent(UserInfoInject.getInstance());

        super.onCreate(savedInstanceState);
        try {
            provider = ARouter.getInstance().navigation(IAccountCoreProvider.class);
            String ssoid = provider.getSSOID();
            // The biometric check needs a non-null SSOID and API level 26 or higher; otherwise
            // isBiometricChange keeps its false default.
            if (null != ssoid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                biometric = new BiometricFragmentActivityObserver(this, ssoid);
                int status = biometric.checkBiometricChange(ssoid, BiometricManager.Authenticators.BIOMETRIC_STRONG);
                isBiometricChange = status != BIOMETRIC_NOT_CHANGED;
            }
        } catch (Exception e) {
            // Any failure here, including a missing provider, is logged and swallowed so the
            // screen still opens; provider then stays null.
            UCLogUtil.e(TAG, e);
        }

        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.ac_color_global_bg));
        UcNavigationUtils.scrollPageNoNeedPadding(this);
        setContentView(R.layout.activity_user_setting);
        mAcCTAAuthorityView = findViewById(R.id.cta_bg);

        // Tapping the apply text reruns ctaAuthority, which is how a user retries after refusing
        // in a magic window, where the page stays open.
        mAcCTAAuthorityView.getCtaApplyTextView().setOnClickListener((v) -> ctaAuthority());


        // A restored instance whose CTA had passed goes straight to ctaPass; a first launch or an
        // unpassed saved state asks again.
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_CTA_STATUS, false)) {
            ctaPass();
        } else {
            ctaAuthority();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mCloseBroadCastReceiver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        UCLogUtil.i(TAG, "onNewIntent");
        // setIntent comes first so initIntent reads the new extras into mDataJson; an
        // AccountStatusObserver already built keeps the JSON it captured.
        setIntent(intent);
        initIntent();
    }

    @Override
    public void onPause() {
        super.onPause();
        LiveEventBus.get().remove(TOKEN_RESULT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on each resume because onPause removes the channel; the activity is the
        // lifecycle owner of the subscription.
        Preconditions.checkNotNull(LiveEventBus.get().with(TOKEN_RESULT, Boolean.class), TOKEN_RESULT + " is null")
                .observe(this, mTokenResultObserver);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // CTA 已通过时保存状态
        if (mStatus) {
            outState.putBoolean(KEY_CTA_STATUS, true);
        }
    }

    private void initIntent() {
        if (getIntent() != null) {
            try {
                // If reading the extra throws, the failure is swallowed and mDataJson keeps its
                // previous value.
                mDataJson = getIntent().getStringExtra("extra_action_appinfo_key");
            } catch (Exception e) {
                //Do nothing
            }
        }
    }

    private void checkVersion() {

        IDiffAccountProvider diffAccountProvider = (IDiffAccountProvider) ARouter.getInstance()
                .build("/diff_account/account_provider").navigation();
        UCLogUtil.d(TAG, "provider.checkHasAccount()==" + provider.checkHasAccount() + "----" + mDataJson);
        // The upgrade check runs only when the diff-account route resolves, an account exists, a
        // JSON is present, and that JSON parses to the com.android.settings package.
        if (diffAccountProvider != null & provider.checkHasAccount() & null != mDataJson) {
            AppInfo appInfo = AppInfo.fromJson(mDataJson);
            if (null != appInfo && TextUtils.equals(appInfo.packageName, "com.android.settings")) {
                diffAccountProvider.autoCheckUpgrade(UserSettingGuideActivity.this, mIsExp);
            }

        }
    }

    public void prepare() {
        // One receiver listens for both the app-close action and the account-login action; its
        // onReceive tells the two apart.
        mCloseBroadCastReceiver = new CloseBroadCastReceiver();
        IntentFilter filter = new IntentFilter(Constants.BROADCAST_APP_CLOSE);
        filter.addAction(UCHeyTapConstantProvider.getAccountLogin());
        LocalBroadcastManager.getInstance(this).registerReceiver(mCloseBroadCastReceiver, filter);

        // The view model comes from mFactory and is scoped to this activity, so it survives
        // configuration changes.
        mViewModel = ViewModelProviders.of(this, mFactory).get(SettingGuildViewModel.class);

        // Guarded so that a repeated prepare call adds only one LoadingObserver, built with the
        // mDataJson current at that time.
        if (null == mLoadingObserver) {
            mLoadingObserver = new LoadingObserver(this, mViewModel, mDataJson);
            getLifecycle().addObserver(mLoadingObserver);
        }

        // Each true click-login value restarts the flow with a null profile and fromClick true,
        // which lets no_user_data open login even in a magic window.
        mViewModel.mClickLogin.observe(this, aBoolean -> {
            if (aBoolean) {
                start(null, true);
            }
        });
        mViewModel.mProgressLiveData.observe(UserSettingGuideActivity.this, event -> {
            String tag = AccountDialogFragment.TAG;
            // Looks the dialog up by tag first, so one the fragment manager restored after
            // recreation is reused; a new one takes its tip and cancel flag from the first event
            // that finds none.
            AccountDialogFragment rotatingFragment = supportFragment(tag);
            if (rotatingFragment == null) {
                rotatingFragment = AccountDialogFragment.newInstance(event.getTip(), event.isCancel());
            }
            if (event.isShow()) {
                // Left showing when added, so that a repeated show event leaves a single dialog.
                if (!rotatingFragment.isAdded()) {
                    rotatingFragment.show(getSupportFragmentManager(), tag);
                }
            } else {
                if (rotatingFragment.isAdded()) {
                    rotatingFragment.dismiss();
                }
            }
        });

        prepareExt();
    }

    private void prepareExt() {
        // distinctUntilChanged drops emissions equal to the previous profile, so mUserInfoSingle
        // updates only on real changes.
        Transformations.distinctUntilChanged(mViewModel.queryLocal()).observe(this,
                new Observer<UserProfileInfo>() {
                    private boolean isLoaded = false;

                    @Override
                    public void onChanged(UserProfileInfo userProfileInfo) {
                        mViewModel.mUserInfoSingle.setValue(userProfileInfo);
                        // isLoaded makes start run for the first emission only; later profile
                        // changes update mUserInfoSingle without rerouting.
                        if (!isLoaded) {
                            isLoaded = true;
                            start(userProfileInfo, false);
                        }
                    }
                });
    }

    private void ctaAuthority() {
        /*
         * CTA鉴权
         */
        mDiffProvider.cta(this).observe(this, ctaAuthority -> {
            if (ctaAuthority) {
                ctaPass();
            } else {
                // On refusal a magic-window layout keeps the page open and animates the icon while
                // it waits for a retry; elsewhere the requester gets result 30001004 with "cancel"
                // and the page finishes.
                if (AcFoldScreenUtils.isMagicWindows(this)) {
                    mAcCTAAuthorityView.playIconAnim();
                } else {
                    SendBroadCastHelper.sendLoginFailBroadcast(UserSettingGuideActivity.this,
                            GlobalReqPackageManager.getInstance().getPackageName(),
                            30001004, "cancel");
                    GlobalReqPackageManager.getInstance().clearReqPackage();
                    finish();
                }
            }
        });
    }

    private void ctaPass() {

        //CTA鉴权通过
        if (mIsExp && AccountUtil.isDisableArea()) {
            // When mIsExp is set and AccountUtil reports a disabled area, the disable page
            // replaces this one and none of the setup below runs.
            ARouter.getInstance().build("/apk/account_disable").navigation();
            finish();
            return;
        }

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_main);
        // Without the nav host the graph cannot be set, so the page closes rather than staying on
        // the CTA view.
        if (navHostFragment == null) {
            UCLogUtil.w(TAG, "navHostFragment is null");
            finish();
            return;
        }
        NavController navController = navHostFragment.getNavController();
        navController.setGraph(R.navigation.nav_setting_guild);
        mAcCTAAuthorityView.setVisibility(View.GONE);
        mStatus = true;
        // initIntent runs before prepare and checkVersion because prepare hands mDataJson to
        // LoadingObserver and checkVersion parses it.
        initIntent();
        prepare();
        checkVersion();

    }

    /**
     * 收到关闭广播或登录失败后结束页面
     */
    public class CloseBroadCastReceiver extends BroadcastReceiver {
        private CloseBroadCastReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A successful login (the one this page opened, say; its result says so) shows that
            // account's pages afresh, once this page is in front again (the login page may cover
            // it, its state saved); the app-close action and a failed login close this page.
            UCLogUtil.e("CloseBroadCastReceiver from refresh token exist" + intent.getAction());
            UserEntity result = intent.getParcelableExtra(SendBroadCastHelper.EXTRA_RESULT_ACCOUNT_ENTITY);
            // Success needs all three: the login action, a non-null entity and result code
            // 30001001; any other login result falls to the finish branch.
            if (UCHeyTapConstantProvider.getAccountLogin().equals(intent.getAction()) && result != null
                    && result.getResult() == 30001001) {
                // Deferring to onStart keeps the graph reset off a stopped activity; if the
                // activity is already started, adding the observer replays onStart at once.
                getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onStart(@NonNull LifecycleOwner owner) {
                        // Removed first so the reset runs once per broadcast rather than on every
                        // later start.
                        getLifecycle().removeObserver(this);
                        ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_main)).getNavController()
                                .setGraph(R.navigation.nav_setting_guild);
                    }
                });
            } else if (!isFinishing()) {
                // The isFinishing guard prevents a second finish, which would otherwise repeat the
                // failure broadcast from the finish override.
                UserSettingGuideActivity.this.finish();
            }
        }
    }

    private final Observer<Boolean> mTokenResultObserver;

    private CloseBroadCastReceiver mCloseBroadCastReceiver;
    private boolean mIsSendBroadcast = true;
    private AccountStatusObserver mAccountStatusObserver;

    /**
     * Static, so it holds no reference to the activity, only the view model and the JSON captured
     * at construction.
     */
    public static class AccountStatusObserver implements Observer<AccountAndSecondaryToken> {

        private boolean mRefresh = false;

        private final SettingGuildViewModel mViewModel;
        private final String mDataJson;

        private AccountStatusObserver(SettingGuildViewModel viewModel, String dataJson) {
            mViewModel = viewModel;
            mDataJson = dataJson;
        }

        @Override
        public void onChanged(AccountAndSecondaryToken info) {
            // mRefresh lets only the first non-null account info grant access and record the
            // requester; null values and later emissions are ignored.
            if (!mRefresh && info != null) {
                mRefresh = true;
                mViewModel.mGrant.setValue(true);
                GlobalReqPackageManager.getInstance().setReqAppInfo(mDataJson);
            }
        }
    }

}
