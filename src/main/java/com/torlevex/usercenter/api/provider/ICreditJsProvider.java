/*
 * Empty service type extending IProvider; it declares no methods.
 */
package com.torlevex.usercenter.api.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ICreditJsProvider extends IProvider {
}
