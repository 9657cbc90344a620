/*
 * A result callback whose newer defaults forward to deprecated ones: onFail reaches err(code, msg)
 * then err(code), and onSuccess reaches onOpenView.
 */
package com.platform.usercenter.member.mba;

public interface IResultCallback{
    @Deprecated
    default void onOpenView() {
    };
    @Deprecated
    default void err(int code) {
    };
    @Deprecated
    default void err(int code, String msg) {
        err(code);
    };

    default void onFail(int code,String msg) {
        err(code, msg);
    };

    default void onSuccess() {
        onOpenView();
    };

    default void onLoading(int status, String msg) {
    };
}
