/*
 * Empty service type extending IProvider, with no methods declared.
 */
package com.torlevex.usercenter.api.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IVipProvider extends IProvider {
}
