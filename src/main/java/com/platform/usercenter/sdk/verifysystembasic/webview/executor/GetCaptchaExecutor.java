/*
 * Handles the page's "getCaptcha" bridge call in four steps. It asks VerifySysBasicViewModel for
 * captcha HTML tied to a process token, shows that HTML through a headless VerifyCaptchaFragment,
 * and waits for a result posted under "verify_captcha_result". It then turns that result into a
 * JSON reply and uploads a trace event. The "type" parameter picks the trace family, and nothing
 * runs unless the verify system was initialised, because only then does the constructor inject
 * mFactoryProvider.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor;

import app.jsbridge.JsApiCallback;
import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiParams;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.score.JsApiScore;
import app.jsapi.JsApiMapping;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.sdk.verifysystembasic.GuarderBindTrace;
import com.platform.usercenter.sdk.verifysystembasic.GuarderVerificationTrace;
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetCaptchaHtml;
import com.platform.usercenter.sdk.verifysystembasic.di.VerifySystemAppInject;
import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent;
import com.platform.usercenter.sdk.verifysystembasic.observer.VerifyCaptchaObserver;
import com.platform.usercenter.sdk.verifysystembasic.trace.rumtime.VerifySysAutoTrace;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel;
import com.platform.usercenter.tools.log.UCLogUtil;

import javax.inject.Provider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取验证码js接口
 */
@JsApiMapping(product = "verify_sys", method = "getCaptcha")
@JsApiScore(score = 20, permissionType = 3)
public class GetCaptchaExecutor extends BaseJsApiExecutor {
    private static final String TAG = "GetCaptchaExecutor";

    /**
     * Only "0" is compared anywhere below, so any other type, including an empty one, falls into
     * the bind trace branch.
     */
    public static final String GUARDER_VERIFICATION = "0"; //获取安全验证弹窗
    public static final String GUARDER_BIND = "1"; //安全绑定弹窗
    private static final String VERIFY_CAPTCHA_FRAGMENT_TAG = "VERIFY_CAPTCHA_FRAGMENT_TAG";

    /**
     * Set by the injection in the constructor. It stays null when the verify system was not
     * initialised, which is why handleJsApi checks the same flag before using it.
     */
    public Provider<ViewModelProvider.Factory> mFactoryProvider;
    public VerifySystemBasicComponent mVerifySystemBasicComponent;

    public GetCaptchaExecutor() {
        if (!VerifySystemAppInject.Companion.getMHasInit()) {
            return;
        }
        UCLogUtil.i(TAG, "mHastInit = false");
        mVerifySystemBasicComponent = VerifySystemAppInject.Companion.getInstance().
                provideVerifySystemBasicComponentFactory().create();
        mVerifySystemBasicComponent.inject(this);
    }

    @Override
    public void handleJsApi(BridgeContext hybridContext, JsApiParams apiParams, JsApiCallback callback) throws IllegalArgumentException {
        // Checked again on every call, so a call never reaches mFactoryProvider when injection was
        // skipped.
        if (!VerifySystemAppInject.Companion.getMHasInit()) {
            invokeFailed(callback);
            return;
        }

        final FragmentActivity activity = hybridContext.getActivity();
        JSONObject param = apiParams.getJsonObject();
        // optString yields "" when the key is absent, so getCaptchaHtml is still called, with an
        // empty token.
        String processToken = param.optString("processToken");
        VerifySysBasicViewModel sysBasicViewModel = ViewModelProviders.of(activity, mFactoryProvider.get())
                .get(VerifySysBasicViewModel.class);

        String type = param.optString("type");
        sysBasicViewModel.getCaptchaHtml(processToken)
                .observe(activity, result -> {
                    if (Resource.isSuccessed(result.status)) {
                        if (result.data != null) {
                            startCaptcha(activity, result.data, callback, type);
                        } else {
                            invokeFailed(callback);
                        }
                    } else if (Resource.isError(result.status)) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("code", result.code);
                            jsonObject.put("message", result.message);
                            invokeSuccess(callback, jsonObject);
                        } catch (JSONException e) {
                            invokeFailed(callback);
                        }
                    }
                });
    }

    /**
     * Runs the captcha through VerifyCaptchaObserver and uploads the dialog-shown trace. It must
     * be built through create, because onCreate reads its arguments without a null check.
     */
    public static class VerifyCaptchaFragment extends Fragment {
        private static final String CAPTCHA_HTML = "CAPTCHA_HTML";
        private static final String CAPTCHA_TYPE = "CAPTCHA_TYPE";


        public static VerifyCaptchaFragment create(String html, String type) {
            Bundle arguments = new Bundle();
            arguments.putString(CAPTCHA_HTML, html);
            arguments.putString(CAPTCHA_TYPE, type);

            VerifyCaptchaFragment fragment = new VerifyCaptchaFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            String html = getArguments().getString(CAPTCHA_HTML);

            String type = getArguments().getString(CAPTCHA_TYPE);
            VerifyCaptchaObserver lifecycleObserver = new VerifyCaptchaObserver(this);
            getLifecycle().addObserver(lifecycleObserver);
            lifecycleObserver.startCaptcha(html);

            //安全验证弹窗打点
            if (requireActivity().getIntent() != null) {
                // Missing extras become "", so the trace builders never receive null.
                String scene = requireActivity().getIntent().getStringExtra("KEY_SCENE_PARAM");
                if (TextUtils.isEmpty(scene)) {
                    scene = "";
                }
                String appCode = requireActivity().getIntent().getStringExtra("KEY_PACKAGE_PARAM");
                if (TextUtils.isEmpty(appCode)) {
                    appCode = "";
                }

                VerifySysAutoTrace traceInstant = VerifySysAutoTrace.Companion.get();
                // For example, type "0" uploads GuarderVerificationTrace, while "1" or "" uploads
                // GuarderBindTrace.
                if (GUARDER_VERIFICATION.equals(type)) {
                    traceInstant.upload(GuarderVerificationTrace.safetyVerifyDialog(scene, appCode));
                } else {
                    traceInstant.upload(GuarderBindTrace.safetyVerifyDialog(scene, appCode));
                }
            }
        }
    }

    private void startCaptcha(FragmentActivity activity, GetCaptchaHtml.Result result, JsApiCallback callback,
                              String type) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Any earlier captcha fragment is removed in the same transaction that adds the new one,
        // so a repeated call replaces it rather than stacking another.
        Fragment previous = fragmentManager.findFragmentByTag(VERIFY_CAPTCHA_FRAGMENT_TAG);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (previous != null) {
            transaction.remove(previous);
        }
        VerifyCaptchaFragment cacheFragment = VerifyCaptchaFragment.create(result.getCaptchaHtml(), type);
        // Added with a tag but no container id, so it is not placed in any view. The commit runs
        // asynchronously.
        transaction.add(cacheFragment, VERIFY_CAPTCHA_FRAGMENT_TAG);
        transaction.commit();

        // Registering under the same key replaces any listener left from an earlier call. Binding
        // the listener to cacheFragment removes it once that fragment is destroyed.
        fragmentManager.setFragmentResultListener("verify_captcha_result", cacheFragment,
                (requestKey, bundle) -> {
                    // A bundle without the key gives "{}". That parses, but it has no "success"
                    // field, so handleCaptchaResult ends in invokeFailed.
                    String captchaResult = bundle.getString("verify_captcha_result", "{}");
                    String scene = "";
                    String appCode = "";
                    if (activity.getIntent() != null) {
                        scene = activity.getIntent().getStringExtra("KEY_SCENE_PARAM");
                        if (TextUtils.isEmpty(scene)) {
                            scene = "";
                        }
                        appCode = activity.getIntent().getStringExtra("KEY_PACKAGE_PARAM");
                        if (TextUtils.isEmpty(appCode)) {
                            appCode = "";
                        }
                    }

                    handleCaptchaResult(result,callback,type,captchaResult,scene,appCode);
                    // The fragment is removed only after the reply has been sent.
                    activity.getSupportFragmentManager().beginTransaction().remove(cacheFragment).commit();
                });
    }

    /**
     * Turns the raw captcha string into the reply. "captcha_fail" gives code -999, and the cancel
     * string gives code -998 plus a button trace. Anything else must be a JSON object with a
     * boolean "success"; it is returned with code 0, the next process token and the raw text as
     * captchaCode. Any exception, such as unparseable text or a missing "success", is answered
     * with invokeFailed.
     */
    private void handleCaptchaResult(GetCaptchaHtml.Result result, JsApiCallback callback, String type,String captchaResult,String scene,String appCode) {
        try {
            JSONObject post = null;
            boolean success = false;
            if ("captcha_fail".equals(captchaResult)) {
                post = new JSONObject();
                post.put("code", -999);
            } else if ("CAPTCHA_VERIFY_FAIL_REASON_CANCLE".equals(captchaResult)) {
                post = new JSONObject();
                post.put("code", -998);

                VerifySysAutoTrace traceInstant = VerifySysAutoTrace.Companion.get();
                if (GUARDER_VERIFICATION.equals(type)) {
                    traceInstant.upload(GuarderVerificationTrace.safetyVerifyDialogBtn(scene, appCode));
                } else {
                    traceInstant.upload(GuarderBindTrace.safetyVerifyDialogBtn(scene, appCode));
                }
            } else {
                post = new JSONObject(captchaResult);
                post.put("code", 0);
                post.put("nextProcessToken", result.getNextProcessToken());
                post.put("captchaCode", captchaResult);
                // For example, {"success":true} makes the result trace record "success", while
                // {"success":false} records the raw JSON text. For fail and cancel, success stays
                // false, so the literal string, such as "captcha_fail", is recorded.
                success = post.getBoolean("success");
            }

            VerifySysAutoTrace traceInstant = VerifySysAutoTrace.Companion.get();
            if (GUARDER_VERIFICATION.equals(type)) {
                traceInstant.upload(GuarderVerificationTrace.safetyVerifyResult(scene, success ? "success" : captchaResult, appCode));
            } else {
                traceInstant.upload(GuarderBindTrace.safetyVerifyResult(scene, success ? "success" : captchaResult, appCode));
            }
            // Fail and cancel replies also go through invokeSuccess; the page tells them apart by
            // the negative code.
            invokeSuccess(callback, post);
        } catch (Exception e) {
            //e return fail
            invokeFailed(callback);
        }
    }
}
