/*
 * Immutable SDK settings built through the nested Builder. The builder holds defaults: both flags
 * false, region "CN", and a brand decoded from a constant. Its setters override those defaults,
 * and create copies the current values into a new config. A builder can be reused, and later
 * changes to it do not affect configs it has already created.
 */
package com.platform.usercenter.sdk.verifysystembasic.open;

import android.text.TextUtils;

import com.platform.usercenter.basic.provider.UCCommonXor8Provider;

public final class OpenSdkConfig {
    private final boolean isOpen;
    private final boolean isExp;
    private final String mCurBrand;
    private final String mCurRegion;

    public String getCurBrand() {
        return mCurBrand;
    }

    public String getCurRegion() {
        return mCurRegion;
    }

    public boolean isExp() {
        return isExp;
    }

    public boolean isOpen() {
        return isOpen;
    }

    private OpenSdkConfig(Builder builder) {
        isOpen = builder.isOpen;
        isExp = builder.isExp;
        mCurBrand = builder.mCurBrand;
        mCurRegion = builder.mCurRegion;
    }

    public static class Builder {
        private boolean isOpen = false;
        private boolean isExp = false;
        /**
         * Decoded through UCCommonXor8Provider each time a builder is constructed.
         */
        private String mCurBrand = UCCommonXor8Provider.getNormalStrByDecryptXOR8("@mq|ix");
        private String mCurRegion = "CN";

        public OpenSdkConfig create() {
            return new OpenSdkConfig(this);
        }

        /**
         * A null or empty brand is ignored, so the default or an earlier non-empty value stays;
         * for example, curBrand("") after curBrand("x") keeps "x".
         */
        public Builder curBrand(String brand) {
            if (!TextUtils.isEmpty(brand)) {
                this.mCurBrand = brand;
            }
            return this;
        }

        /**
         * The same rule applies to region: curRegion(null) on a fresh builder keeps "CN".
         */
        public Builder curRegion(String region) {
            if (!TextUtils.isEmpty(region)) {
                this.mCurRegion = region;
            }
            return this;
        }

        public Builder isExp(boolean isExp) {
            this.isExp = isExp;
            return this;
        }

        public Builder isOpen(boolean isOpen) {
            this.isOpen = isOpen;
            return this;
        }

    }

}
