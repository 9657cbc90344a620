/*
 * Shows a dialog that can't be dismissed by cancel, asking the user to re-enter the password for
 * an account, and hands a non-empty password to the activity-scoped SessionViewModel as
 * mStartSsoIdLogin. addPage records a start trace and adds the fragment under TAG. newInstance
 * stores account, ssoid and the find-phone flag as arguments, and onCreate reads the account and
 * flag back. The negative button broadcasts a login failure and finishes the activity. The
 * forget-password link asks GetUrlViewModel for a URL, which opens a security page once it loads.
 * While resumed, FLAG_SECURE is set on the dialog window and screenshots are disabled for the
 * activity.
 */
package com.platform.usercenter.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.heytap.nearx.uikit.widget.dialog.AlertDialog;
import com.platform.usercenter.ac.utils.NoNetworkUtil;
import com.platform.usercenter.ac.utils.SendBroadCastHelper;
import com.platform.usercenter.account.ProphetTrace;
import com.platform.usercenter.account.R;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.support.dialog.CustomAlertDialog;
import com.platform.usercenter.support.dialog.DialogCreator;
import com.platform.usercenter.support.security.SecurityJumpHelper;
import com.platform.usercenter.support.widget.PasswordInputViewV3;
import com.platform.usercenter.support.widget.TextWatcherAdapter;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.tools.ui.KeyboardUtils;
import com.platform.usercenter.tools.ui.ScreenUtils;
import com.platform.usercenter.tools.ui.Views;
import com.platform.usercenter.trace.rumtime.AutoTrace;
import com.platform.usercenter.viewmodel.GetUrlViewModel;
import com.platform.usercenter.viewmodel.SessionViewModel;

import javax.inject.Inject;

public class RefreshLoginStatusFragment extends BaseInjectDialogFragment {

    /**
     * Serves both as the fragment-manager tag that addPage looks up and as the log tag.
     */
    public static final String TAG = RefreshLoginStatusFragment.class.getSimpleName();

    /**
     * onCreate builds both ViewModels from this factory, so it must be injected before onCreate
     * runs.
     */
    @Inject
    public ViewModelProvider.Factory mFactory;

    /**
     * Positive-button action. onCreateDialog installs it a second time through
     * CustomAlertDialog.resetPositiveBtnClickLsn once the dialog is shown.
     */
    private DialogInterface.OnClickListener mOkClick = (dialog, which) -> {
        doValidatePasswordAndLogin();
    };

    /**
     * Dismisses first, then handleExit broadcasts a cancel failure and finishes the host activity.
     */
    private DialogInterface.OnClickListener mLogoutClick = (dialog, which) -> {
        dialog.dismiss();
        UCLogUtil.i(TAG, "LogoutClick");
        handleExit();
    };

    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_FIND_PHONE_OPEN = "findPhoneOpen";
    private static final String KEY_SSOID = "ssoid";

    /**
     * Request code passed to the security page that opens after a successful find-password URL
     * lookup.
     */
    public static final int REQUEST_CODE_FIND_PWD_2_LOGOUT = 652;

    // *账号
    private String mAccount;
    // *找回手机开关
    private boolean mFindPhoneOpen;
    // *重登录密码inputView
    private RefreshTokenView mRefreshTokenView;
    // *重登录proDlg
    private AlertDialog mAlertDialog;
    // *viewModelWithActivityScope
    private SessionViewModel mSessionViewModel;

    private GetUrlViewModel mGetUrlViewModel;

    /**
     * Uploads a LoginEventStart trace stamped with System.currentTimeMillis() as a string, then
     * adds the dialog under TAG. If a fragment with that tag already exists, it is reused, so the
     * account, ssoid and findPhoneOpen passed in this call are not applied to it. If that fragment
     * is already added, it is removed in its own transaction before being added again. Both
     * commits allow state loss, so they can run after state is saved, but the change may be lost
     * on restore.
     */
    public static void addPage(FragmentManager fragmentManager, String account, String ssoid, boolean findPhoneOpen) {
        AutoTrace.Companion.get().upload(ProphetTrace.uploadProphet("LoginEventStart", "ssoid_login",
                "ssoid_login", "ssoid_login", System.currentTimeMillis() + ""));

        RefreshLoginStatusFragment fragment = (RefreshLoginStatusFragment) fragmentManager.
                findFragmentByTag(RefreshLoginStatusFragment.TAG);
        if (fragment == null) {
            fragment = RefreshLoginStatusFragment.newInstance(account, ssoid, findPhoneOpen);
        }
        if (fragment.isAdded()) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }

        fragmentManager.beginTransaction().add(fragment, RefreshLoginStatusFragment.TAG).commitAllowingStateLoss();
    }

    public static RefreshLoginStatusFragment newInstance(String account, String ssoid, boolean findPhoneOpen) {
        Bundle args = new Bundle();
        RefreshLoginStatusFragment fragment = new RefreshLoginStatusFragment();
        args.putString(KEY_ACCOUNT, account);
        args.putString(KEY_SSOID, ssoid);
        args.putBoolean(KEY_FIND_PHONE_OPEN, findPhoneOpen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no arguments were set. A missing account becomes the empty
        // string and a missing flag becomes false.
        Bundle bundle = requireArguments();
        mAccount = bundle.getString(KEY_ACCOUNT, "");
        mFindPhoneOpen = bundle.getBoolean(KEY_FIND_PHONE_OPEN);
        // SessionViewModel comes from the activity store, so the password set in
        // doValidatePasswordAndLogin stays available after this dialog dismisses itself.
        // GetUrlViewModel is scoped to this fragment.
        mSessionViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SessionViewModel.class);
        mGetUrlViewModel = ViewModelProviders.of(this, mFactory).get(GetUrlViewModel.class);
        // Registers the URL observer during onCreate, so it already exists before the
        // forget-password link can be tapped.
        forgetPassword();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Built again on every onCreateDialog, so a recreated dialog gets a fresh password field.
        // As an inner class, the view relies on this fragment, for example through
        // requireActivity.
        mRefreshTokenView = new RefreshTokenView(requireActivity());
        mRefreshTokenView.setFgtPswClickLsn(mForgetPasswordClick);
        mAlertDialog = mRefreshTokenView.createReSignInDialog(mRefreshTokenView, mOkClick, mLogoutClick, mAccount, mFindPhoneOpen);
        // Acts only when the positive button exists and is visible. It re-attaches mOkClick and
        // enables the button only if the field already holds text. It then adds a watcher that
        // re-evaluates the enabled state through hasEditable after each edit.
        mAlertDialog.setOnShowListener(di -> {
            final Button btn = mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (btn != null && btn.getVisibility() == View.VISIBLE) {
                CustomAlertDialog.resetPositiveBtnClickLsn(mAlertDialog, mOkClick);
                String passwordText = mRefreshTokenView.getPassword();
                if (TextUtils.isEmpty(passwordText)) {
                    btn.setEnabled(false);
                } else {
                    btn.setEnabled(true);
                }
                mRefreshTokenView.setInputTextChangeLsnAfterDialogShow(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        btn.setEnabled(hasEditable(s));
                    }
                });
            }
        });
        return mAlertDialog;
    }

    /**
     * 校验密码并处理返回事件
     */
    private void doValidatePasswordAndLogin() {
        // The offline check only runs while the fragment is added, because requireContext throws
        // otherwise. When there is no connection, it shows a toast and returns with the dialog
        // still open.
        if (isAdded() && !NoNetworkUtil.isConnectNet(requireContext())) {
            CustomToast.showToast(requireContext(), R.string.ac_ui_dialog_net_error_title);
            UCLogUtil.i(TAG, "net disconnect");
            return;
        }

        // An empty password shows a hint toast, refocuses the field and leaves the dialog open.
        // Otherwise the password is posted to the shared ViewModel before the dialog is dismissed.
        if (mRefreshTokenView.checkPasswordAvailable()) {
            mSessionViewModel.mStartSsoIdLogin.setValue(mRefreshTokenView.getPassword());
            dismiss();
        } else {
            UCLogUtil.i(TAG, "checkPasswordAvailable is false");
        }
    }

    /**
     * Only sets the business type. The resulting URL is handled by the observer registered in
     * forgetPassword.
     */
    private final View.OnClickListener mForgetPasswordClick = view -> {
        mGetUrlViewModel.mBusinessType.setValue("unLoginFindPassword");
    };

    private void forgetPassword() {
        // The fragment is the lifecycle owner, so results arrive only while it is at least
        // started. A success with non-null data opens the security page with
        // REQUEST_CODE_FIND_PWD_2_LOGOUT. An error shows resource.message as a toast. Any other
        // status is ignored.
        mGetUrlViewModel.mGetUrl.observe(this, resource -> {
            if (Resource.isSuccessed(resource.status) && resource.data != null) {
                SecurityJumpHelper.startSecurityActivity(requireActivity(), false, resource.data.getRequestUrl(), true, REQUEST_CODE_FIND_PWD_2_LOGOUT, false);
            } else if (Resource.isError(resource.status)) {
                CustomToast.showToast(requireContext(), resource
                        .message);
            }
        });
    }

    /**
     * Broadcasts a login failure with code 30001004 and reason cancel for the package held by
     * GlobalReqPackageManager, then finishes the host activity.
     */
    private void handleExit() {
        SendBroadCastHelper.sendLoginFailBroadcast(requireActivity(),
                GlobalReqPackageManager.getInstance().getPackageName(), 30001004,
                "cancel");
        UCLogUtil.i(TAG, "handleExit#sendLoginFailBroadcast");
        requireActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is cleared on pause and added back in onResume, so screenshot blocking applies
        // only while this dialog is in the foreground.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ScreenUtils.setAllowScreenShot(requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ScreenUtils.setDisableScreenShot(requireActivity());
    }

    /**
     * 重输密码
     */
    public final class RefreshTokenView extends LinearLayout {
        /**
         * Password field inflated from dialog_resignin. init must run before the other methods,
         * because they all read or configure this field.
         */
        private PasswordInputViewV3 mPasswordText;

        public RefreshTokenView(Context context) {
            this(context, null);
        }

        public RefreshTokenView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        private void init(Context context) {
            inflate(context, R.layout.dialog_resignin, this);
            mPasswordText = Views.findViewById(this, R.id.dialog_resignin_et_pwd);
        }

        /**
         * TextUtils.isEmpty treats null and "" as empty. The soft keyboard is hidden and true is
         * returned only for a non-empty password.
         */
        public boolean checkPasswordAvailable() {
            String password = getPassword();
            if (TextUtils.isEmpty(password)) {
                CustomToast.showToast(getContext(), R.string.ac_ui_dialog_check_password_hint_validate);
                mPasswordText.requestFocus();
                return false;
            }
            KeyboardUtils.hideSoftKeyboard(mPasswordText);
            return true;
        }

        /**
         * The loginView argument becomes the dialog's content, and the cancel label depends on
         * findPhoneOpen. Cancel, touch-outside and every key event are consumed (the key listener
         * returns true), so the dialog closes only through its buttons or dismiss.
         */
        public AlertDialog createReSignInDialog(RefreshTokenView loginView, DialogInterface.OnClickListener loginLsn, DialogInterface.OnClickListener cancelLsn, String acc, boolean findPhoneOpen) {
            loginView.setInputHint(R.string.ac_ui_dialog_check_password_hint_validate);
            // Formats the tip string with acc as its argument, so an empty account yields the tip
            // with an empty slot.
            String message = getResources().getString(R.string.ac_ui_dialog_resignin_tips, acc);

            AlertDialog dlg = DialogCreator.createSupportMessageDialog(requireActivity(),
                    false, true, loginView, message, "",
                    getResources().getString(R.string.ac_ui_dialog_login_tab_title), loginLsn,
                    findPhoneOpen ?
                            getResources().getString(R.string.cancel) :
                            getResources().getString(R.string.ac_color_runtime_warning_dialog_cancel),
                    cancelLsn, null);
            dlg.setCancelable(false);
            dlg.setCanceledOnTouchOutside(false);
            dlg.setOnKeyListener((dialog, keyCode, event) -> true);
            return dlg;
        }

        public String getPassword() {
            return mPasswordText.getInputContent();
        }

        /**
         * The forget-password link becomes visible only when this is called. Otherwise it keeps
         * the visibility set in the layout.
         */
        public void setFgtPswClickLsn(View.OnClickListener clickLsn) {
            TextView tvFgtPw = Views.findViewById(this, R.id.tv_login_tv_forget_pwd);
            tvFgtPw.setVisibility(VISIBLE);
            tvFgtPw.setOnClickListener(clickLsn);
        }

        public void setInputHint(int resId) {
            mPasswordText.setInputHint(resId);
        }

        /**
         * 重新设置输入监听
         *
         * @param inputChangeLsn 监听
         */
        public void setInputTextChangeLsnAfterDialogShow(TextWatcher inputChangeLsn) {
            mPasswordText.addTextChangedListener(inputChangeLsn);
        }
    }
}
