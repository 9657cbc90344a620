/*
 * Stand-in for com.heytap.usercenter.accountsdk.http.AccountNameTask (a vendor account SDK package
 * that no registry serves): only its callback type, written from its callers (the UWS token and
 * account services of the verify system).
 */
package com.heytap.usercenter.accountsdk.http;

public class AccountNameTask {

    public interface onReqAccountCallback<T> {
        void onReqStart();

        void onReqLoading();

        void onReqFinish(T result);
    }
}
