/*
 * Holds per-carrier enable flags parsed from JSON and answers whether the carrier of the current
 * SIM is enabled.
 */
package com.platform.usercenter.data;

import android.content.Context;

import com.platform.usercenter.utils.SimUtils;

import org.json.JSONObject;

public class CarrierEnableHolder {
    private static final String OPT_ENABLE = "1";

    public String ct;
    public String cm;
    public String cu;

    private CarrierEnableHolder() {}

    public boolean isCarrierEnable(Context context) {
        String operatorType = SimUtils.getOperatorType(context);
        // Any operator code other than CT, CM and CU is treated as enabled.
        switch (operatorType) {
            case "CT":
                return OPT_ENABLE.equals(ct);
            case "CM":
                return OPT_ENABLE.equals(cm);
            case "CU":
                return OPT_ENABLE.equals(cu);
            default:
                return true;
        }
    }

    /**
     * A missing key defaults to "1", so {"CT":"0"} disables only CT while CM and CU stay enabled.
     */
    public CarrierEnableHolder(JSONObject json) {
        ct = json.optString("CT", OPT_ENABLE);
        cm = json.optString("CM", OPT_ENABLE);
        cu = json.optString("CU", OPT_ENABLE);
    }
}
