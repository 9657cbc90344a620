package com.platform.usercenter.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.platform.usercenter.data.request.BaseRequestBean;

import java.util.List;

/** How the login page lays out its login components for this app (biz, its package) in a region. */
@Keep
public class ComponentConfigData {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public Request() {
            sign(this);
        }
    }

    @Keep
    public static class Response {
        public String biz;
        public String region;
        public List<ConfigMap> configMap;
        /** When the stored copy was fetched (not sent by the server). */
        public transient long updateTime;

        public Response(String biz, String region, List<ConfigMap> configMap) {
            this.biz = biz;
            this.region = region;
            this.configMap = configMap;
        }
    }

    /**
     * One login component: its kind (type: THIRD_PARTY, MOBILE_EMAIL or PRIORITY_CONFIG), its name
     * (WX, MOBILE, HALF_SCREEN, ...) and its login ways in order (VERIFY_CODE, PD, ... or, for a
     * priority switch, ENABLE/DISABLE). Parcelable: the half-screen login hands its list to the full one.
     */
    @Keep
    public static class ConfigMap implements Parcelable {
        public String type;
        public String name;
        public List<String> config;
        private transient boolean register;

        public ConfigMap(String type, String name, List<String> config) {
            this.type = type;
            this.name = name;
            this.config = config;
        }

        protected ConfigMap(Parcel in) {
            type = in.readString();
            name = in.readString();
            config = in.createStringArrayList();
            register = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(name);
            dest.writeStringList(config);
            dest.writeByte((byte) (register ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ConfigMap> CREATOR = new Creator<ConfigMap>() {
            @Override
            public ConfigMap createFromParcel(Parcel in) {
                return new ConfigMap(in);
            }

            @Override
            public ConfigMap[] newArray(int size) {
                return new ConfigMap[size];
            }
        };

        public boolean isPrimaryThirdParty() {
            return "THIRD_PARTY".equals(type);
        }

        public boolean isPrimaryMobileOrEmail() {
            return "MOBILE_EMAIL".equals(type);
        }

        public boolean isPrimaryPriorityConfig() {
            return "PRIORITY_CONFIG".equals(type);
        }

        public boolean isPriorityConfigHalf() {
            return isPrimaryPriorityConfig() && "HALF_SCREEN".equals(name);
        }

        public boolean isEnabled() {
            return config != null && config.contains("ENABLE");
        }

        /** Its first login way is the password. */
        public boolean isConfigPd() {
            return config != null && !config.isEmpty() && "PD".equals(config.get(0));
        }

        public boolean isSupportPd() {
            return isPrimaryMobileOrEmail() && config != null && config.contains("PD");
        }

        public boolean isSupportVerifyCodeRegister() {
            return isPrimaryMobileOrEmail() && config != null && config.contains("VERIFY_CODE");
        }

        public boolean isThirdPartyPenguin() {
            return isPrimaryThirdParty() && "PENGUIN".equals(name);
        }

        public boolean isThirdPartyWx() {
            return isPrimaryThirdParty() && "WX".equals(name);
        }

        public boolean isThirdPartyGg() {
            return isPrimaryThirdParty() && "GG".equals(name);
        }

        public boolean isThirdPartyFb() {
            return isPrimaryThirdParty() && "FB".equals(name);
        }

        public boolean isThirdPartyLn() {
            return isPrimaryThirdParty() && "LN".equals(name);
        }

        /** The key of the primary login fragment it shows: THIRD_PARTY, or its first login way. */
        public String getPrimaryConfigKey() {
            if (isPrimaryThirdParty()) {
                return "THIRD_PARTY";
            }
            return config == null || config.isEmpty() ? null : config.get(0);
        }

        public boolean isRegister() {
            return register;
        }

        public void setRegister(boolean register) {
            this.register = register;
        }
    }
}
