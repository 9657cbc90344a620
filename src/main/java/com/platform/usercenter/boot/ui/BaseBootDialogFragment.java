/*
 * Shared base for boot dialog fragments. At creation it registers a launcher whose callback
 * reports whether the network is connected once the launched screen returns. It also offers a
 * no-network handler that records a statistics event and shows a message.
 */
package com.platform.usercenter.boot.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.platform.usercenter.account.PowerOnLoginTrace;
import com.platform.usercenter.account.R;
import com.platform.usercenter.tools.net.NetInfoHelper;
import com.platform.usercenter.ui.BaseInjectDialogFragment;

public abstract class BaseBootDialogFragment extends BaseInjectDialogFragment {
    public ActivityResultLauncher<Intent> mWlanLauncher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen in onCreate, before the fragment is started, because the
        // activity result API throws on later registration. When a caller's launch through
        // mWlanLauncher returns, current connectivity is logged as "success" or "fail" whatever
        // the result code was.
        mWlanLauncher =
            registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    uploadStatistics(PowerOnLoginTrace.noNetworkBtn(NetInfoHelper.isConnectNet(getContext()) ? "success" : "fail"));
                });
    }

    /**
     * The no-network page event is uploaded first, then the boot no-network string is shown as a
     * toast.
     */
    public void showNoNetworkToast(View view) {
        uploadStatistics(PowerOnLoginTrace.noNetworkPage());
        toast(getString(R.string.ac_account_boot_no_network));
    }
}
