package com.platform.usercenter.network.header;

import com.platform.usercenter.tools.os.UCRuntimeEnvironment;

/**
 * The business values the header helpers put in a request: the default ones of the usercenter.
 */
public class UCDefaultBizHeader {

    public String getBusinessSystem() {
        return UCRuntimeEnvironment.getXBusinessSystem();
    }

    public boolean isExp() {
        return UCRuntimeEnvironment.sIsExp;
    }
}
