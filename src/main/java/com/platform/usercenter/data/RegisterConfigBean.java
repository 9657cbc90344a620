package com.platform.usercenter.data;

import androidx.annotation.Keep;

import com.platform.usercenter.ac.utils.JsonUtils;

import java.util.List;

/** The register configuration: the register types offered and the password rules. */
@Keep
public class RegisterConfigBean {
    public List<String> registerTypes;
    public int passwordMinLength;
    public int passwordMaxLength;

    /** The configuration that json holds, or null. */
    public static RegisterConfigBean fromGson(String json) {
        return JsonUtils.stringToClass(json, RegisterConfigBean.class);
    }
}
