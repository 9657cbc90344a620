package com.platform.usercenter.basic.core.mvvm;

/** The state of a request that a {@link Resource} reports. */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING,
    CANCELED
}
