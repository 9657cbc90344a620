/*
 * Holds the options for an account request, copied once from a Builder at construction and read
 * back through getters. The context field is transient, so it is dropped when the object is
 * serialized and is null after deserializing; the login flag survives.
 */
package com.heytap.msp.account.bean;

import android.content.Context;

import java.io.Serializable;

public class AccountRequest implements Serializable {
    private final transient Context activity;
    private final boolean showOPLogin;

    public AccountRequest(Builder builder) {
        this.activity = Builder.getActivity(builder);
        this.showOPLogin = Builder.isShowOPLogin(builder);
    }

    public Context getActivity() {
        return this.activity;
    }

    public boolean isShowOPLogin() {
        return this.showOPLogin;
    }

    public static class Builder {
        public static Context getActivity(Builder builder) {
            throw null;
        }

        public static boolean isShowOPLogin(Builder builder) {
            throw null;
        }
    }
}
