package com.platform.usercenter.basic.core.mvvm;

/** The state of a {@link Resource}. */
public enum Status {
    SUCCESS, ERROR, LOADING, CANCEL, START
}
