package com.platform.usercenter.network.header;

import android.content.Context;

import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** The request headers of the second scheme: the system and the app as JSON values. */
public final class UCHeaderHelperV2 {

    private UCHeaderHelperV2() {
    }

    public static Map<String, String> buildHeader(Context context, UCDefaultBizHeader header) {
        Map<String, String> map = new LinkedHashMap<>();
        try {
            map.put("X-Sys", new JSONObject()
                    .put("romVersion", UCDeviceInfoUtil.getOsVersionRelease())
                    .put("androidVersion", UCDeviceInfoUtil.getOsVersionSDK())
                    .put("isExp", header.isExp()).toString());
            map.put("X-App", new JSONObject()
                    .put("appPackage", context.getPackageName())
                    .put("appVersion", ApkInfoHelper.getVersionName(context)).toString());
        } catch (JSONException e) {
            // Only strings and booleans are put, which JSONObject always takes.
        }
        return map;
    }
}
