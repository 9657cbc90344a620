/*
 * Finishes a successful login or registration by reading the result bean that earlier screens
 * stored in the activity-scoped SessionViewModel, labelling its type as a login or a registration,
 * and handing the user data to whoever started the flow. onCreate calls noticeOutSuccess, which
 * either dispatches at once or first runs BiometricLoggedObserver and waits for its fragment
 * result. dispatchSuccessData then picks one of three routes from the AccountExtra flags: boot
 * guide, external app or for-result caller, or the default. Each route delivers a UserEntity,
 * holding the requesting package's secondary token, by broadcast, Messenger or activity result, or
 * opens the cloud or user-info page through ARouter. Back press and the home-key result both
 * re-enter dispatchSuccessData with isFromHome true, so intentCloud and userInfoPage finish the
 * activity instead of navigating.
 */
package com.platform.usercenter.ui.empty;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.nearme.aidl.UserEntity;
import com.plaform.usercenter.account.userinfo.api.IUserInfoProvider;
import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.components.provider.ComponentException;
import com.platform.usercenter.ac.diff.api.IMsgBoxProvider;
import com.platform.usercenter.ac.heytap.UCHeyTapConstantProvider;
import com.platform.usercenter.ac.support.webview.PackageNameProvider;
import com.platform.usercenter.ac.ui.api.ICloudServiceProvider;
import com.platform.usercenter.ac.utils.PatternUtils;
import com.platform.usercenter.ac.utils.SendBroadCastHelper;
import com.platform.usercenter.account.OpenNoticeTrace;
import com.platform.usercenter.account.ProphetTrace;
import com.platform.usercenter.account.R;
import com.platform.usercenter.account.TechnologyTrace;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.core.utils.EnumConstants;
import com.platform.usercenter.data.AccountExtra;
import com.platform.usercenter.data.LoginRegisterBean;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.observer.HomeDispatchObserver;
import com.platform.usercenter.observer.logged.BiometricLoggedObserver;
import com.platform.usercenter.support.eventbus.UserLoginSuccessEvent;
import com.platform.usercenter.tech_support.visit.annotation.VisitPage;
import com.platform.usercenter.tools.algorithm.XORUtils;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;
import com.platform.usercenter.trace.rumtime.AutoTrace;
import com.platform.usercenter.ui.BaseInjectFragment;
import com.platform.usercenter.utils.AccountActivityManager;
import com.platform.usercenter.utils.AccountUtil;
import com.platform.usercenter.viewmodel.SessionViewModel;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Every call to dispatchSuccessData ends by finishing the host activity, and onCreate can reach it
 * synchronously. Any state that routing reads must therefore be set before noticeOutSuccess runs.
 */
@VisitPage(pid = "OpenNoticeFragment", pageType = "native_dialog")
public class OpenNoticeFragment extends BaseInjectFragment {
    public static final String TAG = "OpenNoticeFragment";
    /**
     * Fragment result key that ends the wait started by BiometricLoggedObserver.launch. When this
     * result arrives, dispatch goes ahead.
     */
    public static final String BIOMETRIC_LOGGED_RESULT = "biometric_logged_result";
    private static final String EXTRA_RESULT_USERCENTER_QUICK_REGISTER = UCCommonXor8Provider.getNormalStrByDecryptXOR8(
        "");
    private static final String SUCCESS = "success";
    private static final String ACTION_FRAGMENT_PAGE_GUIDE_HTOS3
        = "com.usercenter.action.bootreg.OcloudPage";

    /**
     * Used both as the fragment result request key and as the Boolean key inside the result
     * bundle. Only a true value triggers dispatch.
     */
    private static final String HOME_RESULT = "home_result";

    /**
     * The "what" code of the Message that sendRegisterMsg sends to the client Messenger.
     */
    private static final int MSG_WHAT_FOR_REQ_REGITSER = 30001000;
    private static final String TRACE_SUCCESS = "success";
    @Inject
    public boolean mIsOpen;
    @Inject
    public ViewModelProvider.Factory mFactory;
    @Inject
    public IAccountProvider mAccountProvider;
    @Inject
    public ARouter mRouter;
    private SessionViewModel mSessionViewModel;
    /**
     * Taken from SessionViewModel in onCreate. If it is null, the activity finishes without any
     * dispatch or listeners being set up.
     */
    private LoginRegisterBean mResult;
    /**
     * Set from mResult.mType in noticeOutSuccess. It is used in traces, and the value
     * "ssoid_login" makes the routes skip the cloud page and broadcast directly.
     */
    private String mLoginType;
    /**
     * 当前流程是否是登录
     */
    private boolean mIsLogin;
    private AccountExtra mExtra;
    /**
     * Read only when needForResult is set. It stays null if the launching intent lacks the extra,
     * and sendRegisterMsg then does nothing.
     */
    private Messenger mClientMessenger;//用于实现向协议注册方发送注册成功的消息

    public static OpenNoticeFragment newInstance() {
        OpenNoticeFragment fragment = new OpenNoticeFragment();
        return fragment;
    }

    /**
     * Starts launchAction as a new task with clear-top, first pinned to one boot-guide package. If
     * that start throws, for example because no activity matches, it retries with
     * PackageNameProvider.HT_BOOT_GUIDE_PKGNAME. A second failure is only logged.
     */
    private void JumpToGuideNextApp(String launchAction) {
        Intent intent = new Intent();
        intent.setAction(launchAction);
        intent.putExtra("activityfrom", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            String packageName = "com.coloros.bootreg";
            intent.setPackage(packageName);
            requireActivity().startActivity(intent);
        } catch (Exception e) {
            try {
                intent.setPackage(PackageNameProvider.HT_BOOT_GUIDE_PKGNAME);
                requireActivity().startActivity(intent);
            } catch (Exception e2) {
                UCLogUtil.e(TAG, e);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope makes this the same SessionViewModel instance that the earlier login or
        // register screens filled.
        mSessionViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SessionViewModel.class);
        UCLogUtil.i(TAG, "user success");
        mExtra = mAccountProvider.extra();
        mResult = mSessionViewModel.mLoginRegisterBean;
        // 快速注册
        if (mExtra.needForResult) {
            Intent intent = requireActivity().getIntent();
            // The Messenger must be read here, before noticeOutSuccess, because a for-result flow
            // dispatches immediately and sendRegisterMsg needs it then.
            mClientMessenger = intent.getParcelableExtra(UCHeyTapConstantProvider.getExtraThirdpartRegisterXor8());
        }
        // Back press counts as leaving the flow. It dispatches with isFromHome true, so the cloud
        // and user-info navigation is skipped. Because the callback is enabled, the default back
        // handling never runs while this fragment is started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                UCLogUtil.i(TAG, "cancel home");
                dispatchSuccessData(mResult.mUserInfo, true);
            }
        });


        if (mResult != null) {
            getParentFragmentManager().setFragmentResultListener(HOME_RESULT, this, (requestKey, result) -> {
                boolean isHomeKey = result.getBoolean(HOME_RESULT);
                if (isHomeKey) {
                    UCLogUtil.i(TAG, "click home");
                    dispatchSuccessData(mResult.mUserInfo, true);
                }
            });
            getLifecycle().addObserver(new HomeDispatchObserver(this, true));
            // Classifies mResult.mType and starts dispatch. An unknown type throws from here and
            // fails onCreate.
            noticeOutSuccess(mResult.mType, mResult.mUserInfo);
        } else {
            UCLogUtil.w(TAG, "server data is null");
            requireActivity().finish();
        }
    }

    /**
     * 分发登录/注册结果并结束页面
     */
    private void dispatchSuccessData(UserInfo userInfo, boolean isFromHome) {
        NotificationManager notificationManager = (NotificationManager) requireContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(20010);
        UCLogUtil.i(TAG, "dispatch start");
        if (userInfo == null || userInfo.secondaryTokenMap == null || userInfo.secondaryTokenMap.size() == 0) {
            AutoTrace.Companion.get().upload(TechnologyTrace.openNoticeExp("secondaryTokenMap is null, but user data is not null = " + mLoginType,
                    TAG));
            requireActivity().finish();
            return;
        }
        AutoTrace.Companion.get().upload(ProphetTrace.uploadProphet("FinalLoginResult",
                mLoginType, mLoginType, mLoginType, System.currentTimeMillis() + ""));
        //登录成功获取用户信息
        getUserProfile();
        // Read before routing. So fromBootGuild clearing the request package later does not change
        // the package used in this dispatch.
        String packageName = GlobalReqPackageManager.getInstance().getPackageName();
        // Map.get returns null when the requesting package has no entry. The entity then carries a
        // null token with the success code.
        String secondaryToken = userInfo.secondaryTokenMap.get(packageName);
        String username = userInfo.userName;
        UserEntity entity = new UserEntity(30001001, SUCCESS, username, secondaryToken);

        // Stays false if the cloud provider lookup throws. A lookup failure therefore routes as if
        // no cloud guide were wanted.
        boolean showCloudGuide = false;
        try {
            showCloudGuide = HtClient.get().getComponentService().getProvider(ICloudServiceProvider.class).isShowCloudGuide();
        } catch (Exception e) {
            UCLogUtil.e(e);
        }
        if (mExtra.fromBootGuild) {
            UCLogUtil.i(TAG, "come from bootGuild");
            fromBootGuild(userInfo, mIsLogin);
        } else if (mExtra.fromOutApp || mExtra.needForResult) {
            fromOutAppOrNeedForResult(mIsLogin, userInfo, entity, showCloudGuide, isFromHome, packageName);
        } else {
            defaultGuild(mIsLogin, showCloudGuide, packageName, isFromHome, entity);
        }
        if (mIsLogin) {
            String encrypt = XORUtils.encrypt("", 8);
            AutoTrace.Companion.get().upload(OpenNoticeTrace.dispatchLogin(encrypt));
        } else {
            AutoTrace.Companion.get().upload(OpenNoticeTrace.noticeSuccessRegister());
        }
        // A message-box failure is only logged, so the activity is still finished.
        try {
            //登录消息中心
            IMsgBoxProvider msgBoxProvider = HtClient.get().getComponentService().getProvider(IMsgBoxProvider.class);
            msgBoxProvider.startPullMsgBox(requireContext(), true);
        } catch (ComponentException ce) {
            UCLogUtil.e(ce);
        }
        AccountActivityManager.removeAccountOtherTask(requireActivity().getTaskId());
        requireActivity().finish();
    }

    /**
     * Sends a result broadcast to each package in CLOUT_PKG_NAMES. A package with a token gets
     * code 30001001 and SUCCESS, and one without gets 30001002, "failed" and an empty token. If
     * bootRegRunAccountFinish is set, the boot guide gets RESULT_OK back. Otherwise the next guide
     * step is launched. For example, a ROM code of 5 uses the decrypted action. A code of 6 uses
     * ACTION_FRAGMENT_PAGE_GUIDE_HTOS3, unless oldBootGuildAction is non-empty, in which case that
     * action is used.
     */
    private void fromBootGuild(UserInfo userInfo, boolean isLogin) {
        for (String pkgString : PackageNameProvider.CLOUT_PKG_NAMES) {
            String secondaryToken = userInfo.secondaryTokenMap.get(pkgString);
            String username = userInfo.userName;
            UserEntity entity;
            if (!TextUtils.isEmpty(secondaryToken)) {
                entity = new UserEntity(30001001, SUCCESS, username, secondaryToken);
            } else {
                entity = new UserEntity(30001002, "failed", username, "");
            }
            SendBroadCastHelper.sendLoginResultBroadcast(requireActivity(), pkgString, entity);
        }
        String bootOperation = isLogin ? "login" : "register";
        UCLogUtil.i(TAG, bootOperation + " isBootGuideAlterExecRoad():" + mExtra.bootRegRunAccountFinish);
        if (mExtra.bootRegRunAccountFinish) {
            Intent intent = new Intent();
            intent.putExtra("activityfrom", 0);
            requireActivity().setResult(Activity.RESULT_OK, intent);
        } else {
            String guideActionString;
            if (UCRuntimeEnvironment.mRomVersionCode >= 6) {
                guideActionString = ACTION_FRAGMENT_PAGE_GUIDE_HTOS3;
                if (!TextUtils.isEmpty(mExtra.oldBootGuildAction)) {
                    guideActionString = mExtra.oldBootGuildAction;
                }
            } else {
                guideActionString = UCCommonXor8Provider.getNormalStrByDecryptXOR8("");
            }
            JumpToGuideNextApp(guideActionString);
        }
        // Posted after the broadcasts and guide handling. Clearing the request package comes last
        // so nothing in this route reads it afterwards.
        EventBus.getDefault().post(new UserLoginSuccessEvent(!isLogin));
        GlobalReqPackageManager.getInstance().clearReqPackage();
    }

    /**
     * needForResult and fromOutApp can both be true, and then both blocks run. A for-result
     * registration first sends the Messenger message, then sets RESULT_OK. For fromOutApp, having
     * no cloud guide or an "ssoid_login" type leads to a direct broadcast; otherwise the cloud
     * page opens with an empty next page. The multi-choose trace labels a login as mobile or email
     * using matchMobileSimple on loginUsername.
     */
    private void fromOutAppOrNeedForResult(boolean isLogin, UserInfo userInfo, UserEntity entity, boolean showCloudGuide,
                                           boolean fromHome, String packageName) {
        String fromMulChooseType = requireActivity().getIntent().getStringExtra("fromMulChooseType");
        if (isLogin && TextUtils.equals("1", fromMulChooseType) && !TextUtils.isEmpty(userInfo.loginUsername)) {
            String type = PatternUtils.matchMobileSimple(userInfo.loginUsername) ? "LOGINTYPE_MOBILE" : "LOGINTYPE_EMAIL";
            AutoTrace.Companion.get().upload(OpenNoticeTrace.dispatchSuccess(type));
        }
        if (mExtra.needForResult) {
            UCLogUtil.i(TAG, "come from needForResult");
            if (!isLogin) {
                sendRegisterMsg(entity);
            }
            requireActivity().setResult(Activity.RESULT_OK);
        }

        if (mExtra.fromOutApp) {
            if (!isLogin) {
                UCLogUtil.i(TAG, "come from fromOutApp register");
            } else {
                UCLogUtil.i(TAG, "come from fromOutApp login");
            }
            if (!showCloudGuide) {
                UCLogUtil.i(TAG, "come from register else needSkipCloudGuide");
                AutoTrace.Companion.get().upload(TechnologyTrace.openNoticeExp("page " + mLoginType, TAG));
                SendBroadCastHelper.sendLoginResultBroadcast(requireActivity(), packageName, entity);
            } else if ("ssoid_login".equalsIgnoreCase(mLoginType)) {
                SendBroadCastHelper.sendLoginResultBroadcast(requireActivity(), packageName, entity);
            } else {
                intentCloud("", packageName, isLogin, entity, fromHome);
            }
        }
    }

    /**
     * Posts the success event first. With a cloud guide wanted and a type other than
     * "ssoid_login", it opens the cloud page. Otherwise, requests from com.android.settings go to
     * userInfoPage and all other packages receive the result broadcast.
     */
    private void defaultGuild(boolean isLogin, boolean showCloudGuide,
                              String packageName, boolean fromHome, UserEntity entity) {
        EventBus.getDefault().post(new UserLoginSuccessEvent(!isLogin));
        UCLogUtil.i(TAG, "dispatch end, showCloudGuide = " + showCloudGuide + ", mLoginType = " + mLoginType);
        if (showCloudGuide && !"ssoid_login".equalsIgnoreCase(mLoginType)) {
            String nextPage = "NEXT_PAGE_SETTING";
            if (mExtra.fromOutApp) {
                nextPage = "NEXT_PAGE_VIPMAIN";
            }
            // mSkipApp is one-shot. It is cleared here so that later flows sharing this view model
            // get the normal next page.
            if (mSessionViewModel.mSkipApp) {
                mSessionViewModel.mSkipApp = false;
                nextPage = "";
                UCLogUtil.i(TAG, "skip app nextPage isEmpty");
            }
            intentCloud(nextPage, packageName, isLogin, entity, fromHome);
        } else {
            UCLogUtil.i(TAG, "come from else needSkipCloudGuide");
            if (TextUtils.equals(packageName, "com.android.settings")) {
                userInfoPage(fromHome);
            } else {
                AutoTrace.Companion.get().upload(TechnologyTrace.openNoticeExp(TRACE_SUCCESS, TAG));
                SendBroadCastHelper.sendLoginResultBroadcast(requireActivity(), packageName, entity);
            }
        }
    }

    /**
     * 登录成功后拉取用户资料
     */
    private void getUserProfile() {
        try {
            UCLogUtil.i(TAG, "login success getUserProfile");
            IUserInfoProvider userInfoProvider = HtClient.get().getComponentService().getProvider(IUserInfoProvider.class);
            userInfoProvider.getUserProfile().observeForever((resource) -> {
                if (Resource.isSuccessed(resource.status)) {
                    UCLogUtil.i(TAG, "login success getUserProfile success ");
                } else if (Resource.isError(resource.status)) {
                    UCLogUtil.i(TAG, "login success getUserProfile error");
                } else if (Resource.isLoading(resource.status)) {
                    UCLogUtil.i(TAG, "login success getUserProfile loading");
                }
            });
        } catch (ComponentException e) {
            UCLogUtil.e(e);
        }
    }


    /**
     * When fromHome is set it only finishes, and no result is broadcast on this path. Otherwise it
     * opens /cloud/main_page with the next page, the isFromRegister flag (the inverse of isLogin)
     * and the entity. If the route is lost, the result is broadcast to reqPkg instead, and when
     * mIsOpen is false the user-info page opens too.
     */
    private void intentCloud(String nextPage, final String reqPkg,
                             final boolean isLogin, final UserEntity entity, final boolean fromHome) {
        if (fromHome) {
            requireActivity().finish();
        } else {
            mRouter.build("/cloud/main_page")
                .withString("next_page", nextPage)
                .withBoolean("isFromRegister", !isLogin)
                .withParcelable("user_data", entity)
                .navigation(requireActivity(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        UCLogUtil.i("intent cloud success");
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        UCLogUtil.i("intent cloud fail");
                        SendBroadCastHelper.sendLoginResultBroadcast(requireActivity(), reqPkg, entity);
                        if (!mIsOpen) {
                            userInfoPage(false);
                        }
                    }
                });
        }
    }

    /**
     * 用来通知外部应用登录数据，及dispatch流程
     */
    private void noticeOutSuccess(@EnumConstants.UserLoginRegisterEnum.UserLoginRegisterType String type, UserInfo userInfo) {
        UCLogUtil.i(TAG, "current Type is = " + type);
        mLoginType = type;
        boolean isLogin = true;
        switch (mLoginType) {
            case "one_key_login":
            case "verify_code_auto_login":
            case "mail_login":
            case "ssoid_login":
            case "biometric_login"://生物识别登录
            case "traffic_login_register":
            case "third_party_login"://三方登录
            case "pass_login"://账名密码登录
            case "no_pass_login": // 无密码登录
            case "verify_h5_sms_up_login":
                AutoTrace.Companion.get().upload(OpenNoticeTrace.noticeSuccessLogin());
                isLogin = true;
                break;
            case "verify_code_register"://短信注册
            case "verify_code_auto_register"://自动注册
            case "one_key_login_register"://一键注册
            case "one_key_register"://一键注册的新老逻辑分支
            case "mail_register"://邮箱注册
                AutoTrace.Companion.get().upload(OpenNoticeTrace.noticeSuccessRegister());
                isLogin = false;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + mResult.mType);
        }
        mIsLogin = isLogin;
        if (mExtra.fromBootGuild || mExtra.needForResult) {
            dispatchSuccessData(userInfo, false);
            return;
        }

        if (mExtra.fromOutApp) {
            requireActivity().setResult(Activity.RESULT_OK);
        }
        if (userInfo == null || TextUtils.isEmpty(userInfo.ssoid)) {
            dispatchSuccessData(userInfo, false);
            return;
        }

        BiometricLoggedObserver observer = new BiometricLoggedObserver(this, mFactory,
                userInfo.ssoid);
        if (AccountUtil.isOpen()) {
            dispatchSuccessData(userInfo, false);
            toast(getString(R.string.ac_ui_login_success));
        } else {
            // The argument tells the observer whether this login was itself biometric. A true
            // return means the observer has taken over, and dispatch waits for
            // BIOMETRIC_LOGGED_RESULT. A false return dispatches at once.
            if (observer.launch("biometric_login".equals(mLoginType))) {
                getParentFragmentManager().setFragmentResultListener(BIOMETRIC_LOGGED_RESULT, this,
                        (requestKey, result) -> dispatchSuccessData(userInfo, false));
            } else {
                dispatchSuccessData(userInfo, false);
                toast(getString(R.string.ac_ui_login_success));
            }
        }


    }

    /**
     * 注册后把注册信息发送给调用方
     */
    private void sendRegisterMsg(UserEntity entity) {
        if (mClientMessenger != null) {
            Message msg = Message.obtain(null, MSG_WHAT_FOR_REQ_REGITSER);
            Bundle bundle = new Bundle();
            bundle.putParcelable(EXTRA_RESULT_USERCENTER_QUICK_REGISTER, entity);

            msg.setData(bundle);
            try {
                mClientMessenger.send(msg);
            } catch (Exception e) {
                UCLogUtil.e(TAG, "catch=" + e.getMessage());
            }
        }
    }

    /**
     * When fromHome is set it finishes. Otherwise it opens /user_info/home, unless the current
     * request package is com.android.settings.
     */
    private void userInfoPage(boolean fromHome) {
        if (fromHome) {
            requireActivity().finish();
        } else {
            String pkgName = GlobalReqPackageManager.getInstance().getPackageName();
            if (!TextUtils.equals(pkgName, "com.android.settings")) {
                mRouter.build("/user_info/home").navigation(requireActivity());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UCLogUtil.i(TAG, "onDestroyView  process end statistics ");
    }
}
