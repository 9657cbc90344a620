package com.platform.usercenter.support.dialog;

import android.content.DialogInterface;
import android.widget.Button;

import com.heytap.nearx.uikit.widget.dialog.AlertDialog;

/** Dialog helpers of the support library. */
public final class CustomAlertDialog {
    private CustomAlertDialog() {
    }

    /**
     * Makes the positive button run the listener without dismissing the dialog (the listener
     * decides, e.g. after checking what was typed).
     */
    public static void resetPositiveBtnClickLsn(AlertDialog dialog, DialogInterface.OnClickListener listener) {
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (button != null) {
            button.setOnClickListener(v -> listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
        }
    }
}
