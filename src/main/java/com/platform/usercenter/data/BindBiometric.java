package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** A biometric (or device-credential) login bound to an account on this device, and when it was bound or last used. */
@Keep
public class BindBiometric {
    public String ssoid;
    public String bindType;
    public long bindTime;
}
