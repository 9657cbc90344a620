/*
 * Runs the power-on account login screen and hands one string result back to its caller. onCreate
 * injects dependencies, rejects the JP region, records the calling package and observes the
 * session view model, whose observer maps skip, success and logged states to results. On success,
 * the account name and the caller's secondary token are kept in mAccountData. Depending on the
 * cloud provider, they are then either returned at once or a cloud guide page is opened for a
 * result. notifyResult always sets RESULT_OK with a "notifyResult" extra and finishes.
 */
package com.platform.usercenter.boot.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.platform.usercenter.AccountInject;
import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.components.provider.ComponentException;
import com.platform.usercenter.ac.ui.api.ICloudServiceProvider;
import com.platform.usercenter.account.R;
import com.platform.usercenter.boot.beans.BootLoginRegisterProcessBean;
import com.platform.usercenter.boot.beans.BootNotifyResult;
import com.platform.usercenter.boot.viewmodel.BootAccountSessionViewModel;
import com.platform.usercenter.common.business.AppInfo;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.core.di.component.AccountUiInject;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.ui.BaseAccountActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public class BootAccountLoginActivity extends BaseAccountActivity {
    public static final String TAG = "BootAccountLoginActivity";

    private BootAccountSessionViewModel mSessionViewModel;
    public ViewModelProvider.Factory mFactory;

    public ARouter mRouter;

    /**
     * Injected flag; when true, onCreate also calls the account provider's initAfterCTA and the
     * cloud provider's queryCloudConfig.
     */
    public boolean mIsExp;

    private static final String REGION_MARK_JP = "JP";

    /**
     * Set in dispatchSuccessData before the cloud page opens. It is read by onLost and
     * onActivityResult, which return a fail result while it is still null.
     */
    private BootNotifyResult.AccountData mAccountData;
    /**
     * Request code for the cloud guide page; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int REQUEST_CODE_CLOUD = 768;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Injection runs before super.onCreate so that mFactory, mRouter and mIsExp are already
        // set when the rest of onCreate uses them. The core component is created and injected into
        // the UI injector first.
        AccountInject.getInstance().getClientComponent().provideAccountCoreComponentFactory().create().injectComponent(AccountUiInject.getInstance());
        AccountUiInject.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        String mark = UCDeviceInfoUtil.getRegionMark();
        UCLogUtil.i(TAG, "current region mark = " + mark);
        // The comparison ignores case, so "jp" also matches. The activity then finishes with a
        // fail result before any layout is set.
        if(REGION_MARK_JP.equalsIgnoreCase(mark)){
            notifyResult(BootNotifyResult.fail("JP not support"));
            return;
        }
        setContentView(R.layout.activity_boot_account_login);
        // mFactory must already be injected here; the view model is scoped to this activity.
        mSessionViewModel = ViewModelProviders.of(this, mFactory).get(BootAccountSessionViewModel.class);
        String packageName = null;
        // getCallingPackage gives null when the activity was not started for a result. Any
        // exception is swallowed, packageName stays null and is passed on to getAppInfo as is.
        try {
            packageName = getCallingPackage();
        } catch (Exception e) {

        }
        // The request info set here supplies the package name that dispatchSuccessData later uses
        // to pick the secondary token.
        GlobalReqPackageManager.getInstance().setReqAppinfo(getAppInfo(this, packageName));
        // With this activity as lifecycle owner, updates stop arriving once it is destroyed.
        mSessionViewModel.mLoginRegisterProcessLiveData.observe(this, loginRegisterProcessObserver());
        this.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.ac_color_global_bg));
        //初始化业务内容
        if(mIsExp){
            UCLogUtil.i(TAG,"mIsExp initAfterCTA ");
            // Each provider call has its own try block, so a ComponentException from the first is
            // logged and the second still runs.
            try {
                HtClient.get().getComponentService().getProvider(IAccountProvider.class).initAfterCTA();
            } catch (ComponentException e) {
                UCLogUtil.e(TAG,e);
            }
            try {
                HtClient.get().getComponentService().getProvider(ICloudServiceProvider.class).queryCloudConfig();
            } catch (ComponentException e) {
                UCLogUtil.e(TAG,e);
            }
        }
        disableAutoFill();
    }

    private Observer<BootLoginRegisterProcessBean> loginRegisterProcessObserver() {
        // Branches are checked in order: skip first, then success, then logged. A bean matching
        // none of them sends no result.
        return processBean -> {
            if (processBean.isSkip()) {
                // When the view model already holds a user, a skip is handled as a success using
                // the bean's mUserInfo. Otherwise a plain skip result is returned.
                if (mSessionViewModel.mUserInfo != null) {
                    UCLogUtil.i(TAG, "loginRegisterProcessObserver call logged skip ");
                    dispatchSuccessData(processBean.mUserInfo);
                } else {
                    UCLogUtil.i(TAG, "loginRegisterProcessObserver call skip");
                    notifyResult(BootNotifyResult.skip());
                }
                return;
            }

            if (processBean.isSuccess()) {
                UCLogUtil.i(TAG, "loginRegisterProcessObserver call success");
                dispatchSuccessData(processBean.mUserInfo);
                return;
            }

            if (processBean.isLogged()) {
                UCLogUtil.i(TAG, "loginRegisterProcessObserver call logged ");
                notifyResult(BootNotifyResult.logged());
                return;
            }
        };
    }

    private void dispatchSuccessData(UserInfo userInfo) {
        UCLogUtil.i(TAG, "dispatch start");
        // A null user, a null map or an empty map all end in a "token null" fail, before
        // mAccountData is set.
        if (userInfo == null || userInfo.secondaryTokenMap == null || userInfo.secondaryTokenMap.size() == 0) {
            UCLogUtil.i(TAG, "dispatch token null");
            notifyResult(BootNotifyResult.fail("token null"));
            return;
        }
        //调用方包名secondarytoken
        String callingPkg = GlobalReqPackageManager.getInstance().getPackageName();
        // The token is looked up by the calling package recorded in onCreate. A package missing
        // from the map gives a null token, which is still stored, so the account data can hold a
        // name without a token.
        String secondaryToken = userInfo.secondaryTokenMap.get(callingPkg);
        mAccountData = new BootNotifyResult.AccountData(userInfo.accountName, secondaryToken);
        // Defaults to false, so a ComponentException from the cloud provider skips the guide and
        // returns success without cloud data.
        boolean isNeedCloud = false;
        try {
            isNeedCloud = HtClient.get().getComponentService().getProvider(ICloudServiceProvider.class).isNeedShowBootGuide();
        } catch (ComponentException e) {
            UCLogUtil.e(TAG, e);
        }
        if (!isNeedCloud) {
            UCLogUtil.i(TAG, "notifyResult success not cloud");
            notifyResult(BootNotifyResult.successSkipCloud(mAccountData));
            return;
        }
        UCLogUtil.i(TAG, "notifyResult success go cloud");
        intentCloud();
    }

    private void intentCloud() {
        UCLogUtil.i(TAG, "intentCloud start");
        // Opens the route for a result with REQUEST_CODE_CLOUD. onArrival only logs, and the
        // outcome then arrives in onActivityResult. onLost reports right away, since no page will
        // return.
        mRouter.build("/cloud/boot_guide_page").navigation(this, REQUEST_CODE_CLOUD, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                UCLogUtil.i(TAG, "intent cloud success");
            }

            @Override
            public void onLost(Postcard postcard) {
                UCLogUtil.i(TAG, "intent cloud fail");
                if (mAccountData != null) {
                    UCLogUtil.i(TAG, "intent cloud fail notify");
                    notifyResult(BootNotifyResult.successSkipCloud(mAccountData));
                } else {
                    UCLogUtil.i(TAG, "intent cloud fail account null ");
                    notifyResult(BootNotifyResult.fail("intent cloud fail"));
                }
            }
        });
    }

    private void notifyResult(BootNotifyResult result) {
        Intent intent = new Intent();
        // The result object is sent as its toString text, and RESULT_OK is used for every outcome,
        // fail included, so the caller has to read the extra to tell outcomes apart.
        intent.putExtra("notifyResult", result.toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_CLOUD) {
            return;
        }
        // Any other result code, including cancel, is treated as success without cloud data when
        // account data exists.
        if (resultCode == Activity.RESULT_OK) {
            try {
                UCLogUtil.i(TAG, "intent cloud onActivityResult ok");
                // Missing extras fall back to null strings, false for the open flag and -1 for the
                // jump type.
                String backupData = data.getStringExtra("cloud_extra_backup_data");
                String cardData = data.getStringExtra("cloud_extra_card_data");
                boolean isOpenCloud = data.getBooleanExtra("cloud_extra_open_cloud", false);
                String openCloudData = data.getStringExtra("cloud_extra_open_data");
                int lastJumpType = data.getIntExtra("cloud_extra_jump_type", -1);
                if (mAccountData != null) {
                    UCLogUtil.i(TAG, "intent cloud onActivityResult ok notify");
                    notifyResult(BootNotifyResult.success(mAccountData,
                            new BootNotifyResult.CloudData(backupData, cardData, isOpenCloud, openCloudData, lastJumpType)));
                } else {
                    UCLogUtil.i(TAG, "intent cloud onActivityResult ok account null ");
                    notifyResult(BootNotifyResult.fail("account data null"));
                }
            } catch (Exception e) {
                UCLogUtil.e(TAG, e);
            }

        } else {
            UCLogUtil.i(TAG, "intent cloud onActivityResult cancel");
            if (mAccountData != null) {
                UCLogUtil.i(TAG, "intent cloud onActivityResult cancel notify");
                notifyResult(BootNotifyResult.successSkipCloud(mAccountData));
            } else {
                UCLogUtil.i(TAG, "intent cloud onActivityResult cancel account null ");
                notifyResult(BootNotifyResult.fail("account data null"));
            }
        }
    }

    /**
     * The autofill flag exists only from API 26 (O), so older versions skip this. Setting
     * NO_EXCLUDE_DESCENDANTS on the decor view turns autofill off for the whole window.
     */
    private void disableAutoFill() {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            getWindow().getDecorView().setImportantForAutofill(
                    View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    /**
     * Builds request info from the given package name and the version code ApkInfoHelper reports
     * for it.
     */
    public static AppInfo getAppInfo(Context context, String callingPackage){
        AppInfo appInfo = new AppInfo();
        appInfo.packageName=callingPackage;
        appInfo.appVersion= ApkInfoHelper.getVersionCode(context,callingPackage);
        return appInfo;
    }
}
