package com.platform.usercenter.tools.net;

import android.net.Uri;

import java.net.InetAddress;

/** Network facts for logs. */
public final class NetInfoHelper {
    private NetInfoHelper() {
    }

    /** Whether the device has a connected network. */
    public static boolean isConnectNet(android.content.Context context) {
        if (context == null) {
            return false;
        }
        android.net.ConnectivityManager manager = context.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The IP address that the URL's host resolves to, or "" when it cannot be resolved. */
    public static String getHostAddress(String url) {
        try {
            String host = Uri.parse(url).getHost();
            return host == null ? "" : InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return "";
        }
    }
}
