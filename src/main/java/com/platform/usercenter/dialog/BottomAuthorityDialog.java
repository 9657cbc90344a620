/*
 * Shows a bottom-sheet notice whose title, content and single button text come from fragment
 * arguments. When the fragment is destroyed, it reports whether that button was pressed as a
 * boolean fragment result on the parent FragmentManager. The button click only records the choice
 * and dismisses the sheet. Reporting happens once, in onDestroy, so closing by outside touch, back
 * or drag reports false.
 */
package com.platform.usercenter.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.heytap.nearx.uikit.widget.NearButton;
import com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialog;
import com.platform.usercenter.ui.R;

public class BottomAuthorityDialog extends DialogFragment {
    /**
     * Set only by the confirm button and read in onDestroy; it is not saved in instance state, so
     * a recreated fragment starts over at false.
     */
    private boolean isClick = false;
    /**
     * Callers register a fragment-result listener under this key on the parent manager and read
     * the boolean stored under BUNDLE_KEY.
     */
    public final static String REQUEST_KEY = "authority_request_key";
    public final static String BUNDLE_KEY = "authority_bundle_key";
    private final static String AUTHORITY_TITLE = "authority_title";
    private final static String AUTHORITY_CONTENT = "authority_content";
    private final static String AUTHORITY_BUTTON = "authority_button";
    /**
     * Assigned in onCreateDialog before createDialogView runs, so the button listener can dismiss
     * through it.
     */
    private NearBottomSheetDialog mBottomSheetDialog;
    public static final String TAG = "BottomAuthorityDialog";

    @SuppressLint("InflateParams")
    private View createDialogView() {
        // A null root is passed because the sheet supplies the parent later through
        // setContentView.
        View dialogView = getLayoutInflater().inflate(R.layout.usercenter_ui_bottom_authority_dialog, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_bottom_authority_dialog_title);
        TextView tvContent = dialogView.findViewById(R.id.tv_bottom_authority_dialog_content);
        Button nbtButton = (NearButton) dialogView.findViewById(R.id.nearx_nbt_bottom_authority_dialog_confirm);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing or empty argument keeps the layout's own text, so newInstance(content)
            // with "" title and button only overrides the content.
            if (!TextUtils.isEmpty(bundle.getString(AUTHORITY_TITLE))) {
                tvTitle.setText(bundle.getString(AUTHORITY_TITLE));
            }
            if (!TextUtils.isEmpty(bundle.getString(AUTHORITY_CONTENT))) {
                tvContent.setText(bundle.getString(AUTHORITY_CONTENT));
            }
            if (!TextUtils.isEmpty(bundle.getString(AUTHORITY_BUTTON))) {
                nbtButton.setText(bundle.getString(AUTHORITY_BUTTON));
            }
        }
        // The click does not post the result itself; dismissing leads to onDestroy, which reports
        // isClick.
        nbtButton.setOnClickListener(v -> {
            isClick = true;
            if (mBottomSheetDialog != null) {
                mBottomSheetDialog.dismiss();
            }
        });
        return dialogView;
    }

    public static BottomAuthorityDialog newInstance(String content) {
        return newInstance("", content, "");
    }

    public static BottomAuthorityDialog newInstance(String title, String content, String button) {
        BottomAuthorityDialog fragment = new BottomAuthorityDialog();
        Bundle bundle = new Bundle();
        bundle.putString(AUTHORITY_TITLE, title);
        bundle.putString(AUTHORITY_CONTENT, content);
        bundle.putString(AUTHORITY_BUTTON, button);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setResult(boolean isClick) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_KEY, isClick);
        // The boolean is delivered to whichever listener is registered for REQUEST_KEY on the
        // parent fragment manager.
        getParentFragmentManager().setFragmentResult(REQUEST_KEY, bundle);
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mBottomSheetDialog = new NearBottomSheetDialog(requireActivity(), R.style.NXDefaultBottomSheetDialog);
        // Outside touch, back and drag all close the sheet without touching isClick, so those
        // paths report false.
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        mBottomSheetDialog.getBehavior().setDraggable(true);
        mBottomSheetDialog.setCancelable(true);
        View view = createDialogView();
        mBottomSheetDialog.setContentView(view);
        return mBottomSheetDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posting from onDestroy ties exactly one report to each fragment instance, whatever way
        // the sheet was closed.
        setResult(isClick);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A transaction is committed directly with commitAllowingStateLoss, so showing after the
        // host saved its state does not throw, though the addition may be lost if that state is
        // restored.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
