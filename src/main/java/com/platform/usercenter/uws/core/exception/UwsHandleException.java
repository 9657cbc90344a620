package com.platform.usercenter.uws.core.exception;

/** A usercenter web service that could not answer. */
public class UwsHandleException extends Exception {

    public UwsHandleException(String message) {
        super(message);
    }
}
