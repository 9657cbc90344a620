/*
 * Process-wide holder for one VerifySdkConfig, created on first get(). Unlike OpenSdkClient it
 * offers no fallbacks, so getVerifySdkConfig returns null until init has been called, and callers
 * have to handle that.
 */
package com.platform.usercenter.sdk.verifysystembasic.open;

public final class VerifySdkClient {

    private VerifySdkConfig mVerifySdkConfig;

    private VerifySdkClient() {
    }

    public static VerifySdkClient get() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取Sdk配置
     */
    public VerifySdkConfig getVerifySdkConfig() {
        return mVerifySdkConfig;
    }

    public synchronized void init(VerifySdkConfig verifySdkConfig) {
        mVerifySdkConfig = verifySdkConfig;
    }

    public static class SingletonHolder {
        private static VerifySdkClient INSTANCE = new VerifySdkClient();

        private SingletonHolder() {
        }
    }
}
