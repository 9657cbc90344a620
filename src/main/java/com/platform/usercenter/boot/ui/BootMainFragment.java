/*
 * Acts as the entry point of the boot login flow and navigates away from itself in onCreate to one
 * destination. The order of checks is: an existing account with info goes to the login success
 * page. Otherwise, when mIsExp is set, a "com.google" account on the device goes to the oversea
 * main page, an available SIM goes to one-key login, and no SIM goes to verify login. When mIsExp
 * is not set, the flow goes straight to verify login. The chosen login type and the isCheck flag
 * are written to the activity-scoped view model, so the later fragments can read them.
 */
package com.platform.usercenter.boot.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.components.provider.ComponentException;
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken;
import com.platform.usercenter.account.R;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.boot.viewmodel.BootAccountSessionViewModel;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.ui.BaseInjectFragment;
import com.platform.usercenter.utils.PhoneNumberUtil;

public class BootMainFragment extends BaseInjectFragment {
    public static final String TAG = "BootMainFragment";
    public boolean mIsExp;
    public ViewModelProvider.Factory mFactory;

    private BootAccountSessionViewModel mSessionViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same activity-scoped instance that later boot fragments obtain, which is how
        // mLoginType and isCheck reach them.
        mSessionViewModel = ViewModelProviders.of(requireActivity(), mFactory)
                .get(BootAccountSessionViewModel.class);
        AccountAndSecondaryToken accountAndToken = null;
        try {
            accountAndToken = (AccountAndSecondaryToken) HtClient.get().getComponentService().getProvider(IAccountCoreProvider.class).account();
        } catch (ComponentException e) {
            e.printStackTrace();
        }
        // An account record without account info is treated as not signed in and falls through to
        // the login choices.
        if (accountAndToken != null && accountAndToken.getAccountInfo() != null) {
            UCLogUtil.i(TAG, "account logged return");
            findNavController().navigate(R.id.action_to_fragment_boot_login_success);
            // The return stops onCreate from issuing a second navigate call.
            return;
        }
        if (mIsExp) {
            // isCheck is only set on the mIsExp path, and the other path leaves it unchanged.
            mSessionViewModel.isCheck = true;
            if (isLoggedInGoogle()) {
                UCLogUtil.i(TAG, "isExp isLoggedInGoogle return");
                findNavController().navigate(R.id.action_to_fragment_boot_oversea_main);
                return;
            } else {
                // A non-empty SIM info list means at least one SIM entry is present, which selects
                // one-key login with type "self_login".
                if (PhoneNumberUtil.getSimInfo(requireContext()).size() > 0) {
                    mSessionViewModel.mLoginType = "self_login";
                    UCLogUtil.i(TAG, "isExp enter action_to_fragment_boot_one_key");
                    findNavController().navigate(R.id.action_to_fragment_boot_one_key);
                } else {
                    mSessionViewModel.mLoginType = "verify";
                    UCLogUtil.i(TAG, "isExp enter action_to_fragment_boot_verify_main_login");
                    findNavController().navigate(R.id.action_to_fragment_boot_verify_main_login);
                }
            }
        } else {
            UCLogUtil.i(TAG, "china enter action_to_fragment_boot_verify_main_login");
            findNavController().navigate(R.id.action_to_fragment_boot_verify_main_login);
        }
    }


    /**
     * Scans the accounts that AccountManager returns for this app and reports true at the first
     * one whose type matches "com.google" case-insensitively. An empty account array gives false.
     */
    private boolean isLoggedInGoogle() {
        AccountManager accountManager = AccountManager.get(getContext().getApplicationContext());
        Account[] accounts = accountManager.getAccounts();
        boolean isLoggedIn = false;
        for (Account account : accounts) {
            if ("com.google".equalsIgnoreCase(account.type)) {
                isLoggedIn = true;
                UCLogUtil.i(TAG, "com.google is logged");
                break;
            }
        }
        return isLoggedIn;
    }

}
