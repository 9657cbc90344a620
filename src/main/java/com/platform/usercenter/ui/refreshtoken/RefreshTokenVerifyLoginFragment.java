/*
 * Shows a bottom-sheet dialog that cannot be cancelled and that logs an account back in with a
 * code sent by SMS or email. Once the shared view model publishes the token query response, next
 * sets the title and the masked target, wires the buttons and the code input, and for email
 * requests a code at once. Typed codes, auto-read SMS codes, web verification tickets and captcha
 * results all go through validateVerifyCodeAndLogin. Its observer then reports success through the
 * view model, opens a captcha or web check, or shows the error. The view model's nextProcessToken
 * is replaced by each successful code send and read by every login attempt, and a JS finish event
 * can switch the dialog between mobile and email.
 */
package com.platform.usercenter.ui.refreshtoken;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.heytap.nearx.uikit.widget.NearButton;
import com.heytap.nearx.uikit.widget.NearVerifyCodeView;
import com.platform.usercenter.ac.utils.MaskUtil;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.callback.Callback;
import com.platform.usercenter.verify.data.ProgressBean;
import com.platform.usercenter.data.QueryUserinfoTokenBean;
import com.platform.usercenter.data.SendVerifyCodeBean;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.dialog.AccountBottomSheetDialog;
import com.platform.usercenter.diff.com.MailLoginWindowTrace;
import com.platform.usercenter.diff.com.NavRefreshTokenDirections;
import com.platform.usercenter.diff.com.R;
import com.platform.usercenter.diff.com.SmsLoginWindowTrace;
import com.platform.usercenter.diff.com.VerifyImageWindowTrace;
import com.platform.usercenter.observer.ReceiveSmsObserver;
import com.platform.usercenter.sdk.verifysystembasic.observer.VerifyCaptchaObserver;
import com.platform.usercenter.observer.VerifyWebObserver;
import com.platform.usercenter.support.eventbus.JSFinishEvent;
import com.platform.usercenter.support.eventbus.UserLoginVerityEvent;
import com.platform.usercenter.support.webview.UcLoadingWebActivity;
import com.platform.usercenter.ui.base.BaseDiffInjectDialogFragment;
import com.platform.usercenter.viewmodel.DiffViewModel;
import com.platform.usercenter.viewmodel.RefreshTokenViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefreshTokenVerifyLoginFragment extends BaseDiffInjectDialogFragment {
    private static final String KEY_OPERATE_FAILURE_MOBILE = "failureMobile";
    private static final String KEY_OPERATE_FAILURE_EMAIL = "failureEmail";
    /**
     * Length of the resend countdown in milliseconds (60 s); the timer built in init ticks once
     * per second.
     */
    private static final int RESEND_TOTAL_TIME = 60000;
    /**
     * Set by RefreshTokenVerifyLoginFragment_MembersInjector. onCreate needs it non-null to build
     * the view models.
     */
    public ViewModelProvider.Factory mFactory;
    private DiffViewModel mDiffViewModel;
    private RefreshTokenViewModel mViewModel;
    private ConstraintLayout constraintLayout;
    private TextView tvErrorMessage;
    private TextView tvLoginMessage;
    private NearButton btnLogin;
    private NearVerifyCodeView mNearVerifyCodeView;
    private TextView mSendVerifyCode;
    /**
     * Trigger flag that is sent with the email send statistics. It is "1" after a resend click and
     * "0" when a code is sent automatically for email.
     */
    private String automatic;
    private CountDownTimer mCountDownTimer;
    private TextView tvNoReceiveCode;
    /**
     * Read from the navigation arguments. For mobile accounts it decides whether the countdown
     * starts at once and which send-to-phone message is shown.
     */
    private boolean fromOneKey;
    /**
     * Compared against "MOBILE" and "EMAIL" to choose the message, the statistics and the send
     * channel. reLoginVerifyTypeEvent can change it while the dialog is open.
     */
    private String accountType;
    private VerifyCaptchaObserver mVerifyCaptchaObserver;
    private ReceiveSmsObserver mReceiveSmsObserver;
    private VerifyWebObserver mVerifyWebObserver;
    /**
     * Receives the web verification result. A non-null ticket number retries the login with the
     * code currently typed and an empty captcha result.
     */
    private final Callback<UserLoginVerityEvent> mVerifyWeb = event -> {
        if (event != null && event.ticketNo != null) {
            validateVerifyCodeAndLogin(mViewModel.nextProcessToken, mNearVerifyCodeView.getInputValue(), "", event.ticketNo);
        }
    };

    /**
     * Registers a listener for the "result" fragment result, then asks the SMS observer to
     * auto-read a code of codeLength. The listener validates with the nextProcessToken captured at
     * this call. A missing code becomes an empty string, which validateVerifyCodeAndLogin ignores.
     */
    private void handleVerifyCode(int codeLength, String nextProcessToken) {
        getParentFragmentManager().setFragmentResultListener("result", this, (requestKey, bundle) -> {
            String code = bundle.getString("code", "");
            validateVerifyCodeAndLogin(nextProcessToken, code, "", "");
        });
        mReceiveSmsObserver.launch(codeLength);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so reLoginVerifyTypeEvent gets JS
        // finish events while the view exists.
        EventBus.getDefault().register(this);
        accountType = RefreshTokenVerifyLoginFragmentArgs.fromBundle(requireArguments()).getAccountType();
        fromOneKey = RefreshTokenVerifyLoginFragmentArgs.fromBundle(requireArguments()).getFromOneKey();
        if ("MOBILE".equals(accountType)) {
            uploadStatistics(SmsLoginWindowTrace.page());
        } else {
            uploadStatistics(MailLoginWindowTrace.page());
        }
        // Both view models are scoped to the activity rather than to this fragment, so their state
        // outlives this dialog.
        mDiffViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(DiffViewModel.class);
        mViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(RefreshTokenViewModel.class);
        // Each observer is attached to this fragment's lifecycle here, before any listener calls
        // launch or startCaptcha on it.
        mVerifyWebObserver = new VerifyWebObserver(mVerifyWeb);
        getLifecycle().addObserver(mVerifyWebObserver);
        mReceiveSmsObserver = new ReceiveSmsObserver(this);
        mVerifyCaptchaObserver = new VerifyCaptchaObserver(this);
        getLifecycle().addObserver(mReceiveSmsObserver);
        getLifecycle().addObserver(mVerifyCaptchaObserver);
        // Back presses cannot dismiss the dialog. It is left through the close button or the
        // password-login navigation.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_refresh_token_verify_login, null);
        AccountBottomSheetDialog dialog = new AccountBottomSheetDialog(requireActivity(), R.style.NXDefaultBottomSheetDialog);
        dialog.setContentView(view);
        // The sheet cannot be dragged or closed by an outside touch, and its drag handle is
        // hidden, so only the explicit buttons leave it.
        dialog.getBehavior().setDraggable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getDragableLinearLayout().getDragView().setVisibility(View.GONE);
        // Views and the token-response observer are wired before the dialog is returned.
        init(view);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if ("MOBILE".equals(accountType)) {
            uploadStatistics(SmsLoginWindowTrace.disappear());
        } else {
            uploadStatistics(MailLoginWindowTrace.disappear());
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancelling the timer stops onTick from touching views after they are destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void init(@NonNull View view) {
        constraintLayout = view.findViewById(R.id.constraintLayout);
        tvErrorMessage = view.findViewById(R.id.tvErrorMessage);
        tvLoginMessage = view.findViewById(R.id.tvLoginMessage);
        btnLogin = view.findViewById(R.id.btnLogin);
        btnLogin.setButtonDisableColor(ContextCompat.getColor(requireContext(), com.platform.usercenter.account.R.color.button_disable_bg_color));
        mNearVerifyCodeView = view.findViewById(R.id.verify_code_view);
        mSendVerifyCode = view.findViewById(R.id.send_verify_code_tv);
        // Every new token query response runs next again, which re-wires all listeners on the same
        // views.
        mViewModel.mQueryTokenResponse.observe(this, response -> next(view, response));
        // 倒计时初始化，默认60秒
        mCountDownTimer = new CountDownTimer(RESEND_TOTAL_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mSendVerifyCode.setEnabled(false);
                // Integer division shows whole seconds, e.g. 59999 ms remaining shows 59.
                mSendVerifyCode.setText(getResources().getString(com.platform.usercenter.account.R.string.ac_ui_second, millisUntilFinished / 1000 + ""));
            }

            @Override
            public void onFinish() {
                // The timer can finish after the fragment is detached. getString would then throw,
                // so onFinish returns early.
                if (!isAdded()) {
                    return;
                }
                mSendVerifyCode.setEnabled(true);
                mSendVerifyCode.setText(getString(R.string.ac_account_boot_receive_again));
            }
        };
    }

    private void initVerifyCodeEditText(@NonNull View view, QueryUserinfoTokenBean.Response response) {
        // The process token from this response is kept in the view's tag, so the resend click and
        // the switch to email reuse it.
        mNearVerifyCodeView.setTag(response.nextProcessToken);
        mSendVerifyCode.setOnClickListener(v -> {
            // Marks the next send as manual for the email statistics.
            automatic = "1";
            String nextProcessToken = (String) mNearVerifyCodeView.getTag();
            mViewModel.sendVerifyCode(nextProcessToken, accountType).observe(this, mSendVerifyCodeObserver);
        });
        tvNoReceiveCode = view.findViewById(R.id.tv_no_receive_code);
        // Opens a web page that offers the other channel. Mobile accounts pass type failureEmail
        // and store the bound email in the tag; email accounts pass failureMobile and store the
        // bound mobile. reLoginVerifyTypeEvent reads that tag back.
        tvNoReceiveCode.setOnClickListener(v -> {
            String type;
            if ("MOBILE".equals(accountType)) {
                tvNoReceiveCode.setTag(response.boundEmail);
                uploadStatistics(SmsLoginWindowTrace.notReceiveSmsBtn());
                type = KEY_OPERATE_FAILURE_EMAIL;
            } else {
                tvNoReceiveCode.setTag(response.boundMobile);
                uploadStatistics(MailLoginWindowTrace.notReceiveMailBtn());
                type = KEY_OPERATE_FAILURE_MOBILE;
            }
            // failureVerification=true is added only when both a mobile and an email are bound.
            // Example: with a URL ending in "?x=1", a mobile account with both bound gets
            // "?x=1&type=failureEmail&failureVerification=true".
            boolean isH5Withtype = !TextUtils.isEmpty(response.boundMobile) && !TextUtils.isEmpty(response.boundEmail);
            Intent intent = new Intent(requireActivity(), UcLoadingWebActivity.class);
            intent.putExtra("extra_url", response.cannotReceiveCodeUrl + "&type=" + type
                    + (isH5Withtype ? "&failureVerification=true" : ""));
            startActivity(intent);
        });
        mNearVerifyCodeView.setOnInputListener(new NearVerifyCodeView.OnInputListener() {
            @Override
            public void onChange(String value) {
                // Any edit disables login and hides the error until the code is complete again.
                btnLogin.setEnabled(false);
                tvErrorMessage.setText("");
                tvErrorMessage.setVisibility(View.GONE);
            }

            @Override
            public void onClear() {
                // Do nothing for now
            }

            @Override
            public void onComplete(String value) {
                // Login is enabled only once a process token exists. A complete code is also
                // submitted right away.
                btnLogin.setEnabled(!TextUtils.isEmpty(mViewModel.nextProcessToken));
                validateVerifyCodeAndLogin(mViewModel.nextProcessToken, mNearVerifyCodeView.getInputValue(), "", "");
            }

        });
    }

    private void next(@NonNull View view, @NonNull QueryUserinfoTokenBean.Response response) {
        TextView tvLoginTitle = view.findViewById(R.id.tvLoginTitle);
        // A server-supplied expiry cause takes precedence over the default title built from the
        // account name.
        String title = !TextUtils.isEmpty(response.expiredCause) ? response.expiredCause : getString(R.string.ac_com_refresh_token_title, response.accountName);
        tvLoginTitle.setText(title);

        if ("MOBILE".equals(accountType)) {
            // For a one-key mobile entry the countdown starts at once and no send request is made
            // here.
            if (fromOneKey) {
                setMessage(getString(R.string.ac_ui_login_send_to_tel, MaskUtil.maskMobile(response.boundMobile), ""),
                        MaskUtil.maskMobile(response.boundMobile));
                mCountDownTimer.start();
            } else {
                setMessage(getString(R.string.ac_com_refresh_send_to_tel, MaskUtil.maskMobile(response.boundMobile)),
                        MaskUtil.maskMobile(response.boundMobile));
            }
        } else if ("EMAIL".equals(accountType)) {
            // An email account sends a code automatically, so the statistics flag is "0".
            automatic = "0";
            setMessage(getString(R.string.ac_ui_login_send_to_email_ex, MaskUtil.maskEmail(response.boundEmail)),
                    MaskUtil.maskEmail(response.boundEmail));
            mViewModel.sendVerifyCode(response.nextProcessToken, accountType).observe(this, mSendVerifyCodeObserver);
        }
        initVerifyCodeEditText(view, response);
        // A positive stored codeLength starts SMS auto-reading with the stored token.
        if (mViewModel.codeLength > 0) {
            handleVerifyCode(mViewModel.codeLength, mViewModel.nextProcessToken);
        }
        view.findViewById(R.id.btnLogin).setOnClickListener(v -> {
            validateVerifyCodeAndLogin(mViewModel.nextProcessToken, mNearVerifyCodeView.getInputValue(), "", "");
        });
        view.findViewById(R.id.tvLoginWithPassword).setOnClickListener(v -> {
            if ("MOBILE".equals(accountType)) {
                uploadStatistics(SmsLoginWindowTrace.passwordLoginBtn());
            } else {
                uploadStatistics(MailLoginWindowTrace.passwordLoginBtn());
            }
            // Pops this dialog first so the password screen replaces it. The source window name is
            // passed on for statistics.
            findNavController().popBackStack();
            findNavController().navigate(NavRefreshTokenDirections.actionFragmentLoginWithPassword("MOBILE".equals(accountType) ? "sms_login_window" : "mail_login_window"));
        });
        view.findViewById(R.id.iBtnClose).setOnClickListener(v -> {
            // Only signals an exit through mExistLiveData; closing is left to that LiveData's
            // observers.
            mViewModel.mExistLiveData.setValue(true);
        });
    }

    /**
     * Handles each login attempt. It shows progress while loading, restores the content when done,
     * then branches on success, on the two error codes that need extra verification, or on any
     * other error.
     */
    private final Observer<Resource<UserInfo>> mVerifyCodeLoginObserver = new Observer<Resource<UserInfo>>() {
        // Set when the loading state arrives. The elapsed time until the next state is reported as
        // autoLogin.
        private long startTime;

        @Override
        public void onChanged(Resource<UserInfo> verifyCodeAndLogin) {
            if (Resource.isLoading(verifyCodeAndLogin.status)) {
                startTime = System.currentTimeMillis();
                // The content is hidden while the shared progress indicator is shown.
                constraintLayout.setVisibility(View.INVISIBLE);
                mDiffViewModel.mProgressLiveData.setValue(ProgressBean.create(R.string.ac_ui_onekey_login_dialog_ing, true));
                return;
            }
            if ("MOBILE".equals(accountType)) {
                uploadStatistics(SmsLoginWindowTrace.autoLogin(String.valueOf(System.currentTimeMillis() - startTime)));
            } else {
                uploadStatistics(MailLoginWindowTrace.autoLogin(String.valueOf(System.currentTimeMillis() - startTime)));
            }
            constraintLayout.setVisibility(View.VISIBLE);
            mDiffViewModel.mProgressLiveData.setValue(ProgressBean.create(R.string.ac_ui_onekey_login_dialog_ing, false));

            if (Resource.isSuccessed(verifyCodeAndLogin.status) && verifyCodeAndLogin.data != null) {
                if ("MOBILE".equals(accountType)) {
                    uploadStatistics(SmsLoginWindowTrace.loginBtn("Success"));
                } else {
                    uploadStatistics(MailLoginWindowTrace.loginBtn("Success"));
                }
                mViewModel.mSuccess.setValue(true); //成功回调
            } else if (Resource.isError(verifyCodeAndLogin.status)) {
                // Error code 11205 with data starts a captcha from the returned HTML and listens
                // for "captcha_result". A "captcha_fail" result stops there; any other result
                // retries the login with it as captchaResult. No error text is shown.
                if (verifyCodeAndLogin.code == 11205) {
                    if (verifyCodeAndLogin.data != null) {
                        uploadStatistics(VerifyImageWindowTrace.page("MOBILE".equals(accountType) ? "sms_login_window" : "mail_login_window"));
                        mVerifyCaptchaObserver.startCaptcha(verifyCodeAndLogin.data.mSecondRedirectUrlErrorData.captchaHtml);
                        getParentFragmentManager().setFragmentResultListener("captcha_result", RefreshTokenVerifyLoginFragment.this, (requestKey, result) -> {
                            String captchaResult = result.getString("captcha_result");
                            if ("captcha_fail".equals(captchaResult)) {
                                return;
                            }
                            validateVerifyCodeAndLogin(mViewModel.nextProcessToken, mNearVerifyCodeView.getInputValue(), captchaResult, "");
                        });
                    }
                    return;
                }
                // Error code 1116001 with data opens the redirect URL for web verification. Its
                // ticket comes back through mVerifyWeb.
                if (verifyCodeAndLogin.code == 1116001) {
                    if (verifyCodeAndLogin.data != null) {
                        mVerifyWebObserver.launch(requireActivity(), verifyCodeAndLogin.data.mSecondRedirectUrlErrorData.redirectUrl);
                    }
                    return;
                }
                // Other errors show the message, clear the typed code and disable login, so the
                // user must enter the code again.
                tvErrorMessage.setText(verifyCodeAndLogin.message);
                tvErrorMessage.setVisibility(View.VISIBLE);
                mNearVerifyCodeView.clearInputValue();
                btnLogin.setEnabled(false);
                if ("MOBILE".equals(accountType)) {
                    uploadStatistics(SmsLoginWindowTrace.loginBtn(verifyCodeAndLogin.code + verifyCodeAndLogin.message));
                } else {
                    uploadStatistics(MailLoginWindowTrace.loginBtn(verifyCodeAndLogin.code + verifyCodeAndLogin.message));
                }
            }
        }
    };

    /**
     * Colours the last occurrence of maskMsg inside allMsg. Example: allMsg "Sent to 138****0000"
     * with maskMsg "138****0000" gives start 8 and colours indexes 8 to 19. maskMsg must occur in
     * allMsg, or start is -1 and setSpan throws.
     */
    private void setMessage(String allMsg, String maskMsg) {
        int start = allMsg.lastIndexOf(maskMsg);
        int length = maskMsg.length();
        SpannableString spannableString = new SpannableString(allMsg);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black_d9)), start,
                start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginMessage.setText(spannableString);
    }

    /**
     * Returns silently while the view model holds no process token or the code is empty. Otherwise
     * each call starts a new login request that mVerifyCodeLoginObserver observes. The guard
     * checks the view model's token, while the request sends the nextProcessToken argument.
     */
    private void validateVerifyCodeAndLogin(String nextProcessToken, String code, String captchaResult, String ticketNo) {
        if (TextUtils.isEmpty(mViewModel.nextProcessToken) || TextUtils.isEmpty(code)) {
            return;
        }
        mViewModel.validateVerifyCodeAndLogin(nextProcessToken, code, captchaResult, ticketNo).observe(this, mVerifyCodeLoginObserver);
    }

    /**
     * On success it stores the new process token in the view model and restarts the countdown. It
     * enables login only if some code is already typed, and starts SMS auto-reading for the
     * returned length. Errors are recorded and shown as a toast.
     */
    private final Observer<Resource<SendVerifyCodeBean.Response>> mSendVerifyCodeObserver = resource -> {
        if (Resource.isLoading(resource.status)) {
            return;
        }
        if (Resource.isSuccessed(resource.status) && resource.data != null) {
            sendSmsStatistics("Success");
            mViewModel.nextProcessToken = resource.data.nextProcessToken;
            mCountDownTimer.start();
            btnLogin.setEnabled(mNearVerifyCodeView.getInputValue().length() > 0);
            handleVerifyCode(resource.data.codeLength, resource.data.nextProcessToken);
        } else if (Resource.isError(resource.status)) {
            sendSmsStatistics(resource.code + resource.message);
            toast(resource.message);
        }
    };

    /**
     * Only email sends report the automatic flag; other account types report an empty flag.
     */
    private void sendSmsStatistics(String result) {
        if ("EMAIL".equals(accountType)) {
            uploadStatistics(MailLoginWindowTrace.sendMailBtn(result, automatic));
        } else {
            uploadStatistics(MailLoginWindowTrace.sendMailBtn(result, ""));
        }
    }

    /**
     * Runs on the main thread when a JS finish event arrives. Its operate type picks the new
     * channel, and the masked target comes from the tag set by the no-code click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLoginVerifyTypeEvent(JSFinishEvent event) {
        if (event != null && event.operate != null && isAdded()) {
            // This tag is set only by the no-code click in initVerifyCodeEditText.
            String maskTag = (String) tvNoReceiveCode.getTag();
            if (KEY_OPERATE_FAILURE_MOBILE.equals(event.operate.operateType)) {
                // Switching to mobile updates only the message; no send request is made here.
                accountType = "MOBILE";
                tvErrorMessage.setText("");
                tvErrorMessage.setVisibility(View.GONE);
                mNearVerifyCodeView.clearInputValue();
                btnLogin.setEnabled(false);
                setMessage(getString(R.string.ac_com_refresh_send_to_tel, MaskUtil.maskMobile(maskTag)), MaskUtil.maskMobile(maskTag));
            } else if (KEY_OPERATE_FAILURE_EMAIL.equals(event.operate.operateType)) {
                // Switching to email resets the resend button and sends a code at once with the
                // token stored in the verify view's tag.
                accountType = "EMAIL";
                tvErrorMessage.setText("");
                tvErrorMessage.setVisibility(View.GONE);
                mNearVerifyCodeView.clearInputValue();
                btnLogin.setEnabled(false);
                mSendVerifyCode.setEnabled(true);
                mSendVerifyCode.setText(getString(R.string.ac_ui_activity_get_bind_code_title));
                setMessage(getString(R.string.ac_ui_login_send_to_email_ex, MaskUtil.maskEmail(maskTag)), MaskUtil.maskEmail(maskTag));
                automatic = "0";
                String nextProcessToken = (String) mNearVerifyCodeView.getTag();
                mSendVerifyCode.setEnabled(true);
                mSendVerifyCode.setText(getString(R.string.ac_ui_activity_get_bind_code_title));
                mViewModel.sendVerifyCode(nextProcessToken, accountType).observe(this, mSendVerifyCodeObserver);
            }
            // Records a page view for the channel now in use.
            if ("MOBILE".equals(accountType)) {
                uploadStatistics(SmsLoginWindowTrace.page());
            } else {
                uploadStatistics(MailLoginWindowTrace.page());
            }
        }
    }
}
