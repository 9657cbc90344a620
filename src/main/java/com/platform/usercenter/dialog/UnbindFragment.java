/*
 * Builds an alert dialog whose message depends on the navigation type argument, with "EMAIL"
 * handled apart from every other value. Cancel only dismisses. The positive button sends an
 * UnBindBean to the SettingGuildViewModel shared at activity level and then dismisses, so the
 * decision leaves the dialog only through the view model.
 */
package com.platform.usercenter.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.heytap.nearx.uikit.widget.dialog.AlertDialog;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.data.UnBindBean;
import com.platform.usercenter.ui.BaseUserInfoInjectDialogFragment;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;

/**
 * 解绑提示弹框
 */
public class UnbindFragment extends BaseUserInfoInjectDialogFragment {

    /**
     * Public so that UnbindFragment_MembersInjector can assign it. It must be set before
     * onCreateDialog runs, because it is the factory that builds the view model.
     */
    public ViewModelProvider.Factory mFactory;
    private SettingGuildViewModel mViewModel;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Scoping to requireActivity() gives back the activity's SettingGuildViewModel instance,
        // so other components of the same activity see the value set below.
        mViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SettingGuildViewModel.class);
        String type = UnbindFragmentArgs.fromBundle(requireArguments()).getType();
        int title = R.string.ac_userinfo_string_safe_tips;
        int msg = R.string.ac_userinfo_string_unbind_mobile_tips;
        String subPage = "mobilePassiveUnbind";
        // TextUtils.equals returns false for a null type, so null falls back to the mobile
        // defaults. For example, "EMAIL" gives the email message and "emailPassiveUnbind", while
        // "MOBILE" or null keeps the mobile message and "mobilePassiveUnbind".
        if (TextUtils.equals(type, "EMAIL")) {
            msg = R.string.ac_userinfo_string_unbind_email_tips;
            subPage = "emailPassiveUnbind";
        }
        // The lambda below can capture only effectively final locals, and subPage is reassigned
        // above, so it is copied into a final variable.
        String finalSubPage = subPage;
        return new AlertDialog.Builder(this.requireContext())
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dismiss())
                .setPositiveButton(R.string.ac_userinfo_string_to_bind, (dialog, which) -> {
                    // The bean carries the raw type argument, not a normalised one, so observers
                    // receive exactly the value the navigation passed in.
                    UnBindBean bean = new UnBindBean(type, finalSubPage);
                    mViewModel.mUnBind.setValue(bean);
                    dismiss();
                })
                .create();
    }

}
