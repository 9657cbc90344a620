package com.platform.usercenter.tools.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.net.InetAddress;

/** Network facts. */
public final class NetInfoHelper {
    private NetInfoHelper() {
    }

    /** Whether the device has a connected network. */
    public static boolean isConnectNet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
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
