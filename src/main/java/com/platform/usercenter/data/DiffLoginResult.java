package com.platform.usercenter.data;

import androidx.annotation.Keep;

import java.util.Map;

/** A refreshed login (RefreshTokenApi.refreshToken): the account's new tokens and its secondary tokens by package. */
@Keep
public class DiffLoginResult {
    public String ssoid;
    public String primaryToken;
    public String refreshTicket;
    public String deviceId;
    public String accountName;
    public String userName;
    public Boolean isNeedBind;
    public Boolean isNameModified;
    public String avatarUrl;
    public Map<String, String> secondaryTokenMap;
}
