/*
 * Settings for the verify SDK, built like OpenSdkConfig but with an extra oversea-operator flag.
 * Here the isExp flag defaults to the runtime environment instead of false. create copies the
 * builder's values, so each config reflects the builder at the moment it was created.
 */
package com.platform.usercenter.sdk.verifysystembasic.open;

import android.text.TextUtils;

import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;

public final class VerifySdkConfig {

    /**
     * The initial "CN" is always replaced in the constructor by the builder's region. That value
     * is never null or empty, because curRegion ignores such input.
     */
    private String mCurRegion = "CN"; //当前区域
    private final boolean isOpen;
    private final boolean isExp;
    private final String mCurBrand;
    private final boolean mIsOverseaOp;//是否是海外运营商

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

    public boolean isOverseaOp() {
        return mIsOverseaOp;
    }

    private VerifySdkConfig(Builder builder) {
        isOpen = builder.isOpen;
        isExp = builder.isExp;
        mCurBrand = builder.mCurBrand;
        mCurRegion = builder.mCurRegion;
        mIsOverseaOp = builder.mIsOverseaOp;
    }

    public static class Builder {
        private boolean isOpen = false;
        /**
         * Read from UCRuntimeEnvironment.sIsExp when the builder is constructed. A later change to
         * that field does not reach an existing builder, and isExp overrides it.
         */
        private boolean isExp = UCRuntimeEnvironment.sIsExp;
        private String mCurBrand = UCCommonXor8Provider.getNormalStrByDecryptXOR8("@mq|ix");
        private String mCurRegion = "CN";
        private boolean mIsOverseaOp = false;

        public VerifySdkConfig create() {
            return new VerifySdkConfig(this);
        }

        /**
         * A null or empty brand is ignored, keeping the decoded default or an earlier value.
         */
        public Builder curBrand(String brand) {
            if (!TextUtils.isEmpty(brand)) {
                this.mCurBrand = brand;
            }
            return this;
        }

        /**
         * A null or empty region is ignored, so a fresh builder keeps "CN".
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

        /**
         * @param isOversea 是否是海外运营商
         */
        public Builder isOverseaOp(boolean isOversea) {
            this.mIsOverseaOp = isOversea;
            return this;
        }

    }

}
