/*
 * Shows a non-cancelable bottom sheet that asks for the password once the server's account answer
 * has arrived. The activity-scoped RefreshTokenViewModel ties it to the rest of the flow.
 * mQueryTokenResponse fills the title, chooses the account type and binds the login button, and
 * nextProcessToken is sent along with the typed password.
 */
package com.platform.usercenter.ui.refreshtoken;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.dialog.AccountBottomSheetDialog;
import com.platform.usercenter.diff.com.R;
import com.platform.usercenter.ui.base.BaseDiffInjectDialogFragment;
import com.platform.usercenter.viewmodel.RefreshTokenViewModel;

/**
 * Bottom-sheet dialog that signs the user in again with the account's password, in the process
 * of the server's answer (the page of action_fragment_login_with_password, argument from_log_tag).
 * Like the code page, success sets mSuccess and close sets mExistLiveData; a refusal shows the
 * server's message.
 */
public class RefreshTokenPwdLoginFragment extends BaseDiffInjectDialogFragment {
    /**
     * Must be set before onCreate, which builds the view model with it.
     */
    public ViewModelProvider.Factory mFactory;
    private RefreshTokenViewModel mViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope shares this instance with the activity and with anything else in it that
        // asks for the class.
        mViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(RefreshTokenViewModel.class);
        // Together with the outside-touch and drag settings below, this keeps the back key,
        // outside taps and drags from dismissing the sheet.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_refresh_token_pwd_login, null);
        AccountBottomSheetDialog dialog = new AccountBottomSheetDialog(requireActivity(), R.style.NXDefaultBottomSheetDialog);
        dialog.setContentView(view);
        // Dragging is off and the drag handle is hidden, so the sheet cannot be pulled down.
        dialog.getBehavior().setDraggable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getDragableLinearLayout().getDragView().setVisibility(View.GONE);
        TextView tvLoginTitle = view.findViewById(R.id.tvLoginTitle);
        TextView tvErrorMessage = view.findViewById(R.id.tvErrorMessage);
        EditText etPassword = view.findViewById(R.id.etPassword);
        // The fragment is the observer's owner. Each new response rewrites the title and rebinds
        // the login button.
        mViewModel.mQueryTokenResponse.observe(this, response -> {
            tvLoginTitle.setText(getString(R.string.ac_com_refresh_token_title, response.accountName));
            // An empty boundMobile gives EMAIL and any non-empty one gives MOBILE.
            String accountType = TextUtils.isEmpty(response.boundMobile) ? "EMAIL" : "MOBILE";
            // The password is sent as typed and untrimmed, and nextProcessToken is read at tap
            // time.
            view.findViewById(R.id.btnLogin).setOnClickListener(v ->
                mViewModel.validateLoginPassword(mViewModel.nextProcessToken, etPassword.getText().toString(), accountType)
                    .observe(this, resource -> {
                        // Success also needs data; a success with null data neither signals
                        // mSuccess nor shows an error.
                        if (Resource.isSuccessed(resource.status) && resource.data != null) {
                            mViewModel.mSuccess.setValue(true);
                        } else if (Resource.isError(resource.status)) {
                            // The server's message is shown inside the sheet rather than as a
                            // toast, and nothing here hides it again.
                            tvErrorMessage.setText(resource.message);
                            tvErrorMessage.setVisibility(View.VISIBLE);
                        }
                    }));
        });
        view.findViewById(R.id.iBtnClose).setOnClickListener(v -> mViewModel.mExistLiveData.setValue(true));
        return dialog;
    }
}
