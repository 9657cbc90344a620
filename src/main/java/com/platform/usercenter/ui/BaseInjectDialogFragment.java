/*
 * Base for account dialogs. On attach it fills its injected fields from the account graph, and on
 * create it registers a launcher for an activity result. It also offers toasts, navigation and
 * trace upload. When the launched activity returns, the launcher reports whether the device now
 * has a network. showNoNetworkToast reports the no-network page before its toast, and both reports
 * go through uploadStatistics to AutoTrace.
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
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.platform.usercenter.account.PowerOnLoginTrace;
import com.platform.usercenter.core.di.component.AccountUiInject;
import com.platform.usercenter.tools.net.NetInfoHelper;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.trace.rumtime.AutoTrace;

import java.util.Map;

/** Base of the account dialogs: injected by the account graph when attached, as BaseInjectFragment is. */
public abstract class BaseInjectDialogFragment extends DialogFragment {

    /**
     * Null until onCreate registers it; an activity started with it triggers the network trace
     * when it returns.
     */
    public ActivityResultLauncher<Intent> mWlanLauncher;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreate, so subclass code in onCreate can already use the
        // injected fields.
        AccountUiInject.getInstance().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because the Activity Result API needs registration before the
        // fragment starts. The returned result is not read; only the network state after the
        // return is traced, as success or fail.
        mWlanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> uploadStatistics(PowerOnLoginTrace.noNetworkBtn(NetInfoHelper.isConnectNet(getContext()) ? "success" : "fail")));
    }

    public void toast(String text) {
        // requireContext throws IllegalStateException while detached, whereas BaseFragment skips
        // the toast in that case.
        CustomToast.showToast(requireContext(), text);
    }

    public void toast(@StringRes int textId) {
        CustomToast.showToast(requireContext(), textId);
    }

    public void showNoNetworkToast(View view) {
        uploadStatistics(PowerOnLoginTrace.noNetworkPage());
        toast(com.platform.usercenter.account.R.string.ac_account_boot_no_network);
    }

    public NavController findNavController() {
        return NavHostFragment.findNavController(this);
    }

    public void uploadStatistics(@Nullable Map<String, String> params) {
        // Every trace of these dialogs passes through here to the single AutoTrace instance.
        AutoTrace.Companion.get().upload(params);
    }
}
