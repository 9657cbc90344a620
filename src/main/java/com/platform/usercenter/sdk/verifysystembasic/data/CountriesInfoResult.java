package com.platform.usercenter.sdk.verifysystembasic.data;

import java.util.Map;

/**
 * The server's country data: the default country, and the countries by group, each a list of
 * {countryCode, countryName, countryCallingCode}.
 */
public class CountriesInfoResult {
    public String defaultCountryName;
    public String defaultCountryCode;
    public String defaultCountryCallingCode;
    public Map<String, Object> countryList;
}
