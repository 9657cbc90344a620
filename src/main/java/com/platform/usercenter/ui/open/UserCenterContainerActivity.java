/*
 * Entry activity that other apps start with a JSON app description and a request type; it checks
 * both, records the requesting app globally, and then either shows the refresh-token container
 * layout or hands off to the account-disabled page. onCreate runs injection before the superclass
 * so that mFactory and mIsExp are set before initData, which calls checkCondition, which calls
 * initView. A shared view model closes the activity as soon as either of its two LiveData emits.
 */
package com.platform.usercenter.ui.open;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.DiffInject;
import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.utils.JsonUtils;
import com.platform.usercenter.ac.utils.SendBroadCastHelper;
import com.platform.usercenter.basic.core.mvvm.AppExecutors;
import com.platform.usercenter.common.business.AppInfo;
import com.platform.usercenter.common.business.CommonBusinessConstants;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.diff.com.R;
import com.platform.usercenter.diff.com.TechnologyTrace;
import com.platform.usercenter.support.model.AccountList;
import com.platform.usercenter.support.sp.SPAccountHelper;
import com.platform.usercenter.tech_support.visit.annotation.VisitPage;
import com.platform.usercenter.tools.datastructure.Lists;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.trace.rumtime.AutoTrace;
import com.platform.usercenter.ui.BaseAccountActivity;
import com.platform.usercenter.utils.AccountUtil;
import com.platform.usercenter.viewmodel.RefreshTokenViewModel;

import java.util.ArrayList;

import com.alibaba.android.arouter.launcher.ARouter;

@VisitPage(ignore = true)
public class UserCenterContainerActivity extends BaseAccountActivity {
    private static final String TAG = UserCenterContainerActivity.class.getSimpleName();
    // token刷新
    public static final int REQUEST_TYPE_TOKEN = 0xaaaa;
    /**
     * Still accepted by the type check in initData, but checkCondition has no case for it, so such
     * a request reaches the default branch and the activity just finishes.
     */
    @Deprecated
    public static final int REQUEST_TYPE_SWITCH_ACCOUNT = 0xcccc;
    // 登陆
    public static final int REQUEST_TYPE_SIGN_IN = 0xbbbb;
    public static final int REQUEST_TYPE_CHOOSE_LOGIN = 0xdddd;

    //标识是否单独半屏登陆
    public static final String ONLY_HALF_LOGIN = "extra_login_type_oneKey_key";

    private static final String GAME_CENTER_NAME_LIST_KEY = "extra_action_gamecenter_name_list_key";

    public static final String EXTRA_ACTION_AUTO_LOGIN_KEY = "extra_action_auto_login_key";
    public static final String EXTRA_REQUEST_TYPE_KEY = "extra_request_type_key";

    /**
     * Error code sent in the login-fail broadcast when the request type is rejected.
     */
    public static final int REQ_EXCEPTION = 30001006;

    /**
     * Set by the injector before super.onCreate; initView hands it to ViewModelProvider to build
     * RefreshTokenViewModel.
     */
    public ViewModelProvider.Factory mFactory;

    /**
     * Injected flag; initView checks AccountUtil.isDisableArea() only when this is true.
     */
    public boolean mIsExp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate and initData, because initView reads mFactory
        // and mIsExp.
        DiffInject.init();
        DiffInject.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        String reqAppInfoJson = null;
        // Reading extras can throw on a malformed intent; the exception is swallowed and leaves
        // the value null, which ends the activity just below.
        try {
            reqAppInfoJson = getIntent().getStringExtra("extra_action_appinfo_key");
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(reqAppInfoJson)) {
            finish();
            return;
        }
        // JSON that cannot be parsed yields null and also ends the activity silently, with no
        // broadcast, since there is no package name to send it to.
        AppInfo reqAppInfo = AppInfo.fromJson(reqAppInfoJson);
        if (reqAppInfo == null) {
            finish();
            return;
        }
        // Stored in the process-wide singleton before the type is checked, so it stays set even if
        // the request is then rejected.
        GlobalReqPackageManager.getInstance().setReqAppinfo(reqAppInfo);

        int curReqType = 0;
        // -1 is the default when the extra is missing, and an exception leaves 0; both fail the
        // check below. For example, 0 matches none of the four accepted constants, so it is
        // rejected.
        try {
            curReqType = getIntent().getIntExtra(EXTRA_REQUEST_TYPE_KEY, -1);
        } catch (Exception ignored) {
        }
        if (curReqType < 0 || (curReqType != REQUEST_TYPE_CHOOSE_LOGIN
                && curReqType != REQUEST_TYPE_SWITCH_ACCOUNT
                && curReqType != REQUEST_TYPE_SIGN_IN
                && curReqType != REQUEST_TYPE_TOKEN)) {
            String errDesc = getString(R.string.open_request_illegal);
            CustomToast.showToast(this, errDesc);
            // Unlike the earlier exits, a bad type tells the caller: a toast plus a login-fail
            // broadcast to the requesting package carrying REQ_EXCEPTION and the same message.
            SendBroadCastHelper.sendLoginFailBroadcast(this, reqAppInfo.packageName, REQ_EXCEPTION, errDesc);
            finish();
            return;
        }

        String reqPackageName = reqAppInfo.packageName;
        UCLogUtil.i(TAG, "request mReqAppInfo= " + reqPackageName + " , curReqType = " + curReqType);
        AutoTrace.Companion.get().upload(TechnologyTrace.switchRequest(String.valueOf(curReqType), "20"));
        checkCondition(curReqType, reqPackageName);
    }

    private void checkCondition(int curReqType, String reqPackageName) {
        switch (curReqType) {
            case REQUEST_TYPE_TOKEN:
            case REQUEST_TYPE_CHOOSE_LOGIN:
                UCLogUtil.i(TAG, "request type = REQUEST_TYPE_TOKEN");
                //融合刷token处理
                if (!TextUtils.isEmpty(reqPackageName) && reqPackageName.endsWith(".nearme.gamecenter")) {
                    AppExecutors.getInstance()
                            .diskIO()
                            .execute(() -> {
                                try {
                                    ArrayList<String> gameCenterNameList = getIntent()
                                            .getStringArrayListExtra(GAME_CENTER_NAME_LIST_KEY);
                                    if (!Lists.isNullOrEmpty(gameCenterNameList)) {
                                        //将传入的account 合并到名单列表并且置顶，存入sp
                                        AccountList accountList = SPAccountHelper.getAccountList(BaseApp.mContext);
                                        accountList.addAll2First(gameCenterNameList);
                                        SPAccountHelper.setAccountList(HtClient.get().getContext(), accountList);
                                    }
                                } catch (Exception ignored) {
                                }
                            });
                }
                initView();
                break;
            case REQUEST_TYPE_SIGN_IN:
                // 登录界面
                UCLogUtil.i(TAG, "request type = REQUEST_TYPE_SIGN_IN");
                initView();
                break;
            default:
                UCLogUtil.i(TAG, "request type error");
                finish();
                break;
        }
    }

    private void initView() {
        // With mIsExp false the container layout is always shown, whatever the area check would
        // say.
        if (mIsExp && AccountUtil.isDisableArea()) {
            showAccountDisableDialog();
        } else {
            setContentView(R.layout.fragment_refresh_token_container);
            // The container's screens share this view model: signed in again, or closed, ends it.
            RefreshTokenViewModel refreshTokenViewModel = new ViewModelProvider(this, mFactory).get(RefreshTokenViewModel.class);
            // Both observers are tied to this activity's lifecycle and ignore the emitted value,
            // so any emission ends the activity.
            refreshTokenViewModel.mSuccess.observe(this, success -> finish());
            refreshTokenViewModel.mExistLiveData.observe(this, exist -> finish());
        }
    }

    /**
     * Launch path for this app itself: it uses the built-in USER_CENTER_APPINFO and
     * REQUEST_TYPE_SIGN_IN, so both checks in initData pass and the sign-in branch runs.
     */
    public static void launch(Activity activity) {
        UCLogUtil.i(TAG, "inner intent");
        Intent intent = new Intent(activity, UserCenterContainerActivity.class);
        intent.putExtra("extra_action_appinfo_key", JsonUtils.toJson(CommonBusinessConstants.USER_CENTER_APPINFO));
        intent.putExtra(UserCenterContainerActivity.EXTRA_REQUEST_TYPE_KEY, UserCenterContainerActivity.REQUEST_TYPE_SIGN_IN);
        activity.startActivity(intent);
    }

    private void showAccountDisableDialog() {
        // Opens the disabled-account route as a panel, then finishes with a zoom-fade exit
        // animation instead of showing this activity's layout.
        ARouter.getInstance().build("/apk/account_disable").withBoolean("isPanel", true).navigation();
        overridePendingTransition(0, R.anim.ac_ui_heytap_zoom_fade_exit);
        finish();
    }

}
