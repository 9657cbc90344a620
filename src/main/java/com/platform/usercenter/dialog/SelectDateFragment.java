/*
 * Shows a dialog with a date picker for the user's birthday. The picker starts from the birthday
 * passed in the navigation arguments and allows no date later than the current time. It is built
 * after the dialog is shown and added to a container in the dialog's layout. Save passes the
 * picker's current date to the activity-scoped SettingUserInfoViewModel; cancel does nothing.
 */
package com.platform.usercenter.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.heytap.nearx.uikit.internal.widget.dialog.ColorGradientLinearLayout;
import com.heytap.nearx.uikit.widget.dialogview.NearAlertDialogBuilder;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.ui.BaseUserInfoInjectDialogFragment;
import com.platform.usercenter.viewmodel.SettingUserInfoViewModel;
import com.platform.usercenter.widget.DateChangeView;

import javax.inject.Inject;

public class SelectDateFragment extends BaseUserInfoInjectDialogFragment {

    public final static String TAG = SelectDateFragment.class.getSimpleName();
    private AlertDialog mBottomAlertDialog;
    private NearAlertDialogBuilder mBottomAlertDialogBuilder;
    private DateChangeView mDateChangeView;
    @Inject
    public ViewModelProvider.Factory mFactory;
    private SettingUserInfoViewModel mSettingUserInfoViewModel;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The view model is fetched here rather than in onCreate; the save lambda reads it only
        // when clicked, and by then it is set.
        mSettingUserInfoViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SettingUserInfoViewModel.class);
        mBottomAlertDialogBuilder = new NearAlertDialogBuilder(requireActivity(), R.style.Ac_AlertDialog_DatePicker);
        mBottomAlertDialogBuilder
                .setTitle(R.string.ac_userinfo_user_profile_modify_birthday_title);
        mBottomAlertDialogBuilder
                .setPositiveButton(R.string.ac_userinfo_save, (dialog, which) ->
                        mSettingUserInfoViewModel.updateBirthday(mDateChangeView.getCurDate()));
        mBottomAlertDialogBuilder.setNegativeButton(R.string.ac_userinfo_cancel, null);
        mBottomAlertDialog = mBottomAlertDialogBuilder.show();
        SelectDateFragmentArgs args = SelectDateFragmentArgs.fromBundle(requireArguments());
        mDateChangeView = dateChangeView(args.getBirthday());
        ViewGroup layout = mBottomAlertDialog.findViewById(R.id.userinfo_select_birthday_layout);
        layout.addView(mDateChangeView);

        return mBottomAlertDialog;
    }

    /**
     * Creates the picker and, when its pickers container is a ColorGradientLinearLayout, sets that
     * gradient to two zero (transparent) colors at positions 0 and 1. It then caps the selectable
     * date at the current time and sets the starting date from the given string.
     */
    private DateChangeView dateChangeView(String now) {
        DateChangeView dateChangeView = new DateChangeView(requireActivity());
        View pickersView = dateChangeView.findViewById(R.id.pickers);
        if (pickersView instanceof ColorGradientLinearLayout) {
            ColorGradientLinearLayout gradientLayout = (ColorGradientLinearLayout) pickersView;
            gradientLayout.setColorsAndPositions(new int[]{0, 0}, new float[]{0f, 1f});
        }
        dateChangeView.setMaxDate(System.currentTimeMillis());
        dateChangeView.setOldDate(now);
        return dateChangeView;
    }
}
