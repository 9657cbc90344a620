package com.platform.usercenter.tools.env;

/** The server environment the usercenter runs against: 0 is the release environment. */
public final class EnvConstantManager {
    private static final EnvConstantManager INSTANCE = new EnvConstantManager();
    private int mEnv = 0;

    private EnvConstantManager() {
    }

    public static EnvConstantManager getInstance() {
        return INSTANCE;
    }

    public int ENV() {
        return mEnv;
    }
}
