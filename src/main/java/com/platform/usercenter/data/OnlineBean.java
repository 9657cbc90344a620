/*
 * Models a list of devices signed in to the account. OnlineBean only exposes the list it holds.
 * Each OnlineDevicesResult entry holds the device's descriptive strings plus flags for the local
 * device and user trust. Entries are Parcelable, so a single device can be handed between
 * components. Through Gson, the JSON key customDeviceName fills deviceName, while other fields map
 * by their Java names.
 */
package com.platform.usercenter.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlineBean {
    /**
     * getOnlineDeviceList returns this reference as is: it is null when nothing filled it, and
     * callers share the same list object.
     */
    private List<OnlineDevicesResult> list;

    public List<OnlineDevicesResult> getOnlineDeviceList() {
        return list;
    }

    public static class OnlineDevicesResult implements Parcelable {
        private String androidVersion;
        private String deviceDetailH5Url;
        private String deviceIcon;
        /**
         * Gson reads this from the JSON key customDeviceName, not deviceName; the getter and
         * setter keep the Java name.
         */
        @SerializedName("customDeviceName")
        private String deviceName;
        private String deviceType;
        private String encryptToken;
        private boolean localDevice;
        private String imei;
        private String model;
        private String modelName;
        private String modelUrl;
        private String osRomVersion;
        private boolean userTrustedDevice;
        private String kickoutCode;
        private String imgUrl;

        /**
         * Empty constructor: fields stay null or false until they are set or deserialized.
         */
        public OnlineDevicesResult() {
        }

        public String getAndroidVersion() {
            return androidVersion;
        }

        public String getDeviceDetailH5Url() {
            return deviceDetailH5Url;
        }

        public String getDeviceIcon() {
            return deviceIcon;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getEncryptToken() {
            return encryptToken;
        }

        public String getImei() {

            return imei;
        }

        public String getKickoutCode() {
            return kickoutCode;
        }

        public String getModel() {
            return model;
        }

        public String getModelName() {
            return modelName;
        }

        public String getModelUrl() {
            return modelUrl;
        }

        public String getOsRomVersion() {
            return osRomVersion;
        }

        public boolean isLocalDevice() {
            return localDevice;
        }

        public boolean isUserTrustedDevice() {
            return userTrustedDevice;
        }

        public void setAndroidVersion(String androidVersion) {
            this.androidVersion = androidVersion;
        }

        public void setDeviceDetailH5Url(String deviceDetailH5Url) {
            this.deviceDetailH5Url = deviceDetailH5Url;
        }

        public void setDeviceIcon(String deviceIcon) {
            this.deviceIcon = deviceIcon;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setEncryptToken(String encryptToken) {
            this.encryptToken = encryptToken;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setLocalDevice(boolean localDevice) {
            this.localDevice = localDevice;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setModelUrl(String modelUrl) {
            this.modelUrl = modelUrl;
        }

        public void setOsRomVersion(String osRomVersion) {
            this.osRomVersion = osRomVersion;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.androidVersion);
            dest.writeString(this.deviceName);
            dest.writeString(this.deviceType);
            dest.writeString(this.encryptToken);
            dest.writeString(this.imei);
            // Each boolean travels as one byte, 1 for true and 0 for false.
            dest.writeByte(this.localDevice ? (byte) 1 : (byte) 0);
            dest.writeString(this.model);
            dest.writeString(this.modelName);
            dest.writeString(this.modelUrl);
            dest.writeString(this.osRomVersion);
            dest.writeString(this.deviceDetailH5Url);
            dest.writeString(this.deviceIcon);
            dest.writeByte(this.userTrustedDevice ? (byte) 1 : (byte) 0);
            dest.writeString(this.kickoutCode);
            dest.writeString(this.imgUrl);
        }

        /**
         * Mirrors writeToParcel step for step: each readString or readByte consumes the next
         * value, so this order is the contract.
         */
        public OnlineDevicesResult(Parcel in) {
            this.androidVersion = in.readString();
            this.deviceName = in.readString();
            this.deviceType = in.readString();
            this.encryptToken = in.readString();
            this.imei = in.readString();
            // Any nonzero byte restores true, so the 1 written for true comes back as true and 0
            // as false.
            this.localDevice = in.readByte() != 0;
            this.model = in.readString();
            this.modelName = in.readString();
            this.modelUrl = in.readString();
            this.osRomVersion = in.readString();
            this.deviceDetailH5Url = in.readString();
            this.deviceIcon = in.readString();
            this.userTrustedDevice = in.readByte() != 0;
            this.kickoutCode  = in.readString();
            this.imgUrl = in.readString();
        }

        /**
         * Lets Android recreate entries, and arrays of them, from a Parcel through the constructor
         * above.
         */
        public static final Parcelable.Creator<OnlineDevicesResult> CREATOR = new Parcelable.Creator<OnlineDevicesResult>() {
            @Override
            public OnlineDevicesResult createFromParcel(Parcel source) {
                return new OnlineDevicesResult(source);
            }

            @Override
            public OnlineDevicesResult[] newArray(int size) {
                return new OnlineDevicesResult[size];
            }
        };
    }
}
