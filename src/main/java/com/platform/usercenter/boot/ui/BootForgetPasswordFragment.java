/*
 * Shows an information dialog with the forget-password title and tip and a single acknowledge
 * button. The button only dismisses the dialog, and nothing is returned to the caller.
 */
package com.platform.usercenter.boot.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.nearx.uikit.widget.dialogview.NearAlertDialogBuilder;
import com.platform.usercenter.account.R;
import com.platform.usercenter.ui.BaseInjectDialogFragment;

public class BootForgetPasswordFragment extends BaseInjectDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Built with requireActivity, so creating the dialog while the fragment is detached throws
        // IllegalStateException.
        Dialog dialog = new NearAlertDialogBuilder(requireActivity())
                .setTitle(R.string.ac_account_boot_forget_pws)
                .setMessage(R.string.ac_account_boot_forget_tip)
                .setPositiveButton(R.string.ac_account_boot_tips_know, (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                })
                .create();
        return dialog;
    }
}
