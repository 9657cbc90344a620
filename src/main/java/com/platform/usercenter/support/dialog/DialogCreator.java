package com.platform.usercenter.support.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.heytap.nearx.uikit.widget.dialog.AlertDialog;
import com.heytap.nearx.uikit.widget.dialog.NearAlertDialog;
import com.heytap.nearx.uikit.widget.dialog.NearRotatingSpinnerDialog;
import com.platform.usercenter.account.R;

/** Builds the usercenter's alert dialogs. */
public final class DialogCreator {
    private DialogCreator() {
    }

    /**
     * A message dialog holding a view (e.g. a password field) under its message, with a positive
     * and a negative button.
     */
    public static AlertDialog createSupportMessageDialog(Activity activity, boolean cancelable, boolean showView,
                                                         View view, String message, String title,
                                                         String positiveText, DialogInterface.OnClickListener positive,
                                                         String negativeText, DialogInterface.OnClickListener negative,
                                                         DialogInterface.OnCancelListener cancel) {
        AlertDialog.Builder builder = new NearAlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative)
                .setCancelable(cancelable)
                .setOnCancelListener(cancel);
        if (showView) {
            builder.setView(view);
        }
        return builder.create();
    }

    /**
     * An alert of a title (the string, else the resource) and a message, with a positive and a
     * negative button; cancelable and cancelOnTouchOutside as given, the window at the gravity.
     */
    public static AlertDialog createColorAlerDialog(Activity activity, int titleRes, CharSequence title, int messageRes,
            boolean cancelable, boolean cancelOnTouchOutside, int gravity,
            int positiveRes, DialogInterface.OnClickListener positive,
            int negativeRes, DialogInterface.OnClickListener negative) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title != null ? title : activity.getString(titleRes))
                .setMessage(activity.getString(messageRes))
                .setPositiveButton(positiveRes, positive)
                .setNegativeButton(negativeRes, negative)
                .setWindowGravity(gravity)
                .create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return dialog;
    }

    /** A spinner under the title while work goes on; its cancel button (the positive one) cancels it. */
    public static NearRotatingSpinnerDialog createProgessingDialog(Activity activity, int titleRes,
                                                                   DialogInterface.OnCancelListener cancel) {
        NearRotatingSpinnerDialog dialog = new NearRotatingSpinnerDialog(activity);
        dialog.setTitle(titleRes);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.ac_ui_cancel), (dialogInterface, which) -> dialogInterface.cancel());
        dialog.setOnCancelListener(cancel);
        return dialog;
    }
}
