package com.platform.usercenter.basic.core.mvvm.protocol;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.CoreResponse;

/** A request that needs no token: it makes one call, whose envelope {@code BaseNetworkBound} reads. */
public abstract class BaseProtocolNoTokenHandle<T> {

    public abstract LiveData<CoreResponse<T>> createCall();
}
