/*
 * Two-button alert dialog fragment. The factories store the title, left and right button texts,
 * and the cancelable flag in arguments; onCreateDialog reads them back. The left text maps to the
 * negative button and the right text to the positive one. Each button forwards to an
 * OptionListener if one is set. The listener lives only in a field, so after the fragment is
 * recreated it must be set again.
 */
package com.platform.usercenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.heytap.nearx.uikit.widget.dialog.AlertDialog;
import com.heytap.nearx.uikit.widget.dialog.NearAlertDialog;
import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.account.R;

/**
 * 一个弹窗，有两个选项，左边一个，右边一个。
 **/
public class EitherOptionFragment extends DialogFragment {

    private static final String LEFT_BTN_TEXT = "left_btn_text";
    private static final String TITLE = "title";
    private static final String RIGHT_BTN_TEXT = "right_btn_text";
    private static final String CANCELABLE = "cancelable";
    public static final String TAG = EitherOptionFragment.class.getSimpleName();

    private OptionListener mListener;

    public static EitherOptionFragment newInstance(@StringRes int titleId, @StringRes int leftBtnTxtId, @StringRes int rightBtnTxtId) {
        // String-id and plain-string factories without the flag both default to non-cancelable.
        return newInstance(titleId, leftBtnTxtId, rightBtnTxtId, false);
    }

    public static EitherOptionFragment newInstance(@StringRes int titleId, @StringRes int leftBtnTxtId, @StringRes int rightBtnTxtId, boolean cancelable) {
        // Ids are resolved right away through HtClient's context, since the new fragment has no
        // context of its own yet, and only the resulting text is stored.
        Context context = HtClient.get().getContext();
        return newInstance(context.getString(titleId)
                , context.getString(leftBtnTxtId)
                , context.getString(rightBtnTxtId)
                , cancelable);
    }

    public static EitherOptionFragment newInstance(String title, String leftBtnTxt, String rightBtnTxt) {
        return newInstance(title, leftBtnTxt, rightBtnTxt, false);
    }

    public static EitherOptionFragment newInstance(String title, String leftBtnTxt, String rightBtnTxt, boolean cancelable) {
        Bundle args = new Bundle();
        EitherOptionFragment fragment = new EitherOptionFragment();
        args.putString(TITLE, title);
        args.putString(LEFT_BTN_TEXT, leftBtnTxt);
        args.putString(RIGHT_BTN_TEXT, rightBtnTxt);
        args.putBoolean(CANCELABLE, cancelable);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String title = requireArguments().getString(TITLE);
        String leftBtnTxt = requireArguments().getString(LEFT_BTN_TEXT);
        String rightBtnTxt = requireArguments().getString(RIGHT_BTN_TEXT);
        // A missing key reads as false.
        boolean cancelable = requireArguments().getBoolean(CANCELABLE);
        final AlertDialog dialog = new CustomAlertDialog(requireContext());
        dialog.setTitle(title);
        // The flag is set on the fragment too, because DialogFragment applies its own cancelable
        // flag to the dialog it manages, which would otherwise override the dialog's setting.
        dialog.setCancelable(cancelable);
        setCancelable(cancelable);
        dialog.setButton(Dialog.BUTTON_NEGATIVE, leftBtnTxt, (dialogInterface, which) -> {
            // With no listener set, a click runs no callback.
            if (mListener != null) {
                mListener.onLeftBtnClick();
            }
        });
        dialog.setButton(Dialog.BUTTON_POSITIVE, rightBtnTxt, (dialogInterface, which) -> {
            if (mListener != null) {
                mListener.onRightBtnClick();
            }
        });
        return dialog;
    }

    public void setOptionListener(OptionListener listener) {
        mListener = listener;
    }

    public interface OptionListener {
        void onLeftBtnClick();

        void onRightBtnClick();
    }

    public static class CustomAlertDialog extends NearAlertDialog {
        /**
         * Private, so instances are only created in onCreateDialog, always with
         * ColorAlertDailogStyle.
         */
        private CustomAlertDialog(@NonNull Context context) {
            super(context, R.style.ColorAlertDailogStyle);
        }
    }
}
