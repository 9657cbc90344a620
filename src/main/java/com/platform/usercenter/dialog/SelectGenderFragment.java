/*
 * Shows a two-choice gender dialog with male and female radio buttons, starting from the gender
 * string passed in the navigation arguments. The current choice is kept in selectSex as a string
 * resource id. It is updated by the radio buttons' check listeners and by clicks on the row
 * layouts, and each selection unchecks the other button. Confirm sends that resource id to the
 * activity-scoped SettingUserInfoViewModel; cancel sends nothing.
 */
package com.platform.usercenter.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.heytap.nearx.uikit.widget.dialogview.NearAlertDialogBuilder;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.ui.BaseUserInfoInjectDialogFragment;
import com.platform.usercenter.viewmodel.SettingUserInfoViewModel;

import javax.inject.Inject;

public class SelectGenderFragment extends BaseUserInfoInjectDialogFragment implements View.OnClickListener {

    private AlertDialog mBottomAlertDialog;
    private NearAlertDialogBuilder mBottomAlertDialogBuilder;
    private RadioButton mMaleRdoBtn;
    private RadioButton mFemaleRdoBtn;
    /**
     * Holds the string resource id of the chosen label, not a display string; updateSex receives
     * this id.
     */
    private int selectSex;
    @Inject
    public ViewModelProvider.Factory mFactory;
    private SettingUserInfoViewModel mSettingUserInfoViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSettingUserInfoViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SettingUserInfoViewModel.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        SelectGenderFragmentArgs args = SelectGenderFragmentArgs.fromBundle(requireArguments());
        String oldGender = args.getGender();
        String female = getString(R.string.ac_userinfo_activity_user_profile_usertab_female);
        mBottomAlertDialogBuilder = new NearAlertDialogBuilder(requireActivity(), R.style.Ac_AlertDialog_Sex);
        mBottomAlertDialogBuilder.setTitle(R.string.ac_ui_activity_show_user_profile_usertab_sex);
        mBottomAlertDialogBuilder.setPositiveButton(R.string.ac_userinfo_confirm,
                (dialog, which) -> mSettingUserInfoViewModel.updateSex(selectSex));
        mBottomAlertDialogBuilder.setNegativeButton(R.string.ac_userinfo_cancel, null);
        mBottomAlertDialog = mBottomAlertDialogBuilder.show();
        mMaleRdoBtn = mBottomAlertDialog.findViewById(R.id.userinfo_select_gender_male);
        mFemaleRdoBtn = mBottomAlertDialog.findViewById(R.id.userinfo_select_gender_female);
        // The listeners are attached before the initial check below, so checking the starting
        // button also runs its listener, which sets selectSex to the same value.
        mMaleRdoBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectSex = R.string.ac_userinfo_activity_user_profile_usertab_male;
                mFemaleRdoBtn.setChecked(false);
            }
        });
        mFemaleRdoBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectSex = R.string.ac_userinfo_activity_user_profile_usertab_female;
                mMaleRdoBtn.setChecked(false);
            }
        });
        // Compares the passed gender with the female label: only an exact match starts on female.
        // Any other value, including an empty string, starts on male, and a null gender would
        // throw here.
        if (oldGender.equals(female)) {
            selectSex = R.string.ac_userinfo_activity_user_profile_usertab_female;
            mFemaleRdoBtn.setChecked(true);
        } else {
            selectSex = R.string.ac_userinfo_activity_user_profile_usertab_male;
            mMaleRdoBtn.setChecked(true);
        }
        mBottomAlertDialog.findViewById(R.id.userinfo_select_gender_male_layout).setOnClickListener(this);
        mBottomAlertDialog.findViewById(R.id.userinfo_select_gender_female_layout).setOnClickListener(this);

        return mBottomAlertDialog;
    }

    /**
     * Handles taps on the whole row around each radio button by setting selectSex and both button
     * states directly; a click with any other view id changes nothing.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.userinfo_select_gender_male_layout){
            selectSex = R.string.ac_userinfo_activity_user_profile_usertab_male;
            mMaleRdoBtn.setChecked(true);
            mFemaleRdoBtn.setChecked(false);
        }
        else if(v.getId() == R.id.userinfo_select_gender_female_layout){
            selectSex = R.string.ac_userinfo_activity_user_profile_usertab_female;
            mFemaleRdoBtn.setChecked(true);
            mMaleRdoBtn.setChecked(false);
        }
    }

}
