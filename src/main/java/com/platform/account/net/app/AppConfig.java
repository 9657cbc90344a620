/*
 * Holds the settings the network layer reads: log level and provider, app environment, region, an
 * HTTPS flag, a request business key, a BizHeaderManager, and the NetConfig, OkHttpClientConfig
 * and RetrofitConfig objects. Instances come only from Builder.build, which applies the defaults.
 * The public setters then change a built instance in place. newBuilder copies every field back
 * into a Builder, so a variant can be built without touching the original. The copies are
 * reference copies, so the original and any config derived from it share the same header manager
 * and config objects.
 */
package com.platform.account.net.app;

import androidx.annotation.Keep;

import com.platform.account.net.log.CloudLogLevel;

import config.BizHeaderManager;
import config.NetConfig;
import config.OkHttpClientConfig;
import config.RetrofitConfig;

import logging.LogProvider;

@Keep
public class AppConfig {


    private CloudLogLevel mLogLevel;
    private LogProvider mLogProvider;
    private AppEnv mAppEnv;

    private String mRegion;

    private boolean mIsHttps;

    /**
     * 请求业务标识
     */
    private String mRequestBizKey;

    /**
     * 域名以外的扩展请求头
     */
    private BizHeaderManager mBizHeaderManager;

    private NetConfig mNetConfig;

    /**
     * HttpClient配置
     */
    private OkHttpClientConfig mOkHttpClientConfig;

    /**
     * Retrofit配置
     */
    private RetrofitConfig mRetrofitConfig;



    public AppEnv getAppEnv() {
        return mAppEnv;
    }

    public BizHeaderManager getBizHeaderManager() {
        return mBizHeaderManager;
    }

    public CloudLogLevel getLogLevel() {
        return mLogLevel;
    }

    public LogProvider getLogProvider() {
        return mLogProvider;
    }

    public NetConfig getNetConfig() {
        return mNetConfig;
    }

    public OkHttpClientConfig getOkHttpClientConfig() {
        return mOkHttpClientConfig;
    }

    public String getRegion() {
        return mRegion;
    }

    public String getRequestBizKey() {
        return mRequestBizKey;
    }

    public RetrofitConfig getRetrofitConfig() {
        return mRetrofitConfig;
    }

    public boolean isHttps() {
        return mIsHttps;
    }

    /**
     * Seeds the Builder with this config's current values, including any changed through the
     * setters below. Building it yields a separate AppConfig, and a later setter call on either
     * object does not reach the other.
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * Unlike Builder.build, this setter applies no default, so passing null leaves the environment
     * null. NetClient.createLoggingInterceptor treats null as not RELEASE and logs at BODY level.
     */
    public void setAppEnv(AppEnv appEnv) {
        mAppEnv = appEnv;
    }


    public void setBizHeaderManager(BizHeaderManager bizHeaderManager) {
        mBizHeaderManager = bizHeaderManager;
    }

    public void setIsHttps(boolean isHttps) {
        mIsHttps = isHttps;
    }

    public void setLogLevel(CloudLogLevel logLevel) {
        mLogLevel = logLevel;
    }

    public void setLogProvider(LogProvider logProvider) {
        mLogProvider = logProvider;
    }

    public void setNetConfig(NetConfig netConfig) {
        mNetConfig = netConfig;
    }

    public void setOkHttpClientConfig(OkHttpClientConfig okHttpClientConfig) {
        mOkHttpClientConfig = okHttpClientConfig;
    }

    public void setRegion(String region) {
        mRegion = region;
    }

    public void setRequestBizKey(String requestBizKey) {
        mRequestBizKey = requestBizKey;
    }

    public void setRetrofitConfig(RetrofitConfig retrofitConfig) {
        mRetrofitConfig = retrofitConfig;
    }

    /**
     * Collects values through chained setters that each return this builder, with no validation
     * before build. One builder can be built more than once, and each build gives a new AppConfig.
     */
    @Keep
    public static class Builder {

        /**
         * 日志等级
         */
        private CloudLogLevel mLogLevel;

        /**
         * 日志打印提供者
         */
        private LogProvider mLogProvider;

        /**
         * App运行环境
         */
        private AppEnv mAppEnv;
        /**
         * 用户注册地区
         */
        private String mRegion;

        /**
         * Starts at true, so a built config uses HTTPS unless setIsHttps(false) is called.
         */
        private boolean mIsHttps = true;
        /**
         * 请求业务标识
         */
        private String mRequestBizKey;

        /**
         * 域名以外的扩展请求头
         */
        private BizHeaderManager mBizHeaderManager;

        private NetConfig mNetConfig;

        /**
         * HttpClient配置
         */
        private OkHttpClientConfig mOkHttpClientConfig;

        /**
         * Retrofit配置
         */
        private RetrofitConfig mRetrofitConfig;


        public Builder() {}

        /**
         * Fills in AppEnv.RELEASE when no environment was set, and writes it into the builder
         * itself, so later builds from this builder also get RELEASE. Every other field, null or
         * not, passes through unchanged. For example, new Builder().build() yields RELEASE, HTTPS
         * true, and null for the other eight fields.
         */
        public AppConfig build() {
            if (mAppEnv == null) {
                mAppEnv = AppEnv.RELEASE;
            }
            return new AppConfig(this);
        }

        public Builder setAppEnv(AppEnv appEnv) {
            mAppEnv = appEnv;
            return this;
        }


        public Builder setBizHeaderManager(BizHeaderManager bizHeaderManager) {
            mBizHeaderManager = bizHeaderManager;
            return this;
        }



        public Builder setIsHttps(boolean isHttps) {
            mIsHttps = isHttps;
            return this;
        }

        public Builder setLogLevel(CloudLogLevel logLevel) {
            mLogLevel = logLevel;
            return this;
        }

        public Builder setLogProvider(LogProvider logProvider) {
            mLogProvider = logProvider;
            return this;
        }

        public Builder setNetConfig(NetConfig netConfig) {
            mNetConfig = netConfig;
            return this;
        }

        public Builder setOkHttpClientConfig(OkHttpClientConfig okHttpClientConfig) {
            mOkHttpClientConfig = okHttpClientConfig;
            return this;
        }

        public Builder setRegion(String region) {
            mRegion = region;
            return this;
        }

        public Builder setRequestBizKey(String requestBizKey) {
            mRequestBizKey = requestBizKey;
            return this;
        }

        public Builder setRetrofitConfig(RetrofitConfig retrofitConfig) {
            mRetrofitConfig = retrofitConfig;
            return this;
        }


        /**
         * Copies all ten fields from config, and a null config throws NullPointerException on the
         * first read. A null environment in config stays null here until build replaces it with
         * RELEASE.
         */
        public Builder(AppConfig config) {
            this.mLogLevel = config.mLogLevel;
            this.mLogProvider = config.mLogProvider;
            this.mAppEnv = config.mAppEnv;
            this.mRegion = config.mRegion;
            this.mIsHttps = config.mIsHttps;
            this.mRequestBizKey = config.mRequestBizKey;

            this.mBizHeaderManager = config.mBizHeaderManager;
            this.mNetConfig = config.mNetConfig;
            this.mOkHttpClientConfig = config.mOkHttpClientConfig;
            this.mRetrofitConfig = config.mRetrofitConfig;
        }

    }

    /**
     * Reachable only from Builder.build. It mirrors the ten copies in Builder(AppConfig), and a
     * field missing from either list is lost when a config passes through newBuilder.
     */
    private AppConfig(Builder originBuilder) {
        this.mLogLevel = originBuilder.mLogLevel;
        this.mLogProvider = originBuilder.mLogProvider;
        this.mAppEnv = originBuilder.mAppEnv;
        this.mRegion = originBuilder.mRegion;
        this.mIsHttps = originBuilder.mIsHttps;
        this.mRequestBizKey = originBuilder.mRequestBizKey;

        this.mBizHeaderManager = originBuilder.mBizHeaderManager;
        this.mNetConfig = originBuilder.mNetConfig;
        this.mOkHttpClientConfig = originBuilder.mOkHttpClientConfig;
        this.mRetrofitConfig = originBuilder.mRetrofitConfig;
    }
}
