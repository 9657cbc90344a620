package com.platform.usercenter.ac.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.platform.usercenter.common.business.R;

/** Turns a failed HTTP reply into the usercenter's error code and the text shown for it. */
public final class NoNetworkUtil {
    /** The code of a failure while the device has no network. */
    public static final int NO_NETWORK_CODE = -1;

    private NoNetworkUtil() {
    }

    /** NO_NETWORK_CODE without a connection, else the HTTP status. */
    @SuppressWarnings("deprecation")
    public static int getNetStatusCode(Context context, int httpStatus) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? httpStatus : NO_NETWORK_CODE;
    }

    public static String getNetStatusMessage(Context context, int code) {
        return code == NO_NETWORK_CODE ? context.getString(R.string.network_status_tips_no_connect)
                : context.getString(R.string.network_status_tips_server_error, code);
    }

    /** Whether the device has a connected network. */
    public static boolean isConnectNet(Context context) {
        return com.platform.usercenter.tools.net.NetInfoHelper.isConnectNet(context);
    }
}
