/*
 * Runs a half-screen login page that does nothing visible until the diff provider's cta LiveData
 * reports a result. On a pass, it either sends the user to the account-disabled page or reads
 * launch extras into an AccountExtra stored on the account provider. It then either routes users
 * who already have an account to the user-info home or shows the login layout and wires the
 * session observers. On a refusal, it broadcasts a login failure to the requesting package and
 * closes. The shared AccountExtra must be stored before prepareRefreshAccount reads its
 * fromBootGuild flag.
 */
package com.platform.usercenter.ui.onkey;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.platform.usercenter.AccountInject;
import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.components.provider.ComponentException;
import com.platform.usercenter.ac.constant.CommonConstants;
import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.ac.heytap.UCHeyTapConstantProvider;
import com.platform.usercenter.ac.ui.api.ICloudServiceProvider;
import com.platform.usercenter.ac.utils.SendBroadCastHelper;
import com.platform.usercenter.account.LoginRegisterOldTrace;
import com.platform.usercenter.account.R;
import com.platform.usercenter.account.TechnologyTrace;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.common.business.AppInfo;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.core.di.component.AccountCoreComponent;
import com.platform.usercenter.core.di.component.AccountUiInject;
import com.platform.usercenter.core.work.JsDomainsWhiteWork;
import com.platform.usercenter.core.work.RegisterConfigurationsWork;
import com.platform.usercenter.data.AccountExtra;
import com.platform.usercenter.dialog.AccountDialogFragment;
import com.platform.usercenter.observer.HandleLoginStatusInvalidObserver;
import com.platform.usercenter.observer.ProcessStatisticMonitorObserver;
import com.platform.usercenter.tech_support.visit.annotation.VisitPage;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.trace.rumtime.AutoTrace;
import com.platform.usercenter.ui.BaseAccountActivity;
import com.platform.usercenter.ui.empty.OpenNoticeFragment;
import com.platform.usercenter.utils.AccountUtil;
import com.platform.usercenter.verify.data.ProgressBean;
import com.platform.usercenter.viewmodel.ComponentConfigViewModel;
import com.platform.usercenter.viewmodel.SessionViewModel;

import javax.inject.Inject;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The route path lets ARouter navigation to "/account/login/half_login" open this activity.
 */
@Route(path = "/account/login/half_login", name = "半屏登录页面")
@VisitPage(ignore = true)
public class UserCenterMulChooseLoginActivity extends BaseAccountActivity {
    private static final String TAG = UserCenterMulChooseLoginActivity.class.getSimpleName();

    /**
     * Built at the start of onCreate, so getAccountCoreComponent returns null if it is called
     * before onCreate.
     */
    private AccountCoreComponent mAccountCoreComponent;
    private ComponentConfigViewModel mComponentConfigViewModel;

    @Inject
    public ARouter mRouter;

    @Inject
    public JsDomainsWhiteWork mJsDomainsWhiteWork;

    @Inject
    public RegisterConfigurationsWork mRegisterConfigurationsWork;

    /**
     * Only read together with AccountUtil.isDisableArea to choose the disabled-area redirect.
     */
    @Inject
    public boolean mIsExp;

    @Inject
    public ViewModelProvider.Factory mFactory;

    @Inject
    public IDiffProvider mDiffProvider;

    @Inject
    public IAccountProvider mAccountProvider;

    /**
     * Extra name whose boolean value becomes AccountExtra.onlyHalfLogin; it defaults to false when
     * absent.
     */
    private static final String KEY_ONLY_HALF_LOGIN = "extra_login_type_oneKey_key";

    public AccountCoreComponent getAccountCoreComponent() {
        return mAccountCoreComponent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Component creation and both inject calls run before super.onCreate, so the injected
        // fields, including the base class flag set by the injector, are filled when the base
        // class's onCreate runs.
        mAccountCoreComponent = AccountInject.getInstance().getClientComponent()
                .provideAccountCoreComponentFactory().create();
        mAccountCoreComponent.injectComponent(AccountUiInject.getInstance());
        AccountUiInject.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        registerProcessStatisticMonitor();
        // The observer is tied to this activity's lifecycle and may fire after onCreate returns;
        // until it does, no content view is set.
        mDiffProvider.cta(this).observe(this, pass -> {
            if (pass) {
                // This redirect uses ARouter.getInstance() rather than the injected mRouter, and
                // it finishes without parsing extras.
                if (mIsExp && AccountUtil.isDisableArea()) {
                    ARouter.getInstance().build("/apk/account_disable").navigation();
                    finish();
                } else {
                    initIntent();
                    prepareRefreshAccount();
                }
            } else {
                // Reports failure code 30001004 with "cancel" to the requesting package, then
                // clears that package so the next request does not inherit it.
                SendBroadCastHelper.sendLoginFailBroadcast(this,
                        GlobalReqPackageManager.getInstance().getPackageName(),
                        30001004, "cancel");
                GlobalReqPackageManager.getInstance().clearReqPackage();
                finish();
            }
        });
        UCLogUtil.i(TAG, "onCreate");
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this exit animation replaces the default one on every finish
        // path here, including redirects.
        overridePendingTransition(R.anim.nx_push_up_enter_activitydialog, R.anim.nx_bottom_dialog_exit);
    }

    //=======Private==========

    private void initIntent() {
        Intent intent = getIntent();
        try {
            // The whole parse is skipped when this extra is false (its default is true); then no
            // AccountExtra is stored and no init trace is sent. Any exception is only logged, so
            // onCreate still goes on to prepareRefreshAccount.
            if (intent.getBooleanExtra("EXTRA_KEY_PARSE_PARAMS", true)) {
                // The decoded string is used only as the name of the int extra read below.
                String decryptedKey = UCCommonXor8Provider
                        .getNormalStrByDecryptXOR8("kge&gxxg&}{mzkmf|mz&y}akczmoa{|mzWzmykglmWcmq");
                String bootOldAction = intent.getStringExtra("extra_action_bootguide_next_page_key");
                boolean fromBootGuide = intent.getBooleanExtra("extra_activity_from_guide_key", false);
                boolean bootRegRunAccountFinish = intent.getBooleanExtra("BootregRunAccountFinish", false);
                boolean fromOutApp = intent.getBooleanExtra("extra_activity_from_outapp_key", false);
                boolean fromVip = UCHeyTapConstantProvider.isActionFlavor(intent.getAction(),
                        CommonConstants.ACTION_USERCENTER_VIP_LOGIN_ACTIVITY,
                        "com.usercenter.action.activity.vip.login");
                // True only when that int extra equals 170; a missing extra reads as 0, which
                // gives false.
                boolean needForResult = intent.getIntExtra(decryptedKey, 0) == 170;
                boolean isOnlyHalfLogin = getIntent().getBooleanExtra(KEY_ONLY_HALF_LOGIN, false);
                AccountExtra accountExtra = mAccountProvider.extra().newBuilder()
                        .oldBootGuildAction(bootOldAction).fromBootGuild(fromBootGuide)
                        .bootRegRunAccountFinish(bootRegRunAccountFinish).needForResult(needForResult)
                        .fromOutApp(fromOutApp).fromVip(fromVip)
                        .onlyHalfLogin(isOnlyHalfLogin)
                        .build();
                // Must come before prepareRefreshAccount, which reads fromBootGuild back through
                // mAccountProvider.extra().
                mAccountProvider.putExtra(accountExtra);
                String jsonStr = null;
                // The inner try keeps a bad extra from skipping setReqAppInfo and the trace:
                // jsonStr stays null and processing continues.
                try {
                    jsonStr = intent.getStringExtra("extra_action_appinfo_key");
                } catch (Exception e) {
                    UCLogUtil.e(TAG, e);
                }
                GlobalReqPackageManager.getInstance().setReqAppInfo(jsonStr);
                // The trace gets "none" when the extra is absent or empty, or when
                // AppInfo.fromJson returns null; otherwise it gets the parsed packageName.
                String loadPackage = "none";
                if (!TextUtils.isEmpty(jsonStr)) {
                    AppInfo appInfo = AppInfo.fromJson(jsonStr);
                    if (appInfo != null) {
                        loadPackage = appInfo.packageName;
                    }
                }
                AutoTrace.Companion.get().upload(LoginRegisterOldTrace.mulChooseInit(loadPackage));
            }
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
        }
    }

    private void prepareRefreshAccount() {
        AutoTrace.Companion.get().upload(TechnologyTrace.loginHalfStart("prepareRefreshAccount", TAG));
        // The boot-guide flow skips the account check and shows the login layout even if an
        // account already exists.
        if (mAccountProvider.extra().fromBootGuild) {
            UCLogUtil.w(TAG, "prepareRefreshAccount boot guide");
            setContentView(R.layout.activity_mul_choose_login);
        } else {
            UCLogUtil.w(TAG, "prepareRefreshAccount");
            IAccountCoreProvider accountCoreProvider = mRouter.navigation(IAccountCoreProvider.class);
            //已有账号
            if (accountCoreProvider.checkHasAccount()) {
                // With an account present, the user goes to the home page and the early return
                // skips all view model and observer setup below.
                mRouter.build("/user_info/home").navigation();
                finish();
                return;
            }
            setContentView(R.layout.activity_mul_choose_login);
        }
        // Must be created before registerLoginCompleteObserve, whose completion observer calls
        // mComponentConfigViewModel.
        mComponentConfigViewModel = ViewModelProviders.of(this, mFactory).get(ComponentConfigViewModel.class);
        registerLoginCompleteObserve();
        mJsDomainsWhiteWork.requestDomainsWhite();
        mRegisterConfigurationsWork.requestRegisterConfigurationsWork();
        AutoTrace.Companion.get().upload(LoginRegisterOldTrace.mulChoosePage());
        new HandleLoginStatusInvalidObserver(this, mFactory).launch();
    }

    @SuppressLint("RestrictedApi")
    private void registerLoginCompleteObserve() {
        final SessionViewModel sessionViewModel = ViewModelProviders.of(this, mFactory).get(SessionViewModel.class);
        sessionViewModel.mProgressLiveData.observe(this, new Observer<ProgressBean>() {
            @Override
            public void onChanged(ProgressBean progressBean) {
                // An already-added dialog is reused by tag, so its original tip and cancel flag
                // stay in place. A new instance is built from the current bean only when none is
                // found.
                AccountDialogFragment accountDialogFragment =
                        supportFragment(AccountDialogFragment.TAG);
                if (accountDialogFragment == null) {
                    accountDialogFragment = AccountDialogFragment.newInstance(progressBean.getTip(),
                            progressBean.isCancel());
                }
                // An already-added dialog is left showing so the same tag is never added twice.
                // State-loss variants let this run after the state is saved.
                if (progressBean.isShow()) {
                    if (!accountDialogFragment.isAdded()) {
                        accountDialogFragment.show(getSupportFragmentManager(),
                                AccountDialogFragment.TAG);
                    }
                } else {
                    // A hide request made while no dialog is added does nothing; the new unadded
                    // instance is discarded.
                    if (accountDialogFragment.isAdded()) {
                        accountDialogFragment.dismissAllowingStateLoss();
                    }
                }
            }
        });
        sessionViewModel.mLoginRegisterProcessComplete.observe(this, complete -> {
            UCLogUtil.i(TAG, "========OpenNoticeFragment");
            // Records the login type from the session bean as the last used config before showing
            // the notice.
            mComponentConfigViewModel.saveLastLoginConfigName(sessionViewModel.mLoginRegisterBean.mType, true);
            OpenNoticeFragment opennoticeFragment =
                    supportFragment("OpenNoticeFragment");
            if (opennoticeFragment == null) {
                opennoticeFragment = OpenNoticeFragment.newInstance();
                // Added without a container, and only when none with this tag exists, so repeated
                // completions do not stack fragments.
                getSupportFragmentManager().beginTransaction().add(opennoticeFragment, "OpenNoticeFragment").commitAllowingStateLoss();
            }
        });
        try {
            // A ComponentException from the provider lookup is logged and swallowed, so the
            // observers above stay registered.
            HtClient.get().getComponentService().getProvider(ICloudServiceProvider.class).queryShowCloudGuide();
        } catch (ComponentException e) {
            UCLogUtil.e(e);
        }
    }

    /**
     * 监听进程死亡
     */
    private void registerProcessStatisticMonitor() {
        // The observer follows this activity's lifecycle and needs no explicit removal.
        getLifecycle().addObserver(new ProcessStatisticMonitorObserver());
    }
}
