package com.platform.account.webview.logreport.upload;

import androidx.annotation.Keep;

/** The log server's answer to an upload. */
@Keep
public interface ILogUploadResponseCallback {
    void onSuccess(String msg);

    /** The server refuses more logs (over its limit). */
    void onExceedError(int code, String msg);

    void onError(int code, String msg);
}
