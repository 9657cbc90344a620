/*
 * Shows a single-line edit dialog for changing the user name. While the dialog is built, it asks
 * the activity-scoped SettingUserInfoViewModel for the current profile. Once that query succeeds,
 * the input is filled with the stored name and the whole profile object is kept as the input
 * view's tag. Pressing save reads the tag back and shows a toast for an empty name or an all-digit
 * name. It sends an update only when the new name differs from the stored one, and until the query
 * has succeeded save does nothing, because there is no tag yet.
 */
package com.platform.usercenter.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Window;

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
import com.platform.usercenter.data.NickNameBean;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.tools.ui.KeyboardUtils;
import com.platform.usercenter.ui.BaseUserInfoInjectDialogFragment;
import com.platform.usercenter.utils.Preconditions;
import com.platform.usercenter.viewmodel.SettingUserInfoViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 这里输入当前用户的用户名
 */
public class ModifyNickNameFragment extends BaseUserInfoInjectDialogFragment {
    private static final String TAG = "ModifyNickNameFragment";
    /**
     * Compared case-insensitively in getMessage, only when isExp is true, to pick the first short
     * hint for these two language tags.
     */
    private static final String LANGUAGE_TAG_TW = "zh-TW";
    private static final String LANGUAGE_TAG_ZH = "zh-CN";
    private NearInputView mInputView;
    private AlertDialog mAlertDialog;
    /**
     * Obtained from the hosting activity's ViewModelStore, so the profile query and the update go
     * through the same instance the activity and its other fragments get.
     */
    private SettingUserInfoViewModel mSettingUserInfoViewModel;
    @Inject
    public ViewModelProvider.Factory mFactory;
    /**
     * Injected flag that decides whether getMessage picks a short hint or the long one.
     */
    @Inject
    public boolean isExp;

    /**
     * An empty or null name refocuses the input, shows a toast and returns false. Otherwise the
     * soft keyboard is hidden before true is returned, so it is already closed when the later
     * digit check runs.
     */
    private boolean checkInput(String userName) {
        if (TextUtils.isEmpty(userName)) {
            CustomToast.showToast(getActivity(), R.string.ac_userinfo_user_profile_modify_error_empty_formatargs_account);
            mInputView.requestFocus();
            return false;
        }
        KeyboardUtils.hideSoftKeyboard(mInputView);
        return true;
    }

    /**
     * Rejects names made only of the ASCII digits 0 to 9, one to twelve of them. For example,
     * "12345" matches the anchored pattern, so the input is refocused, a toast is shown and false
     * is returned, while "ab12" does not match and passes. A null string also passes.
     */
    private boolean checkUserNameAvail(String editableTxt) {
        Pattern pattern = Pattern.compile("^[0-9]{1,12}$");
        if (editableTxt != null) {
            Matcher matcher = pattern.matcher(editableTxt);
            if (matcher.find()) {
                mInputView.requestFocus();
                CustomToast.showToast(requireActivity(), R.string.ac_userinfo_activity_register_username_pure_no_error);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here, before onCreateDialog, because the profile query there uses this
        // field.
        mSettingUserInfoViewModel = ViewModelProviders.of(requireActivity(), mFactory)
                .get(SettingUserInfoViewModel.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        NearAlertDialogBuilder dialogBuild = new NearAlertDialogBuilder(requireActivity(), R.style.Ac_AlertDialog_SingleEdit);
        dialogBuild.setTitle(R.string.ac_userinfo_user_setting_nickname_unset2);
        dialogBuild.setMessage(getMessage());
        dialogBuild.setPositiveButton(R.string.ac_userinfo_save, (dialog, which) -> setNickName());
        dialogBuild.setNegativeButton(R.string.ac_userinfo_cancel, null);
        // The input view is looked up only after show(), which creates the dialog's content.
        mAlertDialog = dialogBuild.show();
        mInputView = mAlertDialog.findViewById(R.id.ac_nx_input);
        // Limits typed or pasted text to 18 characters; setFilters replaces any filters already on
        // the edit text.
        mInputView.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                18)});
        // The observer is tied to this dialog fragment's lifecycle, so it is removed when the
        // dialog is destroyed.
        mSettingUserInfoViewModel.queryUserInfo(false).observe(this,
                resource -> {
                    // On success, the profile is stored as the view tag; setNickName uses it both
                    // as the gate for saving and as the source of the old name.
                    if (Resource.isSuccessed(resource.status)
                            && resource.data != null) {
                        String realOldName = resource.data.getUserName();
                        mInputView.setTag(resource.data);
                        mInputView.getEditText().setText(realOldName);
                        mInputView.requestFocus();
                        mInputView.getEditText().setDeleteDrawableVisible(true);
                        mInputView.getEditText().setDeleteDrawableEnabled(true);
                    } else if (Resource.isError(resource.status)) {
                        // On error the input stays empty and no tag is set, so a later save press
                        // returns without doing anything.
                        UCLogUtil.i(TAG, "load mUserExtraInfo error" + resource.code + resource.message);
                    }
                });
        Window window = mAlertDialog.getWindow();
        if (null != window) {
            window.setSoftInputMode(245);
        }
        return mAlertDialog;
    }

    /**
     * When isExp is false, the long hint is used for every locale. When it is true, "zh-TW" or
     * "zh-CN" in any letter case gets one short hint, and every other tag gets the other short
     * hint.
     */
    private String getMessage() {
        if (isExp) {
            String languageTag = UCDeviceInfoUtil.getLanguageTag();
            if (LANGUAGE_TAG_TW.equalsIgnoreCase(languageTag)
                    || LANGUAGE_TAG_ZH.equalsIgnoreCase(languageTag)) {
                return getString(R.string.ac_userinfo_user_profile_modify_account_hint_short);
            }
            return getString(R.string.ac_userinfo_user_profile_modify_account_hint_short1);
        }
        return getString(R.string.ac_userinfo_user_profile_modify_account_hint);
    }

    /**
     * Called by the positive button. The empty check runs before the digit check, and && stops at
     * the first failure, so at most one toast appears. If the stored name is "alice" and "alice"
     * is typed, both checks pass but no update is sent.
     */
    private void setNickName() {
        Object tag = mInputView.getTag();
        if (tag == null) {
            return;
        }
        UserProfileInfo userProfileInfo = (UserProfileInfo) tag;
        String realOldName = userProfileInfo.getUserName();
        String newUserName = Preconditions.checkNotNull(mInputView.getEditText().getText()).toString();
        if (checkInput(newUserName) && checkUserNameAvail(newUserName)) {
            if (!TextUtils.equals(realOldName, newUserName)) {
                // The bean carries the full profile together with the old and new names.
                mSettingUserInfoViewModel.updateNickName(new NickNameBean(userProfileInfo,
                        realOldName, newUserName));
            }
        }
    }
}
