package com.platform.account.webview.logreport.upload;

import androidx.annotation.Keep;

import java.util.List;

/** Sends chains (each as JSON) to the app's log server and answers through the callback. */
@Keep
public interface ILogReportUploader {
    void upload(List<String> logs, ILogUploadResponseCallback callback);
}
