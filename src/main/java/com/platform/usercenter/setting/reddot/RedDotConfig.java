package com.platform.usercenter.setting.reddot;

/**
 * The settings' entries that may show a red dot, by the ids of the server's red-dot tree
 * (RedDotApi); RedDotUtils gives each one a bit in this order (a String[] is a group of them).
 */
public final class RedDotConfig {

    public static final Object[] CONFIG_LIST = {"user_info", new String[]{"security_center", "login_security"}};

    private RedDotConfig() {
    }
}
