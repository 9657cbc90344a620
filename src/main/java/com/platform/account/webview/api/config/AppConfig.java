/*
 * Holds the settings a host app supplies to the web view layer: context, business id, JS API
 * interceptor, region code, brand, WebView debug flag, open-sdk flag and web log callback.
 * Instances come only from the nested Builder, since the constructor is private. Builder.build()
 * rejects a null context, an empty business id or a null interceptor, then copies every builder
 * field across. After construction the public setters can change any field with no checks.
 */
package com.platform.account.webview.api.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.platform.account.webview.api.IJsApiInterceptor;
import com.platform.account.webview.api.IWebLogCallback;

/**
 * AppConfig
 *
 */
@Keep
public class AppConfig {
    /**
     * business id
     */
    private String mBusinessId;

    /**
     * 提供给 h5 调用的一些功能接口
     */
    private IJsApiInterceptor mJsApiInterceptor;

    /**
     * context
     */
    private Context mContext;

    /**
     * Open-sdk flag, false unless setIsOpenSdk(true) was called on the builder or on this object.
     */
    private boolean mIsOpenSdk;

    /**
     * 地区代码
     */
    private String mRegionCode;

    /**
     * 是否打开WEBVIEW调试
     */
    private boolean mEnableWebViewDebugging;

    /**
     * 品牌
     */
    private String mBrand;

    /**
     * web log 回调处理
     */
    private IWebLogCallback mWebLogCallback;

    /**
     * Copies each builder field one to one; reached only from Builder.build(), so the three
     * required fields have already passed their checks.
     */
    private AppConfig(Builder builder) {
        mContext = builder.mContext;
        mBusinessId = builder.mBusinessId;
        mJsApiInterceptor = builder.mJsApiInterceptor;
        mIsOpenSdk = builder.mIsOpenSdk;
        mRegionCode = builder.mRegionCode;
        mBrand = builder.mBrand;
        mEnableWebViewDebugging = builder.mEnableWebViewDebugging;
        mWebLogCallback = builder.mWebLogCallback;
    }

    /**
     * Returns the flag as stored; nothing in this class applies it to a WebView.
     */
    public boolean enableWebViewDebugging() {
        return mEnableWebViewDebugging;
    }

    public String getBrand() {
        return mBrand;
    }

    public String getBusinessId() {
        return mBusinessId;
    }

    public Context getContext() {
        return mContext;
    }

    public IJsApiInterceptor getJsApiInterceptor() {
        return mJsApiInterceptor;
    }

    public String getRegionCode() {
        return mRegionCode;
    }

    public IWebLogCallback getWebLogCallback() {
        return mWebLogCallback;
    }

    public boolean isOpenSdk() {
        return mIsOpenSdk;
    }

    public void setBrand(String brand) {
        mBrand = brand;
    }

    /**
     * Unlike Builder.build(), this setter accepts null or "" without complaint, so a built config
     * can later hold a business id that build() would have rejected.
     */
    public void setBusinessId(String businessId) {
        mBusinessId = businessId;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setEnableWebViewDebugging(boolean enableWebViewDebugging) {
        mEnableWebViewDebugging = enableWebViewDebugging;
    }

    public void setIsOpenSdk(boolean isOpenSdk) {
        mIsOpenSdk = isOpenSdk;
    }

    /**
     * Also unchecked: passing null here leaves a config without the interceptor that build()
     * requires.
     */
    public void setJsApiInterceptor(IJsApiInterceptor jsApiInterceptor) {
        mJsApiInterceptor = jsApiInterceptor;
    }

    public void setRegionCode(String regionCode) {
        mRegionCode = regionCode;
    }

    public void setWebLogCallback(IWebLogCallback webLogCallback) {
        mWebLogCallback = webLogCallback;
    }

    /**
     * builder for {@link AppConfig}
     */
    @Keep
    public static class Builder {
        /**
         * These mirror AppConfig's fields; any left unset stay null or false and are passed
         * through as such.
         */
        private Context mContext;
        private String mBusinessId;
        private IJsApiInterceptor mJsApiInterceptor;
        private boolean mIsOpenSdk;
        private String mRegionCode;
        private String mBrand;
        private boolean mEnableWebViewDebugging;
        private IWebLogCallback mWebLogCallback;

        /**
         * The context is only stored here and checked later in build(), so new Builder(null)
         * succeeds and the error appears only at build time.
         */
        public Builder(Context context) {
            mContext = context;
        }

        /**
         * build {@link AppConfig}
         *
         * @return AppConfig
         */
        public AppConfig build() {
            // The checks run in this order, so when several values are missing the exception names
            // the context first, then the business id, then the interceptor.
            if (mContext == null) {
                throw new IllegalArgumentException("context must not be null");
            }

            // TextUtils.isEmpty treats both null and "" as empty, but a whitespace-only id such as
            // " " passes.
            if (TextUtils.isEmpty(mBusinessId)) {
                throw new IllegalArgumentException("business id must not be null or empty");
            }

            if (mJsApiInterceptor == null) {
                throw new IllegalArgumentException("jsApiInterceptor must not be null");
            }

            // Region code, brand, web log callback and both flags are optional and may come out
            // null or false.
            return new AppConfig(this);
        }

        /**
         * set brand
         *
         * @param brand brand
         * @return Builder
         */
        public Builder setBrand(String brand) {
            // Each setter returns this so calls can be chained; a second call for the same field
            // overwrites the first value.
            mBrand = brand;
            return this;
        }

        /**
         * set business id
         *
         * @param businessId businessId
         * @return Builder
         */
        public Builder setBusinessId(String businessId) {
            mBusinessId = businessId;
            return this;
        }

        /**
         * set enable web view debugging
         *
         * @param enableWebViewDebugging enableWebViewDebugging
         * @return Builder
         */
        public Builder setEnableWebViewDebugging(boolean enableWebViewDebugging) {
            mEnableWebViewDebugging = enableWebViewDebugging;
            return this;
        }

        /**
         * set is open sdk
         *
         * @param isOpenSdk isOpenSdk
         * @return Builder
         */
        public Builder setIsOpenSdk(boolean isOpenSdk) {
            mIsOpenSdk = isOpenSdk;
            return this;
        }

        /**
         * set js api interceptor
         *
         * @param jsApiInterceptor jsApiInterceptor
         * @return Builder
         */
        public Builder setJsApiInterceptor(IJsApiInterceptor jsApiInterceptor) {
            mJsApiInterceptor = jsApiInterceptor;
            return this;
        }

        /**
         * set region code
         *
         * @param regionCode regionCode
         * @return Builder
         */
        public Builder setRegionCode(String regionCode) {
            mRegionCode = regionCode;
            return this;
        }

        /**
         * set web log callback
         *
         * @param webLogCallback webLogCallback
         * @return Builder
         */
        public Builder setWebLogCallback(IWebLogCallback webLogCallback) {
            mWebLogCallback = webLogCallback;
            return this;
        }
    }
}
