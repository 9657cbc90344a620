package com.platform.usercenter.data.net;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Facts of the register configuration that the register pages ask for. */
public final class RegisterConfigurationsProtocol {
    private static final List<String> WESTERN_EUROPE = Arrays.asList(
            "AT", "BE", "CH", "DE", "ES", "FR", "GB", "IE", "IT", "LU", "NL", "PT");

    private RegisterConfigurationsProtocol() {
    }

    /** Whether the user's region (the locale's country) is in Western Europe. */
    public static boolean checkIsWesternEurope() {
        return WESTERN_EUROPE.contains(Locale.getDefault().getCountry().toUpperCase(Locale.US));
    }
}
