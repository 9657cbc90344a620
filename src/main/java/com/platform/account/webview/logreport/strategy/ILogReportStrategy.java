package com.platform.account.webview.logreport.strategy;

import androidx.annotation.Keep;

import com.platform.account.webview.logreport.bean.Chain;

/** Decides when a closed chain is uploaded; set in LogReportConfig instead of an uploader. */
@Keep
public interface ILogReportStrategy {
    void report(Chain chain, boolean exceedError);
}
