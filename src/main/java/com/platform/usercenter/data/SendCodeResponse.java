package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** The answer to sending a code of a third-party login or register process. */
@Keep
public class SendCodeResponse {

    @Keep
    public static class Data {
    }
}
