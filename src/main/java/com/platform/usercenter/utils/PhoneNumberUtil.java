package com.platform.usercenter.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.platform.usercenter.tools.log.UCLogUtil;

/**
 * The SIM cards and mobile data of this device. Without READ_PHONE_STATE, or where the system
 * refuses, the answers are empty: no subscriber, no IMEI, slot 0.
 */
public final class PhoneNumberUtil {
    private static final String TAG = "PhoneNumberUtil";

    private PhoneNumberUtil() {
    }

    private static boolean canReadPhone(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /** The subscription that carries mobile data. */
    /** The active SIM cards (empty without the phone-state permission), as the account graph's AppModule reads them. */
    public static java.util.List<android.telephony.SubscriptionInfo> getSimInfo(Context context) {
        return new com.platform.usercenter.core.di.module.AppModule(context).getSimInfo(context);
    }

    public static int getSubId(Context context) {
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }

    /** The IMSI of a subscription, or null. */
    public static String getSubscriberId(Context context, int subId) {
        if (!canReadPhone(context) || subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
            return null;
        }
        try {
            return context.getSystemService(TelephonyManager.class).createForSubscriptionId(subId).getSubscriberId();
        } catch (Exception e) {
            UCLogUtil.e(TAG, e.getMessage());
            return null;
        }
    }

    /** Whether mobile data is switched on. */
    public static boolean getMobileDataState(Context context) {
        try {
            return context.getSystemService(TelephonyManager.class).isDataEnabled();
        } catch (Exception e) {
            UCLogUtil.e(TAG, e.getMessage());
            return false;
        }
    }

    /** The SIM slot of a subscription (0 when unknown). */
    public static int getSimIndex(Context context, int subId) {
        if (!canReadPhone(context)) {
            return 0;
        }
        try {
            SubscriptionInfo info = context.getSystemService(SubscriptionManager.class).getActiveSubscriptionInfo(subId);
            return info == null ? 0 : info.getSimSlotIndex();
        } catch (Exception e) {
            UCLogUtil.e(TAG, e.getMessage());
            return 0;
        }
    }

    /** The IMEI of a SIM slot, or null. */
    public static String getImei(Context context, int simIndex) {
        if (!canReadPhone(context)) {
            return null;
        }
        try {
            return context.getSystemService(TelephonyManager.class).getImei(simIndex);
        } catch (Exception e) {
            UCLogUtil.e(TAG, e.getMessage());
            return null;
        }
    }
}
