/*
 * Shows the stored profile's nickname, full name, gender and birthday, and opens an edit dialog
 * for each entry. Two activity-scoped view models drive it. The local profile query of
 * SettingGuildViewModel feeds show, which refills the texts and rebinds the taps on every profile
 * change. The update result of SettingUserInfoViewModel becomes one toast and is then cleared. The
 * user-info graph sets the injected fields in onAttach, before onCreate reads mFactory.
 */
package com.platform.usercenter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavDirections;

import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;
import com.platform.usercenter.viewmodel.SettingUserInfoViewModel;

import javax.inject.Inject;

/**
 * The basic-info list of the user-info page: nickname, full name (not in the export build), gender
 * and birthday of the stored profile. A tap on an entry opens its edit dialog; the dialogs' changes
 * end in the stored profile, which this list follows, and in the success or error toast here.
 */
public class SettingUserInfoFragment extends BaseUserInfoInjectFragment {

    /** The server's gender codes. */
    private static final String SEX_MALE = "1";
    private static final String SEX_FEMALE = "2";

    /**
     * Injected in onAttach and read in onCreate, so it has to be set before onCreate runs.
     */
    @Inject
    public ViewModelProvider.Factory mFactory;
    @Inject
    public IAccountProvider mAccountProvider;
    @Inject
    public boolean mHasNeedScreenPass;
    @Inject
    public boolean mIsExp;
    @Inject
    public boolean mIsOpen;
    @Inject
    public boolean mIsEurope;
    @Inject
    public String packageName;
    @Inject
    public boolean mIsPad;

    private SettingGuildViewModel mSettingGuildViewModel;
    private SettingUserInfoViewModel mSettingUserInfoViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity: the edit dialogs post their outcome on the same view model.
        mSettingGuildViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SettingGuildViewModel.class);
        mSettingUserInfoViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SettingUserInfoViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_setting_user_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the full-name entry depends on mIsExp; this method does not touch the visibility of
        // the other entries.
        view.findViewById(R.id.user_info_full_name).setVisibility(mIsExp ? View.GONE : View.VISIBLE);
        // Observed with the view lifecycle, so the observer goes away with the view and is added
        // again for a new view. A null profile leaves the previous values on screen.
        mSettingGuildViewModel.queryLocal().observe(getViewLifecycleOwner(), profile -> {
            if (profile != null) {
                show(view, profile);
            }
        });
        mSettingUserInfoViewModel.mUpdateResult.observe(getViewLifecycleOwner(), resource -> {
            // Null is the cleared state set at the end of this observer, so it is skipped to avoid
            // a second toast.
            if (resource == null) {
                return;
            }
            // Success shows the fixed success text. A failure shows the server message only when
            // that message is not empty, so an error without a message shows nothing.
            if (Resource.isSuccessed(resource.status)) {
                toast(R.string.ac_userinfo_tips_user_modify_profile_success);
            } else if (!TextUtils.isEmpty(resource.message)) {
                toast(resource.message);
            }
            // Shown once: a new page over this view model does not show it again.
            mSettingUserInfoViewModel.mUpdateResult.setValue(null);
        });
    }

    private void show(View view, UserProfileInfo profile) {
        // The gender label and birthday are computed once and used both for the texts and as the
        // start values of the edit dialogs.
        String gender = genderLabel(profile.getSex());
        // A missing birthday becomes an empty string, so neither the text nor the date dialog
        // argument is null.
        String birthday = profile.getBirthday() == null ? "" : profile.getBirthday();
        ((TextView) view.findViewById(R.id.user_info_nickname_value)).setText(profile.getUserName());
        ((TextView) view.findViewById(R.id.user_info_full_name_value)).setText(profile.getRealName());
        ((TextView) view.findViewById(R.id.user_info_gender_value)).setText(gender);
        ((TextView) view.findViewById(R.id.user_info_birthday_value)).setText(birthday);
        // Taps are rebound on each profile change, so the gender and date dialogs open with the
        // latest values.
        open(view, R.id.user_info_nickname, SettingUserInfoEntranceFragmentDirections.actionFragmentSettingEntranceToDialogModifyNickName());
        open(view, R.id.user_info_full_name, SettingUserInfoEntranceFragmentDirections.actionFragmentSettingEntranceToDialogModifyFullName());
        open(view, R.id.user_info_gender, SettingUserInfoEntranceFragmentDirections.actionFragmentSettingEntranceToDialogSelectGender(gender));
        open(view, R.id.user_info_birthday, SettingUserInfoEntranceFragmentDirections.actionFragmentSettingEntranceToDialogSelectDate(birthday));
    }

    private void open(View view, int entry, NavDirections directions) {
        // Each call replaces the entry's previous listener, so a tap navigates with the directions
        // from the most recent show.
        view.findViewById(entry).setOnClickListener(v -> findNavController().navigate(directions));
    }

    /** The gender's label: male, female, or none for a gender not given. */
    private String genderLabel(String sex) {
        // The constant comes first, so a null sex falls through to the empty label without a
        // NullPointerException.
        if (SEX_MALE.equals(sex)) {
            return getString(R.string.ac_userinfo_activity_user_profile_usertab_male);
        }
        if (SEX_FEMALE.equals(sex)) {
            return getString(R.string.ac_userinfo_activity_user_profile_usertab_female);
        }
        return "";
    }
}
