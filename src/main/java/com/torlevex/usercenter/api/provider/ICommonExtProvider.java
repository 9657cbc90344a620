/*
 * Service contract whose implementers must supply refreshWhiteList, getClientId and getRegisterID;
 * the other three methods default to false or to empty strings.
 */
package com.torlevex.usercenter.api.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ICommonExtProvider extends IProvider {

    void refreshWhiteList();

    default boolean isWhiteListEnabled() {
        return false;
    }

    default String instantVerson() {
        return "";
    }

    default String getWifiSsid() {
        return "";
    }

    String getClientId();
    String getRegisterID();
}
