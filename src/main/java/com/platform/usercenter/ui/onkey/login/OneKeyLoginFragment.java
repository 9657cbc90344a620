/*
 * Shows a non-cancelable progress dialog while a one-key login runs. Once the dialog is shown,
 * startTask picks a SIM from OneKeyViewModel and starts HandlePollingObserver. The polling result
 * then starts the login with its process token, sends the user to the register page on code 3031,
 * or fails. A successful login is stored in the activity-scoped SessionViewModel. One specific
 * login error instead opens web verification, and the VerifyWebObserver callback retries the login
 * using the token saved in mTempToken. Every failure path ends by setting OneKeyViewModel.mClose
 * to true.
 */
package com.platform.usercenter.ui.onkey.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;

import com.heytap.nearx.uikit.widget.dialog.NearRotatingSpinnerDialog;
import com.platform.usercenter.ac.utils.MaskUtil;
import com.platform.usercenter.account.LoginRegisterOldTrace;
import com.platform.usercenter.account.R;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.callback.Callback;
import com.platform.usercenter.data.LoginRegisterBean;
import com.platform.usercenter.data.SimCardInfoBean;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.OneKeyCheckRandCodeBean;
import com.platform.usercenter.data.request.OneKeyLoginBean;
import com.platform.usercenter.observer.HandlePollingObserver;
import com.platform.usercenter.observer.VerifyWebObserver;
import com.platform.usercenter.support.dialog.DialogCreator;
import com.platform.usercenter.support.eventbus.UserLoginVerityEvent;
import com.platform.usercenter.tech_support.visit.annotation.VisitPage;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.trace.rumtime.AutoTrace;
import com.platform.usercenter.ui.BaseInjectDialogFragment;
import com.platform.usercenter.viewmodel.OneKeyViewModel;
import com.platform.usercenter.viewmodel.SessionViewModel;

@VisitPage
public class OneKeyLoginFragment extends BaseInjectDialogFragment {
    private static final String TAG = OneKeyLoginFragment.class.getSimpleName();

    /**
     * Must be set before onCreate, because both view models are requested through this factory.
     */
    public ViewModelProvider.Factory mFactory;
    private HandlePollingObserver mPollingObserver;
    private VerifyWebObserver mVerifyWebObserver;
    private SessionViewModel mSessionViewModel;
    private OneKeyViewModel mOneKeyViewModel;
    /**
     * Process token from the latest login attempt; mVerifyWeb reads it to retry the login after
     * web verification.
     */
    private String mTempToken;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so these view models and the values set on them are shared with
        // other fragments of the same activity.
        mSessionViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SessionViewModel.class);
        mOneKeyViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(OneKeyViewModel.class);
        mPollingObserver = new HandlePollingObserver(this, mOneKeyViewModel);
        mVerifyWebObserver = new VerifyWebObserver(mVerifyWeb);
        // Registered on this fragment's lifecycle, so both observers follow the dialog and not the
        // activity.
        getLifecycle().addObserver(mPollingObserver);
        getLifecycle().addObserver(mVerifyWebObserver);
        mPollingObserver.observe(this, resultResource -> {
            if (Resource.isSuccessed(resultResource.status) && resultResource.data != null) {
                UCLogUtil.i(TAG, "success");
                // The first attempt has no session id or number; the retry after web verification
                // supplies them.
                startOneKeyLogin(resultResource.data.getProcessToken(), "", "");
            } else if (Resource.isError(resultResource.status)) {
                // the number is not registered yet: offer the register page
                if (resultResource.code == 3031) {
                    OneKeyCheckRandCodeBean.Result userStateInfo = resultResource.data;
                    if (userStateInfo == null) {
                        UCLogUtil.i(TAG, "result data is null");
                        notifyFail(resultResource.code, resultResource.message);
                        return;
                    }
                    OneKeyCheckRandCodeBean.OnekeyErrorData onekeyErrorData = userStateInfo.getErrorData();
                    if (onekeyErrorData == null) {
                        UCLogUtil.i(TAG, "error data is null");
                        notifyFail(resultResource.code, resultResource.message);
                        return;
                    }
                    AutoTrace.Companion.get().upload(LoginRegisterOldTrace.oneKeyLogin());
                    // The mobile number is masked before it is handed to the register page.
                    String maskMobile = MaskUtil.maskMobile(onekeyErrorData.getMobile());
                    NavController controller = findNavController();
                    OneKeyLoginFragmentDirections.ActionFragmentOnekeyLoginToFragmentShowLoginGotoRegister action = OneKeyLoginFragmentDirections.actionFragmentOnekeyLoginToFragmentShowLoginGotoRegister(
                            maskMobile, onekeyErrorData.getCountryCallingCode(), onekeyErrorData.getProcessToken());
                    controller.navigate(action);
                } else {
                    notifyFail(resultResource.code, resultResource.message);
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Canceling through the progress dialog's own callback ends the flow through notifyFail as
        // well.
        NearRotatingSpinnerDialog progressDialog = DialogCreator.createProgessingDialog(requireActivity(), R.string.ac_ui_onekey_login_dialog_ing, dialog -> notifyFail(-1, "cancel"));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        // Disables canceling on the DialogFragment as well as on the dialog itself, so only the
        // explicit handlers below can end it.
        setCancelable(false);
        // Polling starts only once the dialog is actually shown, so the spinner is visible for the
        // whole task.
        progressDialog.setOnShowListener(dialog -> {
            Button cancelBtn = progressDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            // The positive button acts as cancel; it is wired only when it exists and is visible.
            if (cancelBtn != null && cancelBtn.getVisibility() == View.VISIBLE) {
                cancelBtn.setOnClickListener((v -> {
                    UCLogUtil.i(TAG, "cancel login");
                    notifyFail(-1, "cancel");
                }));
            }
            startTask();
        });
        // Returning true consumes every key. Back reports failure only on release, with keyCode as
        // the code and an empty message, so no toast appears.
        progressDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                notifyFail(keyCode, "");
            }
            return true;
        });
        return progressDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        UCLogUtil.i(TAG, "onCreateView");
        // Dims the activity window behind the dialog to 40 percent.
        requireActivity().getWindow().getAttributes().dimAmount = 0.4f;
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void startTask() {
        int simIndex = mOneKeyViewModel.selectSimIndex;
        UCLogUtil.i(TAG, "simIndex=" + simIndex);
        boolean isMulti = false;
        SimCardInfoBean simCardInfoBean = null;
        // One supported SIM is used directly. With two SIMs, selectSimIndex picks the card, so it
        // must be 0 or 1; for example, index 1 picks the second card with isMulti true. For any
        // other list size, start receives null and false.
        if (mOneKeyViewModel.mSupportedList.size() == 1) {
            simCardInfoBean = mOneKeyViewModel.mSupportedList.get(0);
        } else if (mOneKeyViewModel.mSupportedList.size() == 2) {
            isMulti = true;
            simCardInfoBean = mOneKeyViewModel.mSupportedList.get(simIndex);
        }
        // "LOGIN" is passed as the purpose of the polling run.
        mPollingObserver.start(simCardInfoBean, "LOGIN", isMulti);
    }

    private void notifyFail(int errorCode, String errorMsg) {
        UCLogUtil.i(TAG, "notifyFail");
        // A toast appears only for a non-empty message, so the back key and other empty-message
        // failures close silently.
        if (!TextUtils.isEmpty(errorMsg)) {
            CustomToast.showToast(requireContext(), errorMsg);
        }
        // Closing is signaled through the shared view model instead of dismissing this dialog
        // here.
        mOneKeyViewModel.mClose.setValue(true);
    }

    private void oneKeyLoginError(String errorMsg, Resource<UserInfo> resource) {
        // login needs an extra verification in a web page
        if (resource.code == 1120400) {
            UserInfo userInfo = resource.data;
            if (userInfo == null) {
                UCLogUtil.i(TAG, "one login result is null");
                notifyFail(resource.code, errorMsg);
                return;
            }
            OneKeyLoginBean.OnekeyLoginErrorData errorData = userInfo.mOneKeyLoginErrorData;
            if (errorData == null) {
                UCLogUtil.i(TAG, "one login error is null");
                notifyFail(resource.code, errorMsg);
                return;
            }
            String redirectUrl = errorData.getRedirectUrl();
            if (TextUtils.isEmpty(redirectUrl)) {
                UCLogUtil.i(TAG, "redirectUrl is null");
                notifyFail(resource.code, errorMsg);
                return;
            }
            AutoTrace.Companion.get().upload(LoginRegisterOldTrace.oneKeyRegister());
            // The verification result comes back through mVerifyWeb, not through this method.
            mVerifyWebObserver.launch(requireActivity(), redirectUrl);
        } else {
            notifyFail(resource.code, errorMsg);
        }
    }

    private void startOneKeyLogin(String processToken, String sessionId, String sessionNo) {
        // Saved before the request, so a later web verification can retry with the same token.
        mTempToken = processToken;
        // Observed with this dialog as owner, so delivery follows this dialog's lifecycle rather
        // than the activity's.
        mOneKeyViewModel.oneKeyLogin(mSessionViewModel.mUserName, "", processToken, sessionId, sessionNo)
                .observe(this, resource -> {
                    if (Resource.isSuccessed(resource.status)) {
                        AutoTrace.Companion.get().upload(LoginRegisterOldTrace.oneKeyStartLogin());
                        // Records the result under the "one_key_login" type and then marks the
                        // login process complete; the bean is set first so it is in place when
                        // completion is signaled.
                        mSessionViewModel.mLoginRegisterBean = new LoginRegisterBean("one_key_login", resource.data);
                        mSessionViewModel.mLoginRegisterProcessComplete.setValue(true);
                    } else if (Resource.isError(resource.status)) {
                        oneKeyLoginError(resource.message, resource);
                    }
                });
    }

    /**
     * Ignored until a login attempt has stored a token. A "needRegister" result switches to full
     * login; a "loginVerify" result with a ticket retries; any other operation type does nothing.
     */
    private Callback<UserLoginVerityEvent> mVerifyWeb = event -> {
        if (TextUtils.isEmpty(mTempToken)) {
            return;
        }
        if (TextUtils.equals("needRegister", event.verifyOperateType)) {
            mOneKeyViewModel.mFullLogin.setValue(true);
        } else if (TextUtils.equals(event.verifyOperateType, "loginVerify")) {
            if (TextUtils.isEmpty(event.ticketNo)) {
                UCLogUtil.w(TAG, "result is " + event);
            } else {
                // Reuses the stored token, and passes the ticket number as the session id and the
                // event's process token as the session number.
                startOneKeyLogin(mTempToken, event.ticketNo, event.processToken);
            }
        }
    };

}
