/*
 * Wires the verify-system web bridge. init binds five JavaScript API names, each prefixed
 * "verify_sys.", to the executor class that handles that call, and binds the style key
 * "verify_sys" to the web fragment class. Classes are registered rather than instances, so
 * creating the executors and the fragment is left to the registries.
 */
package com.platform.usercenter.verifysystembasic.UserCenterVerifySystemBasic;

import com.heytap.webpro.core.StyleRegister;
import com.heytap.webpro.jsapi.JsApiRegister;
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysBasicWebExtFragment;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.AliMetaInfoExecutor;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.BiometricExecutor;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.FaceSDKExecutor;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetCaptchaExecutor;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetSupportCountryExecutor;

public final class GeneratedRegister {
    /**
     * Nothing here runs by itself. Until init is called, none of these names and not the fragment
     * style are registered through this class.
     */
    public static final void init() {
        JsApiRegister.INSTANCE.registerJsApiExecutor("verify_sys.getCaptcha", GetCaptchaExecutor.class);


        JsApiRegister.INSTANCE.registerJsApiExecutor("verify_sys.call_meta_task", AliMetaInfoExecutor.class);


        JsApiRegister.INSTANCE.registerJsApiExecutor("verify_sys.call_biometric_task", BiometricExecutor.class);


        JsApiRegister.INSTANCE.registerJsApiExecutor("verify_sys.call_face_task", FaceSDKExecutor.class);


        JsApiRegister.INSTANCE.registerJsApiExecutor("verify_sys.getCountryCallingCode", GetSupportCountryExecutor.class);


        StyleRegister.registerFragment("verify_sys", VerifySysBasicWebExtFragment.class);
    }
}
