/*
 * Base fragment that injects its members through AccountUiInject on attach and registers an
 * activity-result launcher for a network settings screen. When that launcher returns, it uploads a
 * no-network trace marked "success" or "fail" depending on connectivity at that moment. The other
 * helpers upload the no-network page trace with a toast, or forward any map to AutoTrace.
 */
package com.platform.usercenter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.platform.usercenter.account.PowerOnLoginTrace;
import com.platform.usercenter.core.di.component.AccountUiInject;
import com.platform.usercenter.tools.net.NetInfoHelper;
import com.platform.usercenter.trace.rumtime.AutoTrace;

import java.util.Map;

public abstract class BaseInjectFragment extends BaseFragment {

    public ActivityResultLauncher<Intent> mWlanLauncher;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection runs after super.onAttach, so fields are set before onCreate.
        AccountUiInject.getInstance().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, which is before the fragment starts, as
        // registerForActivityResult requires. The returned ActivityResult is ignored; only current
        // connectivity decides the traced value.
        mWlanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result ->
                uploadStatistics(PowerOnLoginTrace.noNetworkBtn(NetInfoHelper.isConnectNet(getContext()) ? "success" : "fail")));
    }


    public void showNoNetworkToast(View view) {
        // The page trace is uploaded before the toast is shown.
        uploadStatistics(PowerOnLoginTrace.noNetworkPage());
        toast(getString(com.platform.usercenter.account.R.string.ac_account_boot_no_network));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void uploadStatistics(@Nullable Map<String, String> params) {
        // params may be null and is passed on unchanged.
        AutoTrace.Companion.get().upload(params);
    }


}
