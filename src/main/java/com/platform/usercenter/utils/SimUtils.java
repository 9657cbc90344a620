package com.platform.usercenter.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The operator of the SIM that carries mobile data. */
public final class SimUtils {

    private SimUtils() {
    }

    /**
     * "CM", "CU" or "CT" for the three mainland operators (by the SIM's MCC+MNC), else "" (no SIM,
     * another operator).
     */
    public static String getOperatorType(Context context) {
        TelephonyManager manager = context.getSystemService(TelephonyManager.class);
        String operator = manager == null ? null : manager.getSimOperator();
        if (operator == null) {
            return "";
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "CM";
            case "46001":
            case "46006":
            case "46009":
                return "CU";
            case "46003":
            case "46005":
            case "46011":
                return "CT";
            default:
                return "";
        }
    }
}
