/*
 * Runs a screen-pass check for a business operation and returns the outcome to the caller.
 * readIntent picks prompt text from the business code. A missing intent or business code, or a
 * check that fails to launch, finishes at once with result code 1 and extra code -1. Otherwise an
 * empty fragment with no container is added under TAG, CheckScreenPassObserver is launched on it,
 * and two fragment-result listeners wait. "check_result" can store a passkey and process token,
 * and "verification_result" returns them with RESULT_OK.
 */
package com.platform.usercenter.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.platform.usercenter.ac.utils.JsonUtils;
import com.platform.usercenter.data.CheckBindScreenPassBean;
import com.platform.usercenter.observer.CheckScreenPassObserver;
import com.platform.usercenter.tech_support.visit.annotation.VisitPage;
import com.platform.usercenter.tools.log.UCLogUtil;

@VisitPage(ignore = true)
@Route(path = "/account/bind_screen_pass", name = "锁屏模块")
public class BindScreenPassActivity extends BaseAccountActivity {

    public static final String TAG = "BindScreenPassActivity";
    public static final String BUSINESS_TIPS = "businessTips";
    public static final String BUSINESS_CODE = "businessCode";
    public static final String BUSINESS_CODE_BIND_MOBILE = "BIND_MOBILE";
    public static final String BUSINESS_CODE_REBIND_MOBILE = "REBIND_MOBILE";
    public static final String BUSINESS_CODE_BIND_EMAIL = "BIND_EMAIL";
    public static final String BUSINESS_CODE_REBIND_EMAIL = "REBIND_EMAIL";
    public static final String BUSINESS_CODE_BIND_SCREEN_PASS = "BIND_SCREEN_PASS";
    public static final String BUSINESS_CODE_RESET_PD = "RESET_PASSWD";
    public static final String BUSINESS_CODE_DEL_EMERGENCY = "DEL_EMERGENCY";
    public static final String BUSINESS_CODE_ADD_EMERGENCY = "ADD_EMERGENCY";
    public static final String PASS_KEY = "PASS_KEY";
    public static final String PROCESS_TOKEN = "PROCESS_TOKEN";

    /**
     * Stays null until a failure or a final result is built. onCreate checks it twice to decide
     * whether to finish immediately.
     */
    private Intent mResultIntent = null;
    private String mTips;
    private String mBusinessCode;
    /**
     * Set only by a "check_result" with code -1010, and read when "verification_result" arrives.
     * It is null if that code never came.
     */
    private String mPassKey;
    private String mProcessToken;
    private CheckScreenPassObserver mCheckScreenPassObserver;

    /**
     * Static overload with different parameters from Activity.getIntent(). A null or empty
     * business makes the started activity finish immediately with code -1.
     */
    public static Intent getIntent(Context context, String tips, String business) {
        Intent intent = new Intent(context, BindScreenPassActivity.class);
        intent.putExtra(BUSINESS_TIPS, tips);
        intent.putExtra(BUSINESS_CODE, business);
        return intent;
    }


    /**
     * A non-null mResultIntent means "finish with failure". An empty business code gives code -1.
     * Tips passed by the caller are kept. Otherwise tips are chosen by business code, ignoring
     * case, and an unknown code leaves mTips null.
     */
    private void readIntent() {
        mTips = getIntent().getStringExtra(BUSINESS_TIPS);
        mBusinessCode = getIntent().getStringExtra(BUSINESS_CODE);
        if (TextUtils.isEmpty(mBusinessCode)) {
            mResultIntent = new Intent();
            mResultIntent.putExtra("code", -1);
            mResultIntent.putExtra("msg", "");
            return;
        }
        //如果业务code不为空，传了tips，不要修改
        if (!TextUtils.isEmpty(mTips)) {
            return;
        }

        // For example, code "bind_mobile" with no tips matches BIND_MOBILE ignoring case, so tips3
        // is chosen.
        if (BUSINESS_CODE_DEL_EMERGENCY.equalsIgnoreCase(mBusinessCode)
                || BUSINESS_CODE_ADD_EMERGENCY.equalsIgnoreCase(mBusinessCode)) {
            mTips = getString(com.platform.usercenter.account.R.string.ac_ui_uc_verify_screen_pass_tips4);
        } else if (BUSINESS_CODE_REBIND_MOBILE.equalsIgnoreCase(mBusinessCode)
                || BUSINESS_CODE_BIND_MOBILE.equalsIgnoreCase(mBusinessCode)) {
            mTips = getString(com.platform.usercenter.account.R.string.ac_ui_uc_verify_screen_pass_tips3);
        } else if (BUSINESS_CODE_RESET_PD.equalsIgnoreCase(mBusinessCode)) {
            mTips = getString(com.platform.usercenter.account.R.string.ac_ui_uc_verify_screen_pass_tips2);
        } else if (BUSINESS_CODE_BIND_SCREEN_PASS.equalsIgnoreCase(mBusinessCode)) {
            mTips = getString(com.platform.usercenter.account.R.string.ac_ui_uc_verify_screen_pass_tips1);
        } else if (BUSINESS_CODE_REBIND_EMAIL.equalsIgnoreCase(mBusinessCode)
                || BUSINESS_CODE_BIND_EMAIL.equalsIgnoreCase(mBusinessCode)) {
            mTips = getString(com.platform.usercenter.account.R.string.ac_ui_uc_verify_screen_pass_tips5);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is Activity.getIntent(), not the static overload above.
        if (getIntent() != null) {
            readIntent();
        } else {
            mResultIntent = new Intent();
            mResultIntent.putExtra("code", -1);
            mResultIntent.putExtra("msg", "");
        }

        if (mResultIntent != null) {
            // Result code 1 equals Activity.RESULT_FIRST_USER. The caller tells failure from
            // success, which is RESULT_OK (-1), by this code and the extra "code" of -1.
            setResult(1, mResultIntent);
            finish();
            return;
        }
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();


        Fragment oldFragment = manager.findFragmentByTag(TAG);
        //remove oldFragment alway, we don't use cache.
        if (oldFragment != null) {
            UCLogUtil.d(TAG, "remove oldFragment");
            transaction.remove(oldFragment);
        }

        // A plain fragment added without a container, so it has no view. It serves as the host for
        // the check and as lifecycle owner for the result listeners. commit() is asynchronous.
        Fragment fragment = new Fragment();
        transaction.add(fragment, TAG).commit();

        mCheckScreenPassObserver = new CheckScreenPassObserver(fragment, true);

        // A false return takes the failure path below. A true return registers the listeners
        // before onCreate returns.
        boolean launched = mCheckScreenPassObserver.launch(mTips, mBusinessCode);
        if (!launched) {
            mResultIntent = new Intent();
            mResultIntent.putExtra("code", -1);
            mResultIntent.putExtra("msg", "");
        } else {
            setResultOk(manager, fragment);
        }
        // On the success path mResultIntent is still null here, because the listeners only fire
        // later.
        if (mResultIntent != null) {
            setResult(1, mResultIntent);
            finish();
        }
    }

    private void setResultOk(FragmentManager manager, Fragment fragment) {
        // Code -1010 carries "check_result" JSON whose passkey and process token are kept for the
        // verification result, and the activity stays open. Any other code copies the extras into
        // mResultIntent and finishes with result code 1, returning that copy.
        manager.setFragmentResultListener("check_result", fragment, (requestKey, bundle) -> {
            // A bundle without "code" reads 0, which is not -1010, so it takes the finishing
            // branch and returns the bundle as-is.
            int result = bundle.getInt("code", 0);
            UCLogUtil.i(TAG, "result = " + result + bundle.getString("msg", ""));
            if (result == -1010) {
                CheckBindScreenPassBean checkBindScreenPassBean = JsonUtils.stringToClass(
                        bundle.getString("check_result", ""), CheckBindScreenPassBean.class);
                // Values from the parsed JSON are kept for the later verification result. The
                // activity does not finish here.
                mPassKey = checkBindScreenPassBean.getPasskey();
                mProcessToken = checkBindScreenPassBean.getProcessToken();
            } else {
                mResultIntent = new Intent();
                mResultIntent.putExtras(bundle);
                BindScreenPassActivity.this.setResult(1, mResultIntent);
                finish();

            }
        });
        manager.setFragmentResultListener("verification_result", fragment, (requestKey, bundle) -> {
            // The flag is only logged. The result is RESULT_OK whether or not verification passed,
            // and the caller reads verification_result from the extras.
            boolean verified = bundle.getBoolean("verification_result", false);
            UCLogUtil.i(TAG, "onVerifyResult: " + verified);
            mResultIntent = new Intent();
            mResultIntent.putExtra(PASS_KEY, mPassKey);
            mResultIntent.putExtra(PROCESS_TOKEN, mProcessToken);
            // Added after PASS_KEY and PROCESS_TOKEN, so a bundle key with either name would
            // overwrite them.
            mResultIntent.putExtras(bundle);
            BindScreenPassActivity.this.setResult(Activity.RESULT_OK, mResultIntent);
            finish();
        });
    }


}
