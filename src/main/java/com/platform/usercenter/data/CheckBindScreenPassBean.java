package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** Whether a business needs the screen pass bound: the process token of the binding and the pass key. */
@Keep
public class CheckBindScreenPassBean {
    private String processToken;
    private String passkey;

    public String getProcessToken() {
        return processToken;
    }

    public String getPasskey() {
        return passkey;
    }
}
