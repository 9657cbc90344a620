package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** A biometric bind stored on the device: the account, the key's vector and what it encrypted. */
@Keep
public class BindBiometric {
    public String ssoid;
    public byte[] initializationVector;
    public String encryptData;
    public String bindType;
    public long bindTime;

    public BindBiometric() {
    }

    public BindBiometric(String ssoid, byte[] initializationVector, String encryptData, String bindType, long bindTime) {
        this.ssoid = ssoid;
        this.initializationVector = initializationVector;
        this.encryptData = encryptData;
        this.bindType = bindType;
        this.bindTime = bindTime;
    }

    public String getSsoid() {
        return ssoid;
    }
}
