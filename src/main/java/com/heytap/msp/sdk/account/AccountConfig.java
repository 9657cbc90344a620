/*
 * Holds the settings passed to AccountSdk.init. Instances are built through the nested
 * AccountConfigBuilder, which gathers values in its own public fields and copies them into a new
 * AccountConfig when build is called. All fields on both classes are public, so a config can still
 * be changed after it is built.
 */
package com.heytap.msp.sdk.account;

import androidx.annotation.Keep;

import com.heytap.service.accountsdk.IStatistics;

/**
 * @ClassName: AccountConfig
 */
@Keep
public class AccountConfig {

    public boolean isExp;

    public String country;

    public int env;

    public IStatistics statistics;

    public boolean isFromOp;

    public boolean useHeytapAccount;

    public AccountExtension extension;

    /**
     * The text lists every field except extension.
     */
    @Override
    public String toString() {
        return "AccountConfig{" +
                "isExp=" + isExp +
                ", country='" + country + '\'' +
                ", env=" + env +
                ", statistics=" + statistics +
                ", isFromOp=" + isFromOp +
                ", useHeytapAccount=" + useHeytapAccount +
                '}';
    }

    /**
     * The setters return the builder, so calls can be chained before build. isFromOp and extension
     * have no setter, so they change only when the builder's public fields are assigned directly
     * before build.
     */
    public static class AccountConfigBuilder {

        public boolean isExp;

        public String country;

        public int env;

        public IStatistics statistics;

        public boolean isFromOp;

        public boolean useHeytapAccount;

        public AccountExtension extension;

        public AccountConfigBuilder setUseHeytapAccount(boolean useHeytapAccount) {
            this.useHeytapAccount = useHeytapAccount;
            return this;
        }

        public AccountConfigBuilder setExp(boolean exp) {
            isExp = exp;
            return this;
        }

        public AccountConfigBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public AccountConfigBuilder setEnv(int env) {
            this.env = env;
            return this;
        }

        public AccountConfigBuilder setStatistics(IStatistics statistics) {
            this.statistics = statistics;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values. One builder can
         * therefore produce several configs, and changes made after a build do not alter configs
         * already made.
         */
        public AccountConfig build() {
            return new AccountConfig(this);
        }
    }

    /**
     * Primitive and String values are copied. The statistics and extension fields are references,
     * so the builder and the config point to the same objects.
     */
    private AccountConfig(AccountConfigBuilder builder) {
        this.isExp = builder.isExp;
        this.country = builder.country;
        this.env = builder.env;
        this.statistics = builder.statistics;
        this.isFromOp = builder.isFromOp;
        this.useHeytapAccount = builder.useHeytapAccount;
        this.extension = builder.extension;
    }
}
