package com.platform.usercenter.ac.components.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Finds the usercenter's components (ARouter providers) by the interface they implement. */
public interface IComponentService {
    /** The component of that type; throws ComponentException when none is registered. */
    <T extends IProvider> T getProvider(Class<T> type);
}
