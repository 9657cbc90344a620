package com.platform.usercenter.account.third.api;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.components.provider.ComponentException;
import com.platform.usercenter.basic.core.mvvm.Resource;

/** The carrier (traffic) login: a pre-token that the SIM's operator hands out over mobile data. */
public interface ITrafficProvider extends IProvider {

    /** The operator's answer, as JSON. */
    LiveData<Resource<String>> trafficLogin();

    /** Whether this build can log in through the operator at all: it holds a carrier's login provider. */
    default boolean hasTrafficLogin() {
        for (Class<? extends IProvider> carrier : java.util.Arrays.asList(ICtTrafficProvider.class, ICuTrafficProvider.class)) {
            try {
                HtClient.get().getComponentService().getProvider(carrier);
                return true;
            } catch (ComponentException e) {
                // no provider of this carrier
            }
        }
        return false;
    }
}
