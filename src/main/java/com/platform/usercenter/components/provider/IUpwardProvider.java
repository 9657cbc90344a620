package com.platform.usercenter.components.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The one-key (upgrade) login that a hosting app may offer the account screens. */
public interface IUpwardProvider extends IProvider {
}
