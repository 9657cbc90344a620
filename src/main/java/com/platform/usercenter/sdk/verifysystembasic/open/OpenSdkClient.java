/*
 * Process-wide holder for one OpenSdkConfig, with the instance created through the nested holder
 * class on first get(). Until init supplies a config, the getters fall back to an empty brand,
 * region "CN" and false flags. init may be called again to replace the config.
 */
package com.platform.usercenter.sdk.verifysystembasic.open;

public final class OpenSdkClient {

    private OpenSdkConfig mOpenSdkConfig;

    private OpenSdkClient() {
    }

    public static OpenSdkClient get() {
        return SingletonHolder.INSTANCE;
    }

    public String getCurBrand() {
        // Before init the brand is empty, unlike the builder's own default brand.
        return mOpenSdkConfig != null ? mOpenSdkConfig.getCurBrand() : "";
    }

    public String getCurRegion() {
        return mOpenSdkConfig != null ? mOpenSdkConfig.getCurRegion() : "CN";
    }

    /**
     * 获取Sdk配置
     */
    public OpenSdkConfig getOpenSdkConfig() {
        return mOpenSdkConfig;
    }

    public synchronized void init(OpenSdkConfig openSdkConfig) {
        mOpenSdkConfig = openSdkConfig;
    }

    public boolean isExp(){
        return mOpenSdkConfig !=null && mOpenSdkConfig.isExp();
    }

    public boolean isOpen(){
        return mOpenSdkConfig != null && mOpenSdkConfig.isOpen();
    }

    public static class SingletonHolder {
        private static OpenSdkClient INSTANCE = new OpenSdkClient();

        private SingletonHolder() {
        }
    }
}
