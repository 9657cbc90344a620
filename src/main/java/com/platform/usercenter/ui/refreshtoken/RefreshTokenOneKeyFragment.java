/*
 * Shows a bottom-sheet dialog that the user cannot cancel, for renewing a login token with a
 * one-tap SMS login. When the activity-scoped view model publishes a token query result, the page
 * either forwards to another screen or arms the button. A tap sends an SMS code, and the fragment
 * then waits up to DELAY_TIME for the code to be read automatically. A read code, a passed captcha
 * or a web ticket each resubmit through validateVerifyCodeAndLogin, and one shared observer drives
 * the loading dialog, the success flag and any follow-up verification.
 */
package com.platform.usercenter.ui.refreshtoken;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.ActionOnlyNavDirections;

import com.heytap.nearx.uikit.widget.NearButton;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.callback.Callback;
import com.platform.usercenter.verify.data.ProgressBean;
import com.platform.usercenter.data.SendVerifyCodeBean;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.dialog.AccountBottomSheetDialog;
import com.platform.usercenter.diff.com.NavRefreshTokenDirections;
import com.platform.usercenter.diff.com.R;
import com.platform.usercenter.diff.com.SelfLoginWindowTrace;
import com.platform.usercenter.observer.ReceiveSmsObserver;
import com.platform.usercenter.sdk.verifysystembasic.observer.VerifyCaptchaObserver;
import com.platform.usercenter.observer.VerifyWebObserver;
import com.platform.usercenter.support.eventbus.UserLoginVerityEvent;
import com.platform.usercenter.tools.ui.NoDoubleClickListener;
import com.platform.usercenter.ui.base.BaseDiffInjectDialogFragment;
import com.platform.usercenter.utils.WeakHandler;
import com.platform.usercenter.viewmodel.DiffViewModel;
import com.platform.usercenter.viewmodel.RefreshTokenViewModel;

import javax.inject.Inject;

public class RefreshTokenOneKeyFragment extends BaseDiffInjectDialogFragment {

    //    等待自动读取短信验证码的时长，超时后跳转到验证码登录页
    private static final long DELAY_TIME = (long) 3 * 1000;
    /**
     * Must be set before onCreate runs, because onCreate builds both view models from it.
     */
    @Inject
    public ViewModelProvider.Factory mFactory;
    private ConstraintLayout constraintLayout;
    private NearButton btnOneKeyLogin;
    private ReceiveSmsObserver mReceiveSmsObserver;
    /**
     * Carries the SMS timeout, and removing its callbacks is what cancels the fallback navigation.
     * It is null after onDestroyView.
     */
    private WeakHandler mGetSmsWeakHandler;
    /**
     * Scoped to the activity, so its live data, codeLength and nextProcessToken are shared beyond
     * this dialog.
     */
    private RefreshTokenViewModel mViewModel;
    private DiffViewModel mDiffViewModel;
    private VerifyCaptchaObserver mVerifyCaptchaObserver;
    private VerifyWebObserver mVerifyWebObserver;
    /**
     * Last SMS code taken from the "result" fragment result, null until one arrives. The captcha
     * resubmit reuses it.
     */
    private String verifyCode;

    /**
     * Result of web verification. It resubmits with the token from the send-code response, the last read
     * SMS code and the ticket as the fourth argument. A null event or ticket is ignored.
     */
    private final Callback<UserLoginVerityEvent> mVerifyWeb = event -> {
        if (event == null || event.ticketNo == null) {
            return;
        }
        validateVerifyCodeAndLogin(mViewModel.nextProcessToken, verifyCode, "", event.ticketNo);
    };

    /**
     * Passes codeLength to the SMS reader and races it against a DELAY_TIME timer of 3 * 1000 =
     * 3000 ms. If the "result" bundle comes first, the timer is cancelled and login is submitted
     * with that code. If the timer fires first, reading stops and the user is sent to manual code
     * entry by mobile.
     */
    private void handleVerifyCode(int codeLength, String nextProcessToken) {
        getParentFragmentManager().setFragmentResultListener("result", this,
            (requestKey, bundle) -> {
                // Cancels the pending timeout, so a code read at 2000 ms does not also open the
                // fallback page at 3000 ms.
                mGetSmsWeakHandler.removeCallbacksAndMessages(null);
                verifyCode = bundle.getString("code", "");
                validateVerifyCodeAndLogin(nextProcessToken, verifyCode, "", "");
            });
        mReceiveSmsObserver.launch(codeLength);
        mGetSmsWeakHandler.postDelayed(() -> {
            mReceiveSmsObserver.onDestroy(this);
            // Popping this dialog before navigating makes the target page take its place rather
            // than stack above it.
            findNavController().popBackStack();
            findNavController().navigate(NavRefreshTokenDirections.
                actionFragmentLoginWithVerifyCode(
                    true,
                    "MOBILE"));
        }, DELAY_TIME);
    }

    private void init(View view) {
        constraintLayout = view.findViewById(R.id.constraintLayout);
        TextView tvLoginTitle = view.findViewById(R.id.tvLoginTitle);

        btnOneKeyLogin = view.findViewById(R.id.btnOneKeyLogin);
        view.findViewById(R.id.btnLoginWithPassword).setOnClickListener(v -> {
            uploadStatistics(SelfLoginWindowTrace.passwordLoginBtn());
            findNavController().popBackStack();
            findNavController().navigate(NavRefreshTokenDirections.
                actionFragmentLoginWithPassword(
                    "self_login_window"));
        });

        view.findViewById(R.id.iBtnClose).setOnClickListener(v -> {
            // This handler does not dismiss the dialog itself; it only sets the flag on the shared
            // view model.
            mViewModel.mExistLiveData.setValue(true);
        });

        mViewModel.mQueryTokenResponse.observe(this, response -> {
            // This page is the graph's start, in place of the absent dispatch screen: a frozen
            // account goes to its unfreeze page, an account with an e-mail and no phone to the
            // code page by e-mail; any other stays here.
            boolean frozen = !TextUtils.isEmpty(response.linkUrl);
            if (frozen || (TextUtils.isEmpty(response.boundMobile) && !TextUtils.isEmpty(response.boundEmail))) {
                findNavController().popBackStack();
                findNavController().navigate(frozen ? new ActionOnlyNavDirections(R.id.fragment_freeze_token)
                    : NavRefreshTokenDirections.actionFragmentLoginWithVerifyCode(false, "EMAIL"));
                return;
            }
            // The tag keeps this token.
            btnOneKeyLogin.setTag(response.nextProcessToken);

            // A server-supplied expiry reason wins. For example, an empty expiredCause with
            // accountName "abc" gives the formatted title for "abc".
            String text = !TextUtils.isEmpty(response.expiredCause)
                ? response.expiredCause
                : getString(R.string.ac_com_refresh_token_title, response.accountName);
            tvLoginTitle.setText(text);

            // The listener is replaced on each new response, so a tap sends the code for the most
            // recent nextProcessToken.
            btnOneKeyLogin.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    mViewModel.sendVerifyCode(response.nextProcessToken, "MOBILE")
                        .observe(RefreshTokenOneKeyFragment.this, mSendVerifyCodeObserver);
                }
            });
        });
    }

    /**
     * Every login attempt, whether from SMS, captcha or web verification, observes the LiveData
     * returned for that attempt with the same mVerifyCodeLoginObserver.
     */
    private void validateVerifyCodeAndLogin(String nextProcessToken,
        String verifyCode, String captchaCertification, String ticketNo) {
        mViewModel.validateVerifyCodeAndLogin(nextProcessToken, verifyCode, captchaCertification, ticketNo)
            .observe(RefreshTokenOneKeyFragment.this, mVerifyCodeLoginObserver);
    }

    /**
     * On success it stores codeLength and nextProcessToken in the view model, so later captcha and
     * web resubmits can reuse them, then starts the SMS wait. Loading states are ignored here, and
     * errors only show their message.
     */
    private final Observer<Resource<SendVerifyCodeBean.Response>> mSendVerifyCodeObserver = resource -> {
        if (Resource.isSuccessed(resource.status) && resource.data != null) {
            uploadStatistics(SelfLoginWindowTrace.toast());
            toast(getString(R.string.half_screen_receive_sms_auto_login));
            btnOneKeyLogin.setText(getString(R.string.ac_ui_onekey_login_dialog_ing));
            mViewModel.codeLength = resource.data.codeLength;
            mViewModel.nextProcessToken = resource.data.nextProcessToken;
            handleVerifyCode(resource.data.codeLength, resource.data.nextProcessToken);
        } else if (Resource.isError(resource.status)) {
            toast(resource.message);
        }
    };

    /**
     * One instance serves all attempts, so startTime is shared: it is reset on each loading state
     * and read when an attempt ends.
     */
    private final Observer<Resource<UserInfo>> mVerifyCodeLoginObserver =
        new Observer<Resource<UserInfo>>() {

            private long startTime;

            @Override
            public void onChanged(Resource<UserInfo> resource) {
                // While loading, the sheet content is hidden and the progress dialog shown. Any
                // other state reverses both before the result is handled.
                if (Resource.isLoading(resource.status)) {
                    startTime = System.currentTimeMillis();
                    constraintLayout.setVisibility(View.INVISIBLE);
                    // 显示登录中 Loading 弹框
                    mDiffViewModel.mProgressLiveData.setValue(ProgressBean.create(R.string.ac_ui_onekey_login_dialog_ing,
                        true));
                } else {
                    // Reports the time since the last loading state. For example, loading at 10000
                    // ms and a result at 11500 ms uploads "1500".
                    uploadStatistics(
                        SelfLoginWindowTrace.autoLogin((String.valueOf(System.currentTimeMillis() - startTime))));
                    constraintLayout.setVisibility(View.VISIBLE);
                    mDiffViewModel.mProgressLiveData.setValue(ProgressBean.create(
                        R.string.ac_ui_onekey_login_dialog_ing,
                        false));
                    if (Resource.isSuccessed(resource.status) && resource.data != null) {
                        uploadStatistics(SelfLoginWindowTrace.selfLoginBtn("success"));
                        mViewModel.mSuccess.setValue(true);
                    } else if (Resource.isError(resource.status)) {
                        // Error 11205 starts a captcha whose answer returns as the
                        // "captcha_result" fragment result. When data is null, nothing happens for
                        // this code.
                        if (resource.code == 11205) {
                            if (resource.data != null) {
                                mVerifyCaptchaObserver.startCaptcha(resource.data.mSecondRedirectUrlErrorData.captchaHtml);
                                getParentFragmentManager().setFragmentResultListener("captcha_result",
                                    RefreshTokenOneKeyFragment.this, (requestKey, bundle) -> {
                                        String captchaResult = bundle.getString("captcha_result");
                                        // A failed captcha stops here without resubmitting.
                                        if ("captcha_fail".equals(captchaResult)) {
                                            return;
                                        }
                                        // The captcha answer goes in as the third argument,
                                        // together with the stored token and the last read SMS
                                        // code.
                                        validateVerifyCodeAndLogin(mViewModel.nextProcessToken, verifyCode, captchaResult, "");
                                    });
                            }
                        } else if (resource.code == 1116001) {
                            if (resource.data != null) {
                                mVerifyWebObserver.launch(requireActivity(), resource.data.mSecondRedirectUrlErrorData.redirectUrl);
                            }
                        } else {
                            toast(resource.message);
                            uploadStatistics(SelfLoginWindowTrace.selfLoginBtn(resource.code + resource.message));
                        }
                    }
                }
            }
        };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uploadStatistics(SelfLoginWindowTrace.page());
        // Both view models come from the activity's store, so they outlive this dialog and are
        // shared with other users of that activity.
        mDiffViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(DiffViewModel.class);
        mViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(RefreshTokenViewModel.class);
        mReceiveSmsObserver = new ReceiveSmsObserver(this);
        mVerifyCaptchaObserver = new VerifyCaptchaObserver(this);
        mVerifyWebObserver = new VerifyWebObserver(mVerifyWeb);
        // The three observers follow this fragment's lifecycle and must exist before the dialog
        // view is built, since init and the flows use them.
        getLifecycle().addObserver(mReceiveSmsObserver);
        getLifecycle().addObserver(mVerifyCaptchaObserver);
        getLifecycle().addObserver(mVerifyWebObserver);
        mGetSmsWeakHandler = new WeakHandler();
        // Back press cannot dismiss the dialog, so leaving it goes through the close button or a
        // navigation.
        setCancelable(false);
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.
            fragment_refresh_token_one_key, null);
        AccountBottomSheetDialog dialog = new AccountBottomSheetDialog(requireActivity(), R.style.NXDefaultBottomSheetDialog);
        dialog.setContentView(view);
        // Dragging is disabled and the drag handle hidden, so the sheet cannot be swiped away
        // either.
        dialog.getBehavior().setDraggable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getDragableLinearLayout().getDragView().setVisibility(View.GONE);
        // init needs mViewModel, which onCreate has already created because the dialog is built
        // after onCreate.
        init(view);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Removing pending callbacks keeps the SMS timeout from navigating after the view is gone.
        if (mGetSmsWeakHandler != null) {
            mGetSmsWeakHandler.removeCallbacksAndMessages(null);
            mGetSmsWeakHandler = null;
        }
        super.onDestroyView();
        uploadStatistics(SelfLoginWindowTrace.disappear());
    }
}
