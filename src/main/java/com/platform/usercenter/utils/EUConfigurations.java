package com.platform.usercenter.utils;

import com.platform.usercenter.tools.device.UCDeviceInfoUtil;

import java.util.Arrays;
import java.util.List;

/** Rules of the region the device is set to: the European Union, and the minors' restriction. */
public final class EUConfigurations {
    private static final List<String> EU = Arrays.asList("AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES", "FI",
            "FR", "GR", "HR", "HU", "IE", "IT", "LT", "LU", "LV", "MT", "NL", "PL", "PT", "RO", "SE", "SI", "SK");

    private EUConfigurations() {
    }

    public static boolean isEU() {
        return EU.contains(UCDeviceInfoUtil.getRegionMark());
    }

    /** Registration only (no login) for minors, as the config center sets it. */
    public static boolean isMinorRestriction() {
        return Boolean.parseBoolean(AccountConfigManagerUtil.getValue("minorRestriction", "false"));
    }
}
