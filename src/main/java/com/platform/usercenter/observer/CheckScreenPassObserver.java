package com.platform.usercenter.observer;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.AccountInject;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.utils.JsonUtils;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.api.CheckBindScreenApi;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.CheckBindScreenPassBean;
import com.platform.usercenter.repository.remote.RemoteCheckScreenDataSource;

/**
 * The screen-pass check of a business: asks the account server what the business needs (result
 * "check_result": code -1010 with the server's answer as JSON, or the server's error code and
 * message), then has the user confirm the device's screen lock with the business's tips (result
 * "verification_result"); with bind set, a confirmed screen lock is bound to the account first.
 */
public class CheckScreenPassObserver {
    private static final int CODE_CHECKED = -1010;

    private final Fragment mFragment;
    private final boolean mBind;
    private final ActivityResultLauncher<Intent> mConfirmLauncher;
    private CheckBindScreenPassBean mChecked;

    public CheckScreenPassObserver(Fragment fragment, boolean bind) {
        mFragment = fragment;
        mBind = bind;
        mConfirmLauncher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onConfirmed(result.getResultCode() == Activity.RESULT_OK));
    }

    /** False when it can't start: the device has no secure screen lock. */
    public boolean launch(String tips, String businessCode) {
        // The fragment may not be attached yet: its result launcher runs once the server answers.
        Context context = BaseApp.mContext;
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguard == null || !keyguard.isDeviceSecure()) {
            return false;
        }
        once(remote().checkBindScreenPass(secondaryToken(), businessCode), response -> {
            if (!mFragment.isAdded()) {
                return;
            }
            Bundle result = new Bundle();
            if (response.isSuccess() && response.data != null) {
                mChecked = response.data;
                result.putInt("code", CODE_CHECKED);
                result.putString("check_result", JsonUtils.toJson(response.data));
                mFragment.getParentFragmentManager().setFragmentResult("check_result", result);
                mConfirmLauncher.launch(keyguard.createConfirmDeviceCredentialIntent(null, tips));
            } else {
                result.putInt("code", response.code);
                result.putString("msg", response.message);
                mFragment.getParentFragmentManager().setFragmentResult("check_result", result);
            }
        });
        return true;
    }

    private void onConfirmed(boolean confirmed) {
        if (confirmed && mBind && mChecked != null && mChecked.getPasskey() == null) {
            once(remote().bindScreenPass(secondaryToken(), mChecked.getProcessToken()),
                    response -> verificationResult(response.isSuccess()));
        } else {
            verificationResult(confirmed);
        }
    }

    private void verificationResult(boolean verified) {
        if (!mFragment.isAdded()) {
            return;
        }
        Bundle result = new Bundle();
        result.putBoolean("verification_result", verified);
        mFragment.getParentFragmentManager().setFragmentResult("verification_result", result);
    }

    private String secondaryToken() {
        IAccountCoreProvider core = (IAccountCoreProvider) ARouter.getInstance().build("/account_core/account_base_main").navigation();
        return core.getSecondaryToken(BaseApp.mContext);
    }

    private static RemoteCheckScreenDataSource remote() {
        return new RemoteCheckScreenDataSource(AccountInject.getInstance().getClientComponent().getRetrofit().create(CheckBindScreenApi.class));
    }

    /** Hands the first answer of a call to the callback. */
    private static <T> void once(LiveData<CoreResponse<T>> call, Observer<CoreResponse<T>> callback) {
        call.observeForever(new Observer<CoreResponse<T>>() {
            @Override
            public void onChanged(CoreResponse<T> response) {
                call.removeObserver(this);
                callback.onChanged(response);
            }
        });
    }
}
