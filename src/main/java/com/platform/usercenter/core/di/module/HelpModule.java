/*
 * Builds a new ProtocolHelper on each provideProtocolHelper call, holding no state.
 */
package com.platform.usercenter.core.di.module;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;

public class HelpModule {

    public ProtocolHelper provideProtocolHelper() {
        return new ProtocolHelper();
    }
}
