/*
 * Builds a NearX spinner dialog whose title and cancelability come from the fragment's arguments,
 * which newInstance sets once.
 */
package com.platform.usercenter.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.heytap.nearx.uikit.widget.dialog.NearRotatingSpinnerDialog;

/** The progress dialog of the account screens: a spinner with a tip. */
public class AccountDialogFragment extends DialogFragment {
    public static final String TAG = "AccountDialogFragment";
    private static final String KEY_TIP = "tip";
    private static final String KEY_CANCEL = "cancel";

    /**
     * Both values go into arguments rather than fields, so a fragment the system recreates reads
     * them back in onCreateDialog.
     */
    public static AccountDialogFragment newInstance(int tipRes, boolean cancel) {
        AccountDialogFragment fragment = new AccountDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TIP, tipRes);
        args.putBoolean(KEY_CANCEL, cancel);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        NearRotatingSpinnerDialog dialog = new NearRotatingSpinnerDialog(requireContext());
        int tip = requireArguments().getInt(KEY_TIP);
        // A tip of 0 leaves the spinner without a title; getInt also returns 0 when the key is
        // absent.
        if (tip != 0) {
            dialog.setTitle(tip);
        }
        // Set on the fragment, which applies it to the dialog it shows.
        setCancelable(requireArguments().getBoolean(KEY_CANCEL));
        return dialog;
    }
}
