/*
 * Each call returns a new map of five entries in a fixed insertion order. The values come from the
 * device, the given business header source, and the context's own package and version code.
 */
package com.platform.usercenter.network.header;

import android.content.Context;

import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/** The request headers of the first scheme: one header per value. */
public final class UCHeaderHelperV1 {

    private UCHeaderHelperV1() {
    }

    public static Map<String, String> buildHeader(Context context, UCDefaultBizHeader header) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("X-Model", UCDeviceInfoUtil.getModel());
        map.put("X-BusinessSystem", header.getBusinessSystem());
        map.put("X-Client-Locale", UCDeviceInfoUtil.getLanguageTag());
        map.put("X-Client-package", context.getPackageName());
        // The version code is sent as its decimal text, so a code of 2100 becomes "2100".
        map.put("X-App-Version", String.valueOf(ApkInfoHelper.getVersionCode(context)));
        return map;
    }
}
