/*
 * Dialog for editing the user's real name. onCreate obtains an activity-scoped
 * SettingUserInfoViewModel through the injected factory, so mFactory must be set before then.
 * onCreateDialog shows the alert and observes the profile query. initData then fills the inputs
 * and stores the profile in the tag of mFirstName. For country CN only one name field is shown;
 * otherwise first and last names are both shown. Save runs setFullName, which validates the input
 * and sends the update, then shows the server's outcome in a toast.
 */
package com.platform.usercenter.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.heytap.nearx.uikit.widget.dialogview.NearAlertDialogBuilder;
import com.heytap.nearx.uikit.widget.edittext.NearInputView;
import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.ui.BaseUserInfoInjectDialogFragment;
import com.platform.usercenter.utils.Preconditions;
import com.platform.usercenter.viewmodel.SettingUserInfoViewModel;

import javax.inject.Inject;

public class ModifyFullNameFragment extends BaseUserInfoInjectDialogFragment {

    /**
     * Compared with equalsIgnoreCase, so "cn" also selects the single-field layout.
     */
    private static final String CHINA = "CN";
    private static final String TAG = "ModifyFullNameFragment";

    @Inject
    public ViewModelProvider.Factory mFactory;

    private SettingUserInfoViewModel mSettingUserInfoViewModel;

    private AlertDialog mAlertDialog;
    private NearInputView mFirstName;
    private NearInputView mLastName;

    /**
     * Written by initData and read by setFullName; it stays false until profile data arrives.
     */
    private boolean isChinese;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity shares this view model with other fragments of the same
        // activity.
        mSettingUserInfoViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SettingUserInfoViewModel.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        NearAlertDialogBuilder builder = new NearAlertDialogBuilder(requireActivity(), R.style.Ac_AlertDialog_MultiEdit);
        builder.setTitle(R.string.ac_userinfo_activity_show_user_profile_usertab_real_name);
        builder.setMessage(getString(R.string.ac_userinfo_user_modify_fullname_tips));
        builder.setPositiveButton(R.string.ac_userinfo_save,
                (dialog, which) -> setFullName());
        builder.setNegativeButton(R.string.ac_userinfo_cancel, null);

        // show() creates the dialog first, so the input views exist for the findViewById calls
        // that follow.
        mAlertDialog = builder.show();
        mFirstName = mAlertDialog.findViewById(R.id.input_first);
        mLastName = mAlertDialog.findViewById(R.id.input_last);
        // First name is capped at 18 characters; the 50-character limit on last name is applied in
        // initData, and only for non-CN profiles.
        mFirstName.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});

        // This fragment is the observer owner, so the observer is removed when the fragment is
        // destroyed. initData checks isAdded for callbacks arriving after removal.
        mSettingUserInfoViewModel.queryUserInfo(false).observe(this, resource -> {
            // A success without data and any other status are ignored, so the fields stay empty.
            if (Resource.isSuccessed(resource.status) && resource.data != null) {
                initData(resource.data);
            } else if (Resource.isError(resource.status)) {
                UCLogUtil.i(TAG, "load mUserExtraInfo error" + resource.code + resource.message);
            }
        });
        return mAlertDialog;
    }

    private void initData(UserProfileInfo userProfileInfo) {
        // Fragment已移除时不再更新界面
        if (!isAdded()) {
            return;
        }
        String firstName = userProfileInfo.getFirstName();
        String firstNameHint = "";
        // For example, country "CN" hides the last-name field and uses the real-name hint; "US"
        // shows both fields with the first-name hint.
        isChinese = CHINA.equalsIgnoreCase(userProfileInfo.getCountry());
        if (isChinese) {
            mLastName.setVisibility(View.GONE);
            firstNameHint = getString(R.string.ac_userinfo_activity_show_user_profile_usertab_real_name);
        } else {
            mLastName.setVisibility(View.VISIBLE);
            String lastName = userProfileInfo.getLastName();
            mLastName.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            firstNameHint = getString(R.string.ac_userinfo_user_modify_fullname_hint_first_name);
            mLastName.getEditText().setText(lastName);
            mLastName.getEditText().setDeleteDrawableVisible(true);
            mLastName.getEditText().setDeleteDrawableEnabled(true);
        }

        mFirstName.getEditText().setText(firstName);
        mFirstName.getEditText().setTopHint(firstNameHint);
        mFirstName.getEditText().requestFocus();
        mFirstName.getEditText().setDeleteDrawableVisible(true);
        mFirstName.getEditText().setDeleteDrawableEnabled(true);
        // The tag carries the loaded profile to setFullName; until the query succeeds it is null
        // and Save does nothing.
        mFirstName.setTag(userProfileInfo);
    }

    private void setFullName() {
        UserProfileInfo userProfileInfo = (UserProfileInfo) mFirstName.getTag();
        if (userProfileInfo == null) {
            return;
        }
        String firstName = Preconditions.checkNotNull(mFirstName.getEditText().getText()).toString().trim();
        // Last name is read even when its field is hidden for CN, and it is passed on unchecked in
        // that case.
        String lastName = Preconditions.checkNotNull(mLastName.getEditText().getText()).toString().trim();
        // Text is trimmed first, so whitespace-only input counts as empty: CN needs a first name
        // only, other countries need both names.
        if (isChinese) {
            if (TextUtils.isEmpty(firstName)) {
                CustomToast.showToast(requireActivity(), R.string.ac_userinfo_user_profile_modify_error_empty_formatargs_realname);
                return;
            }
        } else {
            if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
                CustomToast.showToast(requireActivity(), R.string.ac_userinfo_user_profile_modify_error_empty_formatargs_realname);
                return;
            }
        }
        updateUserFullNameFromServer(userProfileInfo, firstName, lastName);
    }

    private void updateUserFullNameFromServer(UserProfileInfo userProfileInfo, String firstName, String lastName) {
        String accountName = userProfileInfo.getAccountName();
        mSettingUserInfoViewModel.updateUserFullNameFromServer(userProfileInfo, accountName,
                firstName, lastName).observe(requireActivity(), userProfileInfoResource -> {
            if (Resource.isSuccessed(userProfileInfoResource.status)) {
                // The dialog's own button has closed it (and removed this fragment) by now: its
                // context, not the fragment's, shows the outcome.
                CustomToast.showToast(mAlertDialog.getContext(), R.string.ac_userinfo_tips_user_modify_profile_success);
                dismiss();
            } else if (Resource.isError(userProfileInfoResource.status)) {
                CustomToast.showToast(mAlertDialog.getContext(), userProfileInfoResource.message);
                UCLogUtil.i(TAG, "load mUserExtraInfo error" + userProfileInfoResource.code + userProfileInfoResource.message);
                dismiss();
            }
        });
    }
}
