/*
 * Stand-in for COUI's bottom-sheet panel dialog fragment (com.coui.appcompat, served by no
 * registry), written from its callers: a dialog at the bottom of the screen that shows one panel
 * fragment, at the height and width it is given (the screen's width by default).
 */
package com.coui.appcompat.panel;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

public class COUIBottomSheetDialogFragment extends AppCompatDialogFragment {

    private Fragment mainPanelFragment;
    private boolean canceledOnTouchOutside = true;
    private int panelHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int panelWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private final int containerId = View.generateViewId();

    public void setMainPanelFragment(Fragment fragment) {
        mainPanelFragment = fragment;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    /** Called once the panel is dismissed. */
    public interface OnDismissListener {
        void onDismiss();
    }

    private OnDismissListener dismissListener;

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
    }

    public void setPanelWidth(int width) {
        panelWidth = width;
    }

    /** With true, the panel takes the screen's whole width. */
    public void setFullWidth(boolean fullWidth) {
        if (fullWidth) {
            panelWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout panel = new FrameLayout(requireContext());
        panel.setId(containerId);
        return panel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null && mainPanelFragment != null) {
            getChildFragmentManager().beginTransaction().replace(containerId, mainPanelFragment).commitNow();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(panelWidth, panelHeight);
            }
        }
    }
}
