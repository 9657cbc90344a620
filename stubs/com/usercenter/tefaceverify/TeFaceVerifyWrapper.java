/*
 * Stand-in for the vendor's wrapper of a face-verification SDK (served by no registry; a device
 * service that can't run here): a face verification answers "not supported".
 */
package com.usercenter.tefaceverify;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class TeFaceVerifyWrapper {

    private TeFaceVerifyWrapper() {
    }

    public static LiveData<TencentVerifyResult> startFaceVerify(Context context, TencentFaceVerifyParam param) {
        TencentVerifyResult result = new TencentVerifyResult();
        result.code = "9998";
        result.msg = "FACE_SDK_NOT_SUPPORTED";
        return new MutableLiveData<>(result);
    }

    public static class TencentFaceVerifyParam {
        public String faceId;
        public String agreementNo;
        public String openApiAppId;
        public String openApiNonce;
        public String openApiUserId;
        public String openApiSign;
        public String keyLicence;
        public boolean isLandscape;
    }

    public static class TencentVerifyResult {
        public String code;
        public String msg;
    }
}
