package com.platform.usercenter.bizuws.interceptor;

/**
 * Where the business web pages' log lines go.
 */
public abstract class BizUwsLogInterceptor {

    public abstract void printLog(String message);
}
