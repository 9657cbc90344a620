/*
 * Lets the user set a new login password, either by entering the old one or, when the arguments
 * carry a non-empty "processToken", without it. onViewCreated reads that token to decide whether
 * the old-password field and the forgot link are shown, stores the choice as the save button's
 * tag, and adds text watchers so the button is enabled only when the needed fields are filled.
 * Tapping save validates the fields and calls one of two view-model update methods; handleResource
 * turns their result into navigation to the success screen or a toast. The forgot link starts the
 * verify SDK when the auth config list enabled a RESET-PD entry, and otherwise hands off through
 * AdapterViewModel.
 */
package com.platform.usercenter.ui.modifypwd;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.heytap.nearx.uikit.widget.NearButton;
import com.platform.usercenter.ac.support.Constants;
import com.platform.usercenter.ac.utils.JsonUtils;
import com.platform.usercenter.ac.utils.RandomStringUtils;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.account.userinfo.TechnologyTrace;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.data.AuthConfigListResult;
import com.platform.usercenter.data.GetUrlResultBean;
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig;
import com.platform.usercenter.sdk.verifysystembasic.opensdk.AccountVerifyAgent;
import com.platform.usercenter.support.widget.PasswordInputViewV3;
import com.platform.usercenter.tools.handler.WeakHandler;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.tools.ui.KeyboardUtils;
import com.platform.usercenter.tools.ui.ScreenUtils;
import com.platform.usercenter.trace.rumtime.AutoTrace;
import com.platform.usercenter.ui.BaseUserInfoInjectFragment;
import com.platform.usercenter.utils.AcFoldScreenUtils;
import com.platform.usercenter.utils.Preconditions;
import com.platform.usercenter.viewmodel.AdapterViewModel;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;
import com.platform.usercenter.viewmodel.SettingUserInfoViewModel;
import com.platform.usercenter.verify.data.VerifySdkResult;
import com.platform.usercenter.verify.ui.VerifyFragment.SimpleTextWatch;

import java.util.List;

import javax.inject.Inject;

import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyPwdFragment extends BaseUserInfoInjectFragment implements View.OnClickListener {
    private static final String TAG = ModifyPwdFragment.class.getSimpleName();
    /**
     * Set by ModifyPwdFragment_MembersInjector; onCreate and onActivityCreated pass it to
     * ViewModelProviders, so it must be filled before those callbacks run.
     */
    @Inject
    public ViewModelProvider.Factory mFactory;
    /**
     * Taken from the host activity's store, so both password-update calls go through the
     * activity-scoped instance.
     */
    private SettingUserInfoViewModel mSettingUserInfoViewModel;
    /**
     * Scoped to this fragment; the forgot flow writes its mBusinessType and onActivityCreated
     * observes its mGetUrl.
     */
    private AdapterViewModel mAdapterViewModel;
    private PasswordInputViewV3 mInputOldPwd;
    private PasswordInputViewV3 mNewPwd;
    private PasswordInputViewV3 mAgainNewPwd;
    private SettingGuildViewModel mSettingGuildViewModel;
    /**
     * Stays null until getAuthenticationConfigListSuccess finds an enabled RESET-PD entry;
     * forgetPwdClick treats null as "use the fallback", and startOperateVerify reads its app id,
     * keys and business id.
     */
    private AuthConfigListResult.ValidateSystemConfig mValidateSystemConfig;
    /**
     * These three constants shape the generated old-password value in updateNewPwdByScreenPwd: an
     * 18-character string whose character at index 12 (the range 12 to 13) is replaced by
     * RANDOM_SUCCESS.
     */
    private final static int RANDOM_LENGTH = 18;
    private final static int RANDOM_POS_INCLUSIVE = 12;
    private final static int RANDOM_POS_EXCLUSIVE = 13;
    private final static String RANDOM_SUCCESS = "5";
    /**
     * Compared with each config's businessName to find the entry that drives the forgot link.
     */
    private static final String BUSINESSNAME_RESET_PD = "RESET-PD";
    @Inject
    public IAccountProvider mAccountProvider;

    // Closes the page once the verify SDK reports a successful verification
    private final WeakHandler mHandler = new WeakHandler<Handler.Callback>(Looper.getMainLooper(), msg -> {
        // Reads a JSON string from the message bundle and parses it into VerifySdkResult; a
        // missing bundle, an empty string or a null parse result leave the page open.
        Bundle bundle = msg.getData();
        if (null != bundle) {
            String result = bundle.getString("KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT");
            if (!TextUtils.isEmpty(result)) {
                VerifySdkResult verifySdkResult = JsonUtils.stringToClass(result, VerifySdkResult.class);
                if (verifySdkResult != null) {
                    if (verifySdkResult.code.equals("VERIFY_RESULT_CODE_SUCCESS")) {
                        requireActivity().finish();
                    }
                }
            }
        }
        return false;
    }) {
        // Each message is forwarded straight to the lambda above, and its boolean result is
        // discarded here.
        @Override
        public void handleMessage(Message msg, Handler.Callback callback) {
            callback.handleMessage(msg);
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity scope means this instance is shared with other fragments of the same activity.
        mSettingUserInfoViewModel = ViewModelProviders.of(requireActivity(),
                mFactory).get(SettingUserInfoViewModel.class);
        mAdapterViewModel = ViewModelProviders.of(this,
                mFactory).get(AdapterViewModel.class);
        // On success opens the inner browser route with the returned URL, FINDPSD_2_LOGOUT set to
        // true and data cleaning off, started for a result under REQUEST_CODE_FIND_PSD_2_LOGOUT.
        mAdapterViewModel.mGetUrl.observe(getViewLifecycleOwner(), (Resource<GetUrlResultBean> resource) -> {
            if (Resource.isSuccessed(resource.status)) {
                // A success is expected to carry data; the check stops a null URL reaching the
                // router.
                Preconditions.checkNotNull(resource.data);
                ARouter.getInstance().build("/webloading/innerbrowser")
                        .withString("extra_url", resource.data.getRequestUrl())
                        .withBoolean("FINDPSD_2_LOGOUT", true)
                        .withBoolean("activity_extra_key_flag_clean_data", false)
                        .navigation(requireActivity(), Constants.REQUEST_CODE_FIND_PSD_2_LOGOUT);
            } else if (Resource.isError(resource.status)) {
                // Code 2 shows a fixed login tip; any other error shows the code joined to the
                // message, so code 500 with message "x" shows "500x".
                if (resource.code == 2) {
                    CustomToast.showToast(requireActivity(), R.string.network_status_tips_need_login_no_op);
                } else {
                    CustomToast.showToast(requireActivity(), resource.code + resource.message);
                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered with this fragment as lifecycle owner, so it handles back only while the
        // fragment is started, and back finishes the whole activity instead of popping a
        // navigation entry.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                close();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Called for every click and filters by id itself, so this one listener serves both the
        // forgot link and the save button.
        forgetPwdClick(id);
        if (id == R.id.save_btn) {
            KeyboardUtils.hideSoftInput(requireActivity());
            // The same processToken check as onViewCreated chooses the flow, so the validation
            // below matches the fields that are visible.
            String processToken = "";
            if (getArguments() != null) {
                processToken = requireArguments().getString("processToken");
            }
            if (!TextUtils.isEmpty(processToken)) {
                // The && chain stops at the first failing check, so at most one toast appears; the
                // two emptiness checks show none, only checkOldPwd and checkEqual do.
                if (isNewPwdLegal() && isAgainPwdLegal() && checkEqual()) {
                    updateNewPwdByScreenPwd(processToken);
                }
            } else {
                if (checkOldPwd() && isNewPwdLegal() && isAgainPwdLegal() && checkEqual()) {
                    updateNewPwdByOldPwd();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before onViewCreated calls updateForgetViewTxt.
        mSettingGuildViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SettingGuildViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_modify_pwd, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UCLogUtil.e(TAG, "onDestroy");
        if (mHandler != null) {
            // Dropping queued messages stops a late verify result from calling requireActivity
            // after the fragment is gone, where it would throw.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Screenshots are blocked only while this page is resumed; pausing restores them for other
        // screens.
        ScreenUtils.setAllowScreenShot(requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenUtils.setDisableScreenShot(requireActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.ac_userinfo_activity_set_loginpwd_title);
        toolbar.setNavigationIcon(R.drawable.ac_icon_toolbar_arrow);
        toolbar.setNavigationOnClickListener(v -> {
            close();
        });

        mInputOldPwd = view.findViewById(R.id.input_old_pwd);
        mNewPwd = view.findViewById(R.id.input_new_pwd);
        mAgainNewPwd = view.findViewById(R.id.input_repeat_pwd);
        TextView forgetView = view.findViewById(R.id.tv_login_tv_forget_pwd);
        forgetView.setOnClickListener(this);
        updateForgetViewTxt(forgetView);
        NearButton saveBtn = view.findViewById(R.id.save_btn);
        saveBtn.setOnClickListener(this);

        // After 300 ms the old-password field takes focus and the keyboard opens.
        mInputOldPwd.postDelayed(() -> showSoftInput(), 300);

        AcFoldScreenUtils.customViewWidthPadding(requireContext(), view.findViewById(R.id.rl_container), R.dimen.ac_edit_width_padding);

        String processToken = "";
        if (getArguments() != null) {
            processToken = requireArguments().getString("processToken");
        }

        // With a process token the old password is not needed
        boolean isLockScene = !TextUtils.isEmpty(processToken) && !TextUtils.isEmpty(processToken);
        // resetSubmitBtn casts this tag back to boolean, so it must be set before any text watcher
        // can fire.
        saveBtn.setTag(isLockScene);
        if (isLockScene) {
            mInputOldPwd.setVisibility(View.GONE);
            forgetView.setVisibility(View.GONE);
        } else {
            mInputOldPwd.setVisibility(View.VISIBLE);
            mInputOldPwd.getInputText().setTopHint(getString(R.string.ac_userinfo_text_hint_old_password));
            forgetView.setVisibility(View.VISIBLE);
            // Only the old-password flow lets this field re-evaluate the save button.
            mInputOldPwd.addTextChangedListener(new SimpleTextWatch() {
                @Override
                public void afterTextChanged(Editable s) {
                    resetSubmitBtn(saveBtn);
                }
            });
        }
        mInputOldPwd.getInputText().setDeletableDependOnFocus(true);
        mNewPwd.getInputText().setTopHint(getString(R.string.ac_userinfo_text_hint_new_password));
        mNewPwd.getInputText().setDeletableDependOnFocus(true);
        // The two new-password fields re-evaluate the save button in both flows.
        mNewPwd.addTextChangedListener(new SimpleTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {
                resetSubmitBtn(saveBtn);
            }
        });
        mAgainNewPwd.getInputText().setTopHint(getString(R.string.ac_userinfo_quick_register_title_register_hint_repeat));
        mAgainNewPwd.getInputText().setDeletableDependOnFocus(true);
        mAgainNewPwd.addTextChangedListener(new SimpleTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {
                resetSubmitBtn(saveBtn);
            }
        });
    }

    /**
     * Does nothing unless the id is the forgot link. With an enabled verify config it starts the
     * verify SDK; otherwise it writes "findPassword" to AdapterViewModel's business type.
     */
    private void forgetPwdClick(int id) {
        if (id == R.id.tv_login_tv_forget_pwd) {
            if (null != mValidateSystemConfig && mValidateSystemConfig.validateSystemEnable) {
                startOperateVerify();
            } else {
                mAdapterViewModel.mBusinessType.setValue("findPassword");
            }
        }
    }

    private void updateForgetViewTxt(TextView textView) {
        // Bound to the view lifecycle, so each successful emission rescans the list; a success
        // without data changes nothing.
        mSettingGuildViewModel.getAuthenticationConfigList().observe(getViewLifecycleOwner(), authenticationConfig -> {
            if (Resource.isSuccessed(authenticationConfig.status)) {
                if (null != authenticationConfig.data) {
                    getAuthenticationConfigListSuccess(textView, authenticationConfig.data.validateSystemConfigList);
                }
            }
        });
    }

    private void close() {
        requireActivity().finish();
    }

    private String getInputNewPwd() {
        return mNewPwd.getInputContent();
    }

    private String getAgainNewPwd() {
        return mAgainNewPwd.getInputContent();
    }

    private boolean isNewPwdLegal() {
        return !TextUtils.isEmpty(getInputNewPwd());
    }

    private boolean isAgainPwdLegal() {
        return !TextUtils.isEmpty(getAgainNewPwd());
    }

    /**
     * Reached only after both new fields are known to be non-empty; a mismatch shows a toast and
     * returns false.
     */
    private boolean checkEqual() {
        boolean result = true;
        String inputNewPwd = getInputNewPwd();
        String againNewPwd = getAgainNewPwd();
        if (!TextUtils.equals(inputNewPwd, againNewPwd)) {
            result = false;
            CustomToast.showToast(requireActivity(), R.string.ac_userinfo_activity_local_pwd_same_error);
        }
        return result;
    }

    /**
     * An empty old password shows a toast and returns false, which stops the save chain.
     */
    private boolean checkOldPwd() {
        boolean result = true;
        String oldPwd = getOldPwd();
        if (TextUtils.isEmpty(oldPwd)) {
            result = false;
            CustomToast.showToast(requireActivity(), R.string.ac_userinfo_activity_local_pwd_old_empty);
        }
        return result;
    }

    private void updateNewPwdByOldPwd() {
        String oldPwd = getOldPwd();
        String inputNewPwd = getInputNewPwd();
        // Each tap adds a fresh observer on the LiveData returned for that request, tied to the
        // view lifecycle, and every status goes to handleResource.
        mSettingUserInfoViewModel.updateUserLoginPasswordByOldPwd(oldPwd, inputNewPwd).observe(getViewLifecycleOwner(), resource -> {
            handleResource(resource);
        });
    }

    /**
     * Used in the token flow; the view model gets the new password, the token and the generated
     * value, in that order.
     */
    private void updateNewPwdByScreenPwd(String processToken) {
        String inputNewPwd = getInputNewPwd();
        // Random placeholder with a success marker at a fixed position
        String oldPwd = RandomStringUtils.random(RANDOM_LENGTH, true, true);
        // One character is swapped for one, so the length stays 18; for example
        // "aB3dE6gH9jK2mN5pQ8" becomes "aB3dE6gH9jK25N5pQ8".
        oldPwd = new StringBuilder(oldPwd).replace(RANDOM_POS_INCLUSIVE, RANDOM_POS_EXCLUSIVE, RANDOM_SUCCESS).toString();
        mSettingUserInfoViewModel.updateUserLoginPassword(inputNewPwd, processToken, oldPwd).observe(getViewLifecycleOwner(), resource -> {
            handleResource(resource);
        });
    }

    /**
     * Enabled when both new fields are non-empty and either the old field is non-empty or the tag
     * marks the token flow; with a token, new "a" and repeat "" the button stays disabled.
     */
    private void resetSubmitBtn(Button saveBtn) {
        String oldPwd = getOldPwd();
        String inputNewPwd = getInputNewPwd();
        String againNewPwd = getAgainNewPwd();
        boolean isLockScene = (boolean) saveBtn.getTag();
        saveBtn.setEnabled((!TextUtils.isEmpty(oldPwd) || isLockScene) && !TextUtils.isEmpty(inputNewPwd) && !TextUtils.isEmpty(againNewPwd));
    }

    /**
     * Loading states are ignored, so only a final success or error acts.
     */
    private void handleResource(Resource<String> resource) {
        if (Resource.isLoading(resource.status)) {
            return;
        }
        if (Resource.isSuccessed(resource.status)) {
            // The same action id that ModifyPwdFragmentDirections wraps, leading to
            // ModifySuccessFragment.
            findNavController().navigate(R.id.action_fragment_modify_pwd_to_fragment_modify_pwd_success);
            AutoTrace.Companion.get().upload(TechnologyTrace.handleResource("success", ""));
        } else if (Resource.isError(resource.status)) {
            // The upload carries the error code in its text, and the server message is then shown
            // as a toast.
            AutoTrace.Companion.get().upload(TechnologyTrace.handleResource("success", "set password fail and error data is null " + resource.code));
            CustomToast.showToast(requireActivity(), resource.message);
        }
    }

    /**
     * Scans every entry and skips null ones; if several enabled RESET-PD entries exist, the last
     * one is kept. The link text changes only when such an entry is found.
     */
    private void getAuthenticationConfigListSuccess(TextView textView, List<AuthConfigListResult.ValidateSystemConfig> validateSystemConfigList) {
        if (null != validateSystemConfigList && !validateSystemConfigList.isEmpty()) {
            for (int i = 0; i < validateSystemConfigList.size(); i++) {
                AuthConfigListResult.ValidateSystemConfig validateSystemConfig = validateSystemConfigList.get(i);
                if (validateSystemConfig != null) {
                    if (BUSINESSNAME_RESET_PD.equals(validateSystemConfig.businessName) && validateSystemConfig.validateSystemEnable) {
                        textView.setText(getString(R.string.ac_userinfo_auth_forget));
                        mValidateSystemConfig = validateSystemConfig;
                    }
                }
            }
        }
    }

    private void showSoftInput() {
        mInputOldPwd.getInputText().requestFocus();
        KeyboardUtils.showSoftInput(mInputOldPwd.getInputText());
    }

    private void startOperateVerify() {
        // Looks up the account-core provider through its route to get the secondary token and
        // device id for the verify config.
        IAccountCoreProvider accountCoreProvider = (IAccountCoreProvider) ARouter.getInstance().build("/account_core/account_base_main")
                .navigation();
        String token = accountCoreProvider.getSecondaryToken(requireContext());
        String deviceId = accountCoreProvider.getDeviceId();
        // With a null token nothing happens and the forgot tap has no effect.
        if (token != null) {
            VerifyBusinessParamConfig config = new VerifyBusinessParamConfig.Builder()
                    .addUserToken(token)
                    .appId(mValidateSystemConfig.appId)
                    .bizk(mValidateSystemConfig.mspBizK)
                    .bizs(mValidateSystemConfig.mspBizSec)
                    .businessId(mValidateSystemConfig.businessId)
                    .deviceId(deviceId)
                    .requestCode("")
                    .create();

            try {
                // mHandler receives the SDK's result; if the SDK throws NameNotFoundException, the
                // tap falls back to the same findPassword path as a disabled config.
                AccountVerifyAgent.startOperateVerify(requireActivity(), config, mHandler);
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                UCLogUtil.e(TAG, e);
                mAdapterViewModel.mBusinessType.setValue("findPassword");
            }
        }
    }

    private String getOldPwd() {
        return mInputOldPwd.getInputContent();
    }
}
