/*
 * Empty service type extending IProvider, adding no methods of its own.
 */
package com.torlevex.usercenter.api;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IOpenProvider extends IProvider {

}
