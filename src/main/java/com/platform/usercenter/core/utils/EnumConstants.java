/*
 * Groups string value sets as annotations kept only in source, so that lint can check a login or
 * registration type string against the listed values.
 */
package com.platform.usercenter.core.utils;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Value sets of the account screens. */
public final class EnumConstants {
    /**
     * Private constructors stop anyone from creating these holder classes.
     */
    private EnumConstants() {
    }

    public static final class UserLoginRegisterEnum {
        private UserLoginRegisterEnum() {
        }

        /** How a login or registration was done (LoginRegisterBean.mType). */
        @Retention(RetentionPolicy.SOURCE)
        @StringDef({"one_key_login", "verify_code_auto_login", "mail_login", "ssoid_login", "biometric_login",
                "traffic_login_register", "third_party_login", "pass_login", "no_pass_login", "verify_h5_sms_up_login",
                "verify_code_register", "verify_code_auto_register", "one_key_login_register", "one_key_register",
                "mail_register"})
        public @interface UserLoginRegisterType {
        }
    }
}
