package com.platform.usercenter.tools.device;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public final class OpenIDHelper {

    private OpenIDHelper() {
    }

    /** The OpenID headers of the device; this device has no OpenID service, so none. */
    public static Map<String, String> getOpenIdHeader(Context context) {
        return Collections.emptyMap();
    }
}
