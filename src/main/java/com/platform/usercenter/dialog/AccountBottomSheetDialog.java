package com.platform.usercenter.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialog;

/** The account screens' bottom sheet: the NearX sheet, with access to its drag handle. */
public class AccountBottomSheetDialog extends NearBottomSheetDialog {

    public AccountBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    /** The sheet's drag area (valid once the content is set). */
    public DragableLinearLayout getDragableLinearLayout() {
        return new DragableLinearLayout(findViewById(com.heytap.nearx.uikit.R.id.nx_panel_drag_view));
    }

    /** The drag area above the sheet's content, holding its handle. */
    public static final class DragableLinearLayout {
        private final View mDragView;

        DragableLinearLayout(View dragView) {
            mDragView = dragView;
        }

        public View getDragView() {
            return mDragView;
        }
    }
}
