package com.platform.usercenter.data;

import androidx.annotation.Keep;

import java.util.List;

/** The verification systems' configuration: one entry per business that may send the user to a verification. */
@Keep
public class AuthConfigListResult {
    public List<ValidateSystemConfig> validateSystemConfigList;

    /** A business's verification (its name, whether it is on, and the verify system's ids and keys). */
    @Keep
    public static class ValidateSystemConfig {
        public String businessName;
        public boolean validateSystemEnable;
        public String appId;
        public String mspBizK;
        public String mspBizSec;
        public String businessId;
    }
}
