/*
 * Immutable settings for HtClient and HtEngine: context, debug flag, server URL and static URL.
 * Builder starts with debug false and both URLs unset, and create copies its fields into a new
 * config, so later builder changes leave configs already made unchanged.
 */
package com.platform.usercenter.ac.components;

import android.content.Context;

public final class HtClientConfig {

    public final Context mContext;
    public final boolean mIsDebug;
    public final String mServerUrl;
    public final String mStaticUrl;

    public String getServerUrl() {
        return this.mServerUrl;
    }

    public String getStaticUrl() {
        return this.mStaticUrl;
    }

    public boolean isDebug() {
        return this.mIsDebug;
    }


    public static class Builder {

        private Context mContext;
        private boolean mIsDebug;
        private String mServerUrl;
        private String mStaticUrl;

        public Builder(Context context) {
            this.mIsDebug = false;
            // Keeps only the application context. HtClient.init rejects any context that is not an
            // Application.
            this.mContext = context.getApplicationContext();
        }

        public HtClientConfig create() {
            return new HtClientConfig(this);
        }

        public Builder isDebug(boolean isDebug) {
            this.mIsDebug = isDebug;
            return this;
        }

        /**
         * Left unset or empty, HtEngine falls back to its built-in server URL.
         */
        public Builder serverUrl(String serverUrl) {
            this.mServerUrl = serverUrl;
            return this;
        }

        public Builder staticUrl(String staticUrl) {
            this.mStaticUrl = staticUrl;
            return this;
        }
    }


    /**
     * Private, so configs only come from Builder.create.
     */
    private HtClientConfig(Builder builder) {
        this.mContext = builder.mContext;
        this.mIsDebug = builder.mIsDebug;
        this.mServerUrl = builder.mServerUrl;
        this.mStaticUrl = builder.mStaticUrl;
    }

}
