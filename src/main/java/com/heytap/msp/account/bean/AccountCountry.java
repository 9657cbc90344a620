package com.heytap.msp.account.bean;

import androidx.annotation.Keep;

/**
 * The country (region) of the signed-in account, as the account server gives it.
 */
@Keep
public class AccountCountry {

    private final String country;

    public AccountCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    @Override
    public String toString() {
        return "AccountCountry{country='" + country + "'}";
    }
}
