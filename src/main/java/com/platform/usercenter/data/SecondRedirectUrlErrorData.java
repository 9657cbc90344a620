package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** The error payload of a login that needs a further step: where to go, its process token, or a freeze link. */
@Keep
public class SecondRedirectUrlErrorData {
    public String redirectUrl;
    public String loginProcessToken;
    public String linkUrl;
    public String content;
    public String captchaHtml;
}
