package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** A frozen account's answer (code 3018): the page that explains it and its text. */
@Keep
public class FreezeErrorData {
    public String linkUrl;
    public String content;

    public FreezeErrorData(String linkUrl, String content) {
        this.linkUrl = linkUrl;
        this.content = content;
    }
}
