package com.platform.usercenter.observer;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;

/**
 * Loads the account state again each time the settings come back to the front (after the login
 * page they opened, say): once an account is there and the settings are not yet granted, it records
 * the requesting app (dataJson) and grants them, as the start does for a signed-in user.
 */
public class LoadingObserver implements DefaultLifecycleObserver {

    private final FragmentActivity mActivity;
    private final SettingGuildViewModel mViewModel;
    private final String mDataJson;

    public LoadingObserver(FragmentActivity activity, SettingGuildViewModel viewModel, String dataJson) {
        mActivity = activity;
        mViewModel = viewModel;
        mDataJson = dataJson;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (!mActivity.isFinishing() && !Boolean.TRUE.equals(mViewModel.mGrant.getValue()) && mViewModel.checkHasAccount()) {
            GlobalReqPackageManager.getInstance().setReqAppInfo(mDataJson);
            mViewModel.mGrant.setValue(true);
        }
    }
}
