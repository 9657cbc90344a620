package com.platform.usercenter.account.ams;

import androidx.annotation.Keep;

/**
 * The open (H5) SDK's config: the common values plus the brand and country the app signs in for.
 * Built with {@link Builder}.
 */
@Keep
public class AcOpenAccountConfig extends AcAccountConfig {

  private String brand;
  private String country;

  private AcOpenAccountConfig() {
  }

  public String getBrand() {
    return brand;
  }

  public String getCountry() {
    return country;
  }

  @Keep
  public static class Builder {

    private final AcOpenAccountConfig config = new AcOpenAccountConfig();

    public Builder setAppId(String appId) {
      config.appId = appId;
      return this;
    }

    public Builder setAppKey(String appKey) {
      config.appKey = appKey;
      return this;
    }

    public Builder setBrand(String brand) {
      config.brand = brand;
      return this;
    }

    public Builder setCountry(String country) {
      config.country = country;
      return this;
    }

    /** A timeout of zero or less keeps {@link AcAccountConfig#DEFAULT_REQ_TIMEOUT}. */
    public Builder setTimeout(long timeout) {
      if (timeout > 0) {
        config.timeout = timeout;
      }
      return this;
    }

    /** The app id is the key of every stored token, so a config without one is refused. */
    public AcOpenAccountConfig create() {
      if (config.appId == null || config.appId.isEmpty()) {
        throw new IllegalArgumentException("appId is empty");
      }
      return config;
    }
  }
}
