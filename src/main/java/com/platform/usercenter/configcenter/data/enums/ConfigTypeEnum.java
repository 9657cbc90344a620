package com.platform.usercenter.configcenter.data.enums;

/** The kinds of configuration the account server keeps for the config center, by the code it knows them by. */
public enum ConfigTypeEnum {
    MAP("map"),
    STRING("string"),
    FILE("file");

    public final String code;

    ConfigTypeEnum(String code) {
        this.code = code;
    }
}
