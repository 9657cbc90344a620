/*
 * Login entry routed at "/account/login". onCreate injects dependencies and then waits for
 * consent. A restored bundle carrying KEY_CTA_STATUS skips the prompt; otherwise the activity
 * observes the cta LiveData from mDiffProvider. On agreement it parses intent extras into account
 * extras. A user who already has an account is forwarded to a VIP main screen or the user info
 * home, and the activity finishes. Otherwise it builds the session and component-config view
 * models, inflates the login layout and wires observers. Refusal broadcasts a login failure for
 * the requesting package and finishes. mStatus records consent so onSaveInstanceState can skip the
 * prompt after recreation.
 */
package com.platform.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.platform.usercenter.AccountInject;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.components.provider.ComponentException;
import com.platform.usercenter.ac.constant.CommonConstants;
import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.ac.heytap.UCHeyTapConstantProvider;
import com.platform.usercenter.ac.ui.api.ICloudServiceProvider;
import com.platform.usercenter.ac.utils.SendBroadCastHelper;
import com.platform.usercenter.account.LoginRegisterOldTrace;
import com.platform.usercenter.account.R;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.core.di.component.AccountUiInject;
import com.platform.usercenter.data.AccountExtra;
import com.platform.usercenter.dialog.AccountDialogFragment;
import com.platform.usercenter.observer.HandleLoginStatusInvalidObserver;
import com.platform.usercenter.observer.ProcessStatisticMonitorObserver;
import com.platform.usercenter.tech_support.visit.annotation.VisitPage;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;
import com.platform.usercenter.trace.rumtime.AutoTrace;
import com.platform.usercenter.ui.empty.OpenNoticeFragment;
import com.platform.usercenter.utils.AccountUtil;
import com.platform.usercenter.utils.EUConfigurations;
import com.platform.usercenter.viewmodel.ComponentConfigViewModel;
import com.platform.usercenter.viewmodel.SessionViewModel;

import java.util.List;

import javax.inject.Provider;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/account/login")
@VisitPage(ignore = true)
public class AccountLoginActivity extends BaseAccountActivity {

    /**
     * Extra key for a parcelable list passed to ComponentConfigViewModel only when it is
     * non-empty.
     */
    public static final String FULL_COMPONENT_CONFIG = "fullComponentConfig";
    private static final String VIP_MAIN_ACTIVITY = "com.usercenter.action.activity.vip_main";

    /**
     * The phone and country-code extras are copied into the session only when both are present.
     */
    private static final String HALF_INPUT_PHONE = "input_phone";
    private static final String HALF_INPUT_COUNTRY_CODE = "input_country_code";
    private static final String HALF_ERROR_MSG = "error_msg";
    private static final String TAG = "AccountLoginActivity";
    private ComponentConfigViewModel mComponentConfigViewModel;
    private SessionViewModel mSessionViewModel;

    /**
     * Used both as a boolean extra key and as an intent action when detecting a push launch.
     */
    private static final String ACTION_FROM_PUSH = "com.usercenter.action.activity.FROM_PUSH";

    public Provider<ViewModelProvider.Factory> mFactoryProvider;

    public Provider<IDiffProvider> mDiffProvider;

    public ARouter mRouter;

    public IAccountProvider mAccountProvider;

    public boolean mIsExp;
    private static final String KEY_CTA_STATUS = "account_cta_status";
    /**
     * Becomes true only after consent, either restored or newly given; onSaveInstanceState
     * persists it.
     */
    private boolean mStatus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs first, so mDiffProvider, mRouter, mAccountProvider and mIsExp are
        // assigned before any of the code below reads them.
        AccountInject.getInstance().getClientComponent().provideAccountCoreComponentFactory().create()
                .injectComponent(AccountUiInject.getInstance());
        AccountUiInject.getInstance().inject(this);
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.ac_color_global_bg));
        super.onCreate(savedInstanceState);
        // 注册进程统计监听器
        registerProcessStatisticMonitor();
        // After recreation with consent already recorded, the prompt is skipped and intent parsing
        // and the account check run again with the restored bundle.
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_CTA_STATUS, false)) {
            mStatus = true;
            initIntent();
            prepareRefreshAccount(savedInstanceState);
        } else {
            mDiffProvider.get().cta(this).observe(this, agree -> {
                if (agree) {
                    // A disabled area combined with mIsExp sends the user to the disable page and
                    // finishes; mStatus stays false, so a recreation would prompt again.
                    if (AccountUtil.isDisableArea() && mIsExp) {
                        ARouter.getInstance().build("/apk/account_disable").navigation();
                        finish();
                    } else {
                        mStatus = true;
                        initIntent();
                        prepareRefreshAccount(savedInstanceState);
                    }
                } else {
                    // On refusal, the requesting package receives a failure broadcast with a fixed
                    // code and the reason "cancel". Its request record is then cleared so it does
                    // not carry into later requests.
                    SendBroadCastHelper.sendLoginFailBroadcast(this, GlobalReqPackageManager.getInstance().getPackageName(), 30001004, "cancel");
                    GlobalReqPackageManager.getInstance().clearReqPackage();
                    finish();
                }
            });
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including those triggered from onCreate and prepareRefreshAccount, uses
        // this closing animation pair.
        overridePendingTransition(R.anim.nx_push_up_enter_activitydialog, R.anim.nx_bottom_dialog_exit);
    }

    /**
     * 注册进程统计监听器
     */
    private void registerProcessStatisticMonitor() {
        // 创建并添加观察者
        ProcessStatisticMonitorObserver observer = new ProcessStatisticMonitorObserver();
        getLifecycle().addObserver(observer);
    }

    private void initCloudGuide() {
        try {
            // A failed component lookup or query is only logged, and login setup continues without
            // the cloud guide.
            HtClient.get().getComponentService().getProvider(ICloudServiceProvider.class).queryShowCloudGuide();
        } catch (ComponentException e) {
            UCLogUtil.e(e);
        }
    }

    private void initProgress(Bundle savedInstanceState) {
        // An existing dialog is found by tag and reused, so it keeps the tip and cancel settings
        // it was created with; later beans only switch it between shown and hidden.
        mSessionViewModel.mProgressLiveData.observe(this, progressBean -> {
            // After recreation, beans carrying the automatic phone-number tip are ignored, so
            // restored state neither shows nor hides the dialog for that step.
            if (savedInstanceState != null && R.string.ac_ui_common_str_get_phone_number_auto == progressBean.getTip()) {
                UCLogUtil.i(TAG, "get_phone_number_auto return ");
                return;
            }
            String fragmentTag = AccountDialogFragment.TAG;
            AccountDialogFragment progressFragment = supportFragment(fragmentTag);
            if (progressFragment == null) {
                progressFragment = AccountDialogFragment.newInstance(progressBean.getTip(), progressBean.isCancel());
            }
            if (progressBean.isShow()) {
                // The isAdded checks prevent showing twice or dismissing a fragment that is not
                // attached; dismissAllowingStateLoss still works after state has been saved.
                if (!progressFragment.isAdded()) progressFragment.show(getSupportFragmentManager(), fragmentTag);
            } else {
                if (progressFragment.isAdded()) {
                    progressFragment.dismissAllowingStateLoss();
                }
            }
        });
    }

    private void initIntent() {
        try {
            Intent intent = getIntent();
            // Defaults to true; a false value skips all extra parsing and the trace upload.
            boolean needParseIntent = intent.getBooleanExtra("EXTRA_KEY_PARSE_PARAMS", true);
            if (needParseIntent) {
                final String VIP_REQUEST_CODE_KEY = UCCommonXor8Provider.getNormalStrByDecryptXOR8("");
                final int VIP_REQUEST_CODE_VALUE = 170;
                String nextPageKey = intent.getStringExtra("extra_action_bootguide_next_page_key");
                boolean fromBootGuide = intent.getBooleanExtra("extra_activity_from_guide_key", false);
                boolean bootRegRunAccountFinish = intent.getBooleanExtra("BootregRunAccountFinish", false);
                boolean fromOutApp = intent.getBooleanExtra("extra_activity_from_outapp_key", false);
                boolean fromVip = UCHeyTapConstantProvider.isActionFlavor(intent.getAction(), CommonConstants.ACTION_USERCENTER_VIP_LOGIN_ACTIVITY, "com.usercenter.action.activity.vip.login");
                // True only when the int extra under the key from UCCommonXor8Provider equals 170;
                // a missing extra reads as 0, which gives false.
                boolean needForResult = intent.getIntExtra(VIP_REQUEST_CODE_KEY, 0) == VIP_REQUEST_CODE_VALUE;
                AccountExtra extra = mAccountProvider.extra().newBuilder()
                        .oldBootGuildAction(nextPageKey)
                        .fromBootGuild(fromBootGuide)
                        .bootRegRunAccountFinish(bootRegRunAccountFinish)
                        .needForResult(needForResult)
                        .fromOutApp(fromOutApp)
                        .fromVip(fromVip)
                        .build();
                mAccountProvider.putExtra(extra);

                String reqAppInfo = intent.getStringExtra("extra_action_appinfo_key");
                // Must run before getPackageName below, which resolves the package from this app
                // info; an empty value is traced as "none" instead.
                GlobalReqPackageManager.getInstance().setReqAppInfo(reqAppInfo);
                String loadPackage = reqAppInfo;
                if (TextUtils.isEmpty(loadPackage)) loadPackage = "none"; // 埋点需要，可能为null
                else {
                    loadPackage = GlobalReqPackageManager.getInstance().getPackageName();
                }
                AutoTrace.Companion.get().upload(LoginRegisterOldTrace.mulChooseInit(loadPackage));
            }
        } catch (Exception e) {
            // Any parsing failure is logged and the activity keeps going, with extras set before
            // the failure left in place.
            UCLogUtil.e(TAG, e);
        }
    }

    private void prepareRefreshAccount(Bundle bundle) {
        // An existing account means the login UI is never shown: the activity redirects and
        // finishes in both branches.
        if (mRouter.navigation(IAccountCoreProvider.class)
                .checkHasAccount()) {
            boolean fromPush = false;
            Intent it = getIntent();
            try {
                // Either the boolean extra or a matching action marks a push launch; any exception
                // while reading the intent leaves it false.
                fromPush = it.getBooleanExtra(ACTION_FROM_PUSH, false) || ACTION_FROM_PUSH.equals(it.getAction());
            } catch (Exception ignore) {
            }

            Intent intent = new Intent();
            // A push launch with version code 300 or higher opens the VIP main screen with
            // CLEAR_TOP and the push flag reset. Otherwise the user info home opens with a slide
            // animation; for example, a push launch at version 250 goes home.
            if (fromPush && ApkInfoHelper.getVersionCode(this) >= 300) {
                intent.setAction(VIP_MAIN_ACTIVITY);
                intent.putExtra(ACTION_FROM_PUSH, false);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                overridePendingTransition(R.anim.nx_open_slide_enter, R.anim.nx_open_slide_exit);
                mRouter.build("/user_info/home").navigation(this);
            }
            finish();
        } else {
            // Both view models are assigned only in this branch, and start and initProgress
            // dereference them, so they must stay after this setup.
            mSessionViewModel = ViewModelProviders
                    .of(this, mFactoryProvider.get()).get(SessionViewModel.class);

            mComponentConfigViewModel = ViewModelProviders
                    .of(this, mFactoryProvider.get()).get(ComponentConfigViewModel.class);

            if (getIntent() != null && getIntent().getStringExtra(HALF_INPUT_PHONE) != null && getIntent().getStringExtra(HALF_INPUT_COUNTRY_CODE) != null) {
                mSessionViewModel.mInputPhone = getIntent().getStringExtra(HALF_INPUT_PHONE);
                mSessionViewModel.mInputCountryCode = getIntent().getStringExtra(HALF_INPUT_COUNTRY_CODE);
            }

            List components = null;
            try {
                // Any exception while reading the list is ignored, leaving components null so
                // component config is skipped.
                components = getIntent().getParcelableArrayListExtra(FULL_COMPONENT_CONFIG);
            } catch (Exception ignored) {
            }

            if (components != null && components.size() > 0) {
                mComponentConfigViewModel.initComponentConfig(components);
            }

            new HandleLoginStatusInvalidObserver(this, mFactoryProvider.get()).launch();

            // Null when the extra is absent.
            mSessionViewModel.mErrorMsg = getIntent().getStringExtra(HALF_ERROR_MSG);

            // The layout is inflated only after the view models are configured, and before start
            // wires its observers.
            setContentView(R.layout.activity_account_login);

            start(bundle);
        }
    }

    private void start(Bundle bundle) {
        initCloudGuide();

        initProgress(bundle);

        // When login or registration completes, the last login type is saved and
        // OpenNoticeFragment is added at most once (the tag lookup prevents duplicates). The
        // "privacy" preference is then reset to an empty string.
        mSessionViewModel.mLoginRegisterProcessComplete.observe(this, aBoolean -> {
            mComponentConfigViewModel.saveLastLoginConfigName(mSessionViewModel.mLoginRegisterBean.mType, false);
            OpenNoticeFragment fragment = supportFragment("OpenNoticeFragment");
            if (fragment == null) {
                fragment = OpenNoticeFragment.newInstance();
                getSupportFragmentManager().beginTransaction().add(fragment, "OpenNoticeFragment").commitAllowingStateLoss();
            }
            SPreferenceCommonHelper.setString(BaseApp.mContext, "privacy", "");
        });

        mSessionViewModel.mGrant.setValue(true);

        // 未成年人账号限制
        if (EUConfigurations.isMinorRestriction()) {
            mSessionViewModel.mShowType = "full_register";
        } else {
            mSessionViewModel.mShowType = "FULL_SCREEN";
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent. Only initIntent runs again;
        // the account check and the view models are not redone.
        setIntent(intent);
        initIntent();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is saved only after consent, so a pending or refused prompt is shown again
        // after recreation.
        if (mStatus) {
            outState.putBoolean(KEY_CTA_STATUS, true);
        }
    }
}
