/*
 * Nothing is stored, and each callback only writes one line naming the network object.
 */
package com.platform.usercenter.net;

import android.net.ConnectivityManager;
import android.net.Network;

import com.platform.usercenter.tools.log.UCLogUtil;

/** Reports the device's networks coming and going to the usercenter's log. */
public class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    private static final String TAG = "NetworkCallbackImpl";

    @Override
    public void onAvailable(Network network) {
        // The same network's string appears in its lost line, so the two lines can be matched.
        UCLogUtil.i(TAG, "network available: " + network);
    }

    @Override
    public void onLost(Network network) {
        UCLogUtil.i(TAG, "network lost: " + network);
    }
}
