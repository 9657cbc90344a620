/*
 * Carries one verify request's parameters between components as a Parcelable, with a Builder to
 * fill it in. writeToParcel writes the ten strings and then isOpen, and the Parcel constructor
 * reads them back in the same order. Builder(from) copies a config by passing it through a Parcel.
 * The Builder's setters and create all work on one config instance. The Builder sets ssoId,
 * processToken and isOpen only by copying them from an existing config.
 */
package com.platform.usercenter.sdk.verifysystembasic.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a business asks the verify system to check: its keys (mk, MS), app and business ids, the
 * user's token, and how the result comes back (requestCode, operateType).
 */
public class VerifyBusinessParamConfig implements Parcelable {
    public String mk;
    public String MS;
    public String appId;
    public String businessId;
    public String ssoId;
    public String userToken;
    public String processToken;
    public String deviceId;
    public String requestCode;
    public String operateType;
    /**
     * Travels as a single byte: written as 1 or 0, and read back as true for any nonzero byte.
     */
    public boolean isOpen;

    public VerifyBusinessParamConfig() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. If one read is out of order, every
     * later string lands in the wrong field, and isOpen is read from the wrong byte.
     */
    protected VerifyBusinessParamConfig(Parcel in) {
        mk = in.readString();
        MS = in.readString();
        appId = in.readString();
        businessId = in.readString();
        ssoId = in.readString();
        userToken = in.readString();
        processToken = in.readString();
        deviceId = in.readString();
        requestCode = in.readString();
        operateType = in.readString();
        isOpen = in.readByte() != 0;
    }

    /**
     * The Builder starts from a Parcel copy of this config, so its setters change the copy and
     * leave this object as it is.
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mk);
        dest.writeString(MS);
        dest.writeString(appId);
        dest.writeString(businessId);
        dest.writeString(ssoId);
        dest.writeString(userToken);
        dest.writeString(processToken);
        dest.writeString(deviceId);
        dest.writeString(requestCode);
        dest.writeString(operateType);
        dest.writeByte((byte) (isOpen ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // None of the written values is a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Rebuilds the config on the receiving side when it travels as an Intent extra, such as
     * key_verify_param.
     */
    public static final Creator<VerifyBusinessParamConfig> CREATOR = new Creator<VerifyBusinessParamConfig>() {
        @Override
        public VerifyBusinessParamConfig createFromParcel(Parcel in) {
            return new VerifyBusinessParamConfig(in);
        }

        @Override
        public VerifyBusinessParamConfig[] newArray(int size) {
            return new VerifyBusinessParamConfig[size];
        }
    };

    public static class Builder {
        /**
         * The only instance the setters write to; create hands out this same object.
         */
        private final VerifyBusinessParamConfig config = new VerifyBusinessParamConfig();

        public Builder() {
        }

        /** Starts from a copy of the given config (none gives an empty one). */
        public Builder(VerifyBusinessParamConfig from) {
            if (from != null) {
                // The source config is written into a pooled Parcel, rewound, read into a new
                // config and recycled. Its fields are then moved one by one, because config is
                // final and already constructed.
                Parcel parcel = Parcel.obtain();
                from.writeToParcel(parcel, 0);
                // Without rewinding to 0, reading would start after the written data and yield
                // nulls and zeros.
                parcel.setDataPosition(0);
                VerifyBusinessParamConfig copy = new VerifyBusinessParamConfig(parcel);
                parcel.recycle();
                config.mk = copy.mk;
                config.MS = copy.MS;
                config.appId = copy.appId;
                config.businessId = copy.businessId;
                config.ssoId = copy.ssoId;
                config.userToken = copy.userToken;
                config.processToken = copy.processToken;
                config.deviceId = copy.deviceId;
                config.requestCode = copy.requestCode;
                config.operateType = copy.operateType;
                config.isOpen = copy.isOpen;
            }
        }

        /**
         * bizk sets mk and bizs sets MS, under these names as they stand.
         */
        public Builder bizk(String mk) {
            config.mk = mk;
            return this;
        }

        public Builder bizs(String ms) {
            config.MS = ms;
            return this;
        }

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder businessId(String businessId) {
            config.businessId = businessId;
            return this;
        }

        public Builder addUserToken(String userToken) {
            config.userToken = userToken;
            return this;
        }

        public Builder deviceId(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public Builder requestCode(String requestCode) {
            config.requestCode = requestCode;
            return this;
        }

        public Builder operateType(String operateType) {
            config.operateType = operateType;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy. A setter called after create changes the
         * config already handed out, and a second create returns the same object.
         */
        public VerifyBusinessParamConfig create() {
            return config;
        }
    }
}
