/*
 * Builds bottom-sheet dialogs for the IDialog contract using the current style, then keeps the
 * last created dialog and view. getView, getDialog() and showLine only work after one of the two
 * getDialog(context, ...) calls has run.
 */
package com.platform.usercenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialog;
import com.platform.usercenter.account.R;

import java.util.Objects;

public class BottomDialogType implements IDialog {
    private NearBottomSheetDialog mDialog;
    private View mView;
    /**
     * Default style; setStyle keeps it when passed 0, and the theme argument is ignored.
     */
    private int mStyle = R.style.NXDefaultBottomSheetDialog;

    @Override
    public Dialog getDialog(Context context, @LayoutRes int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        NearBottomSheetDialog dialog = new AccountBottomSheetDialog(context,mStyle);
        dialog.setContentView(view);
        // Only the layout-id path hides the drag handle; the view path leaves it visible.
        dialog.hideDragView();
        this.mView = view;
        this.mDialog = dialog;
        return dialog;
    }

    @Override
    public DialogType getType() {
        return DialogType.BOTTOM;
    }

    @Override
    public View getView() {
        // Throws NullPointerException with this message if no dialog has been created yet.
        return Objects.requireNonNull(mView,"please init DialogWrapper.create()");
    }

    @Override
    public void setStyle(@StyleRes int style, int theme) {
        this.mStyle = style == 0 ? this.mStyle : style;
    }

    @Override
    public void showLine(boolean show) {
        // Needs mDialog, so it must follow a getDialog(context, ...) call.
        mDialog.getBehavior().setDraggable(show);
    }

    @Override
    public Dialog getDialog(Context context, View view) {
        NearBottomSheetDialog dialog = new AccountBottomSheetDialog(context,mStyle);
        dialog.setContentView(view);
        this.mView = view;
        this.mDialog = dialog;
        return dialog;
    }

    @Override
    public Dialog getDialog() {
        return Objects.requireNonNull(mDialog,"please init DialogWrapper.create()");
    }
}
