/*
 * Counts the device's active SIM subscriptions, and returns 0 instead of failing when the
 * phone-state permission, the service or the query is unavailable.
 */
package com.platform.usercenter.ac.utils.sim;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionManager;

import androidx.core.content.ContextCompat;

import com.platform.usercenter.tools.log.UCLogUtil;

/** Which SIM slots are in use on this device. */
public class DoubleSimCardHelper {

    private DoubleSimCardHelper() {
    }

    /**
     * The number of active SIM cards (0, 1 or 2); 0 without READ_PHONE_STATE.
     */
    public static int initIsDoubleTelephone(Context context) {
        // Checked first so that the subscription query runs only once the permission is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        try {
            SubscriptionManager manager = context.getSystemService(SubscriptionManager.class);
            // Counts above two are capped, so three active subscriptions still give 2.
            return manager == null ? 0 : Math.min(2, manager.getActiveSubscriptionInfoCount());
        } catch (Exception e) {
            // Errors are logged and reported as 0, the same result as having no SIM.
            UCLogUtil.e("initIsDoubleTelephone-->" + e.getMessage());
            return 0;
        }
    }
}
