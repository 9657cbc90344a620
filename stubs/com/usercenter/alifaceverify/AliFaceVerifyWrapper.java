/*
 * Stand-in for the vendor's wrapper of a face-verification SDK (served by no registry; a device
 * service): the meta data a verification page asks for describes this device.
 */
package com.usercenter.alifaceverify;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class AliFaceVerifyWrapper {

    public AliFaceVerifyWrapper() {
    }

    /** The device's meta data as the face SDK reports it: JSON of its model and system. */
    public static String initAliMetaData(Context context) {
        try {
            return new JSONObject()
                    .put("deviceType", "android")
                    .put("model", Build.MODEL)
                    .put("osVersion", Build.VERSION.RELEASE)
                    .put("appName", context.getPackageName())
                    .toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
