/*
 * Runs the verify-code login in two steps that share mProcessToken. sendCode checks the entered
 * account with the server, keeps the process token it returns and has an SMS code sent under it.
 * login then sends the typed code with that token and, on success, waits until the account core
 * holds an account before opening the success page. The user name and country code live in the
 * activity-scoped session view model, while the verify view model belongs to this fragment.
 */
package com.platform.usercenter.boot.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.components.provider.ComponentException;
import com.platform.usercenter.account.R;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.boot.viewmodel.BootAccountSessionViewModel;
import com.platform.usercenter.boot.viewmodel.BootVerifyLoginViewModel;
import com.platform.usercenter.tools.net.NetInfoHelper;

/**
 * The boot login's verify-code login (BootMainFragment's route without an account): the number or
 * email gets a login code from the server, the code signs in, and the success page shows the account.
 * The server's refusal (an unknown number, a wrong code) is shown as its message.
 */
public class BootVerifyMainLoginFragment extends BaseBootFragment {
    public boolean mIsExp;
    public ViewModelProvider.Factory mFactory;

    private BootAccountSessionViewModel mSessionViewModel;
    private BootVerifyLoginViewModel mVerifyLoginViewModel;
    private EditText mUserNameEt;
    private EditText mCodeEt;
    /** The login process the code was sent in; the code is checked in the same process. */
    private String mProcessToken;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the user name and country code set here are the ones the boot
        // activity's other screens read.
        mSessionViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(BootAccountSessionViewModel.class);
        // Scoped to this fragment: it survives configuration changes and is dropped with the
        // fragment.
        mVerifyLoginViewModel = ViewModelProviders.of(this, mFactory).get(BootVerifyLoginViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_boot_verify_main_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUserNameEt = view.findViewById(R.id.boot_verify_login_account_et);
        mCodeEt = view.findViewById(R.id.boot_verify_login_code_et);
        view.findViewById(R.id.boot_verify_login_send_code_tv).setOnClickListener(this::sendCode);
        view.findViewById(R.id.boot_verify_login_btn).setOnClickListener(this::login);
    }

    private void sendCode(View view) {
        String userName = mUserNameEt.getText().toString().trim();
        // An empty field does nothing and shows no message.
        if (userName.isEmpty()) {
            return;
        }
        if (!NetInfoHelper.isConnectNet(requireContext())) {
            showNoNetworkToast(view);
            return;
        }
        // login reads the name from here, not from the field, so the name that obtained the token
        // is the one that signs in even if the field is edited afterwards.
        mSessionViewModel.mUserName = userName;
        // Each tap observes a fresh LiveData, tied to the view's lifecycle so that it stops when
        // the view is destroyed. LOADING and the other states are ignored, and a success with null
        // data does nothing.
        mVerifyLoginViewModel.checkRegister(userName, mSessionViewModel.mCountryCode, "").observe(getViewLifecycleOwner(), status -> {
            if (Resource.isError(status.status)) {
                toast(status.message);
            } else if (Resource.isSuccessed(status.status) && status.data != null) {
                mProcessToken = status.data.processToken;
                // Asks for the code by SMS in the same process. Only an error is shown; a sent
                // code gives no feedback here.
                mVerifyLoginViewModel.sendVerifyLoginCode(mProcessToken, "SMS").observe(getViewLifecycleOwner(), sent -> {
                    if (Resource.isError(sent.status)) {
                        toast(sent.message);
                    }
                });
            }
        });
    }

    private void login(View view) {
        String code = mCodeEt.getText().toString().trim();
        // Until sendCode has stored a process token, a tap does nothing, so the code is always
        // checked in the process it was sent in.
        if (code.isEmpty() || mProcessToken == null) {
            return;
        }
        if (!NetInfoHelper.isConnectNet(requireContext())) {
            showNoNetworkToast(view);
            return;
        }
        mVerifyLoginViewModel.verifyValidateCodeLogin(mSessionViewModel.mUserName, mSessionViewModel.mCountryCode,
                mProcessToken, code, null).observe(getViewLifecycleOwner(), result -> {
            // Statuses other than SUCCESS and ERROR, such as LOADING, leave the screen as it is.
            if (Resource.isSuccessed(result.status)) {
                showSuccess();
            } else if (Resource.isError(result.status)) {
                toast(result.message);
            }
        });
    }

    /**
     * The success page shows the account that the account core holds, which learns of the stored
     * login a little later: the page opens once it is there.
     */
    private void showSuccess() {
        // Once the view is gone, the retry loop stops here.
        if (getView() == null) {
            return;
        }
        try {
            // Retries every 50 ms through the view's message queue, with no limit on tries. If the
            // provider lookup throws, the exception is printed and the page opens without waiting.
            if (HtClient.get().getComponentService().getProvider(IAccountCoreProvider.class).account() == null) {
                getView().postDelayed(this::showSuccess, 50);
                return;
            }
        } catch (ComponentException e) {
            e.printStackTrace();
        }
        findNavController().navigate(R.id.action_to_fragment_boot_login_success);
    }
}
