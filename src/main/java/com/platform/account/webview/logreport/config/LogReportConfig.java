/*
 * Settings for the logging SDK, built through the nested Builder. build() rejects a null context
 * and an empty business id, and also fails unless an uploader or a strategy is set. It then copies
 * the builder's fields into a new instance through the private constructor.
 * LogReportManager.init() hands the result to SdkContext, from which chains read the business id
 * and device id. The public setters change values after build() without repeating its checks.
 */
package com.platform.account.webview.logreport.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.platform.account.webview.logreport.strategy.ILogReportStrategy;
import com.platform.account.webview.logreport.strategy.reject.IRejectHandler;
import com.platform.account.webview.logreport.upload.ILogReportUploader;

import logcache.LogCache;

/**
 * Description: log report config
 */
@SuppressWarnings("unused")
@Keep
public class LogReportConfig {

    /**
     * Required; build() throws if it is null.
     */
    private Context mContext;

    /**
     * Optional; Chain records null as an empty string.
     */
    private String mDeviceId;

    /**
     * Required non-empty at build time; each chain started by LogReportManager is tagged with it.
     */
    private String mBusinessId;

    /**
     * Together with mLogReportUploader, at least one of the two must be set for build() to
     * succeed.
     */
    private ILogReportStrategy mLogReportStrategy;

    private ILogReportUploader mLogReportUploader;

    /**
     * Optional; build() does not check it.
     */
    private IRejectHandler mRejectHandler;

    /**
     * Optional; build() does not check it.
     */
    private LogCache mLogCache;

    /**
     * Collects settings and checks them once in build(). Each setter returns the same builder so
     * calls can be chained.
     */
    @Keep
    public static class Builder {

        private Context mContext;

        private String mDeviceId;

        private String mBusinessId;

        private ILogReportStrategy mLogReportStrategy;

        private ILogReportUploader mLogReportUploader;

        private IRejectHandler mRejectHandler;

        private LogCache mLogCache;

        /**
         * The context is the only value taken in the constructor, but its null check waits until
         * build().
         */
        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * @param businessId your business id
         * @return builder
         */
        public Builder setBusinessId(String businessId) {
            this.mBusinessId = businessId;
            return this;
        }

        /**
         * @param strategy log report strategy
         * @return builder
         */
        public Builder setLogReportStrategy(ILogReportStrategy strategy) {
            this.mLogReportStrategy = strategy;
            return this;
        }

        /**
         * @param deviceId your device id
         * @return builder
         */
        public Builder setDeviceId(String deviceId) {
            this.mDeviceId = deviceId;
            return this;
        }

        /**
         * @param logReportUploader log report logReportUploader
         * @return builder
         */
        public Builder setLogReportUploader(ILogReportUploader logReportUploader) {
            this.mLogReportUploader = logReportUploader;
            return this;
        }

        /**
         * @param rejectHandler reject handler
         * @return builder
         */
        public Builder setRejectHandler(IRejectHandler rejectHandler) {
            this.mRejectHandler = rejectHandler;
            return this;
        }

        /**
         * a impl for {@link LogCache}
         *
         * @param logCache a impl for {@link LogCache}
         * @return builder
         */
        public Builder setLogCache(LogCache logCache) {
            this.mLogCache = logCache;
            return this;
        }

        /**
         * Checks run in order context, business id, then uploader or strategy, so the first
         * missing value decides which IllegalArgumentException is thrown.
         */
        public LogReportConfig build() {
            if (mContext == null) {
                throw new IllegalArgumentException("context must not be null");
            }

            // TextUtils.isEmpty is true for both null and "", so either fails here.
            if (TextUtils.isEmpty(mBusinessId)) {
                throw new IllegalArgumentException("business id must not be null or empty");
            }
            // Passes when either value is set, so a strategy alone is enough even though the
            // message names only the uploader.
            if (mLogReportUploader == null && mLogReportStrategy == null) {
                throw new IllegalArgumentException("logReportUploader must not be null");
            }
            return new LogReportConfig(this);
        }
    }

    /**
     * Reachable only through Builder.build(), so a new instance always starts from validated
     * values.
     */
    private LogReportConfig(Builder builder) {
        this.mContext = builder.mContext;
        this.mBusinessId = builder.mBusinessId;
        this.mLogReportStrategy = builder.mLogReportStrategy;
        this.mLogReportUploader = builder.mLogReportUploader;
        this.mRejectHandler = builder.mRejectHandler;
        this.mLogCache = builder.mLogCache;
        this.mDeviceId = builder.mDeviceId;
    }

    /**
     * @return business id
     */
    public String getBusinessId() {
        return mBusinessId;
    }

    /**
     * @return context
     */
    public Context getContext() {
        return mContext;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public LogCache getLogCache() {
        return mLogCache;
    }

    public ILogReportStrategy getLogReportStrategy() {
        return mLogReportStrategy;
    }

    /**
     * @return LogReportUploader
     */
    public ILogReportUploader getLogReportUploader() {
        return mLogReportUploader;
    }

    /**
     * @return reject handler
     */
    public IRejectHandler getRejectHandler() {
        return mRejectHandler;
    }

    /**
     * Like the other setters, this replaces the value directly; an empty id set here is not
     * rejected.
     */
    public void setBusinessId(String businessId) {
        this.mBusinessId = businessId;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public void setLogCache(LogCache logCache) {
        this.mLogCache = logCache;
    }

    public void setLogReportStrategy(ILogReportStrategy logReportStrategy) {
        this.mLogReportStrategy = logReportStrategy;
    }

    public void setLogReportUploader(ILogReportUploader logReportUploader) {
        this.mLogReportUploader = logReportUploader;
    }

    public void setRejectHandler(IRejectHandler rejectHandler) {
        this.mRejectHandler = rejectHandler;
    }

}
