package com.platform.usercenter.data;

import androidx.annotation.Keep;

import java.util.Map;

/** A login result in the form that some login calls answer; LocalUserDataSource.parseData makes a UserInfo of it. */
@Keep
public class LoginResult {
    public String ssoid;
    public String primaryToken;
    public String refreshTicket;
    public String userName;
    public String accountName;
    public String loginUsername;
    public String country;
    public String avatarUrl;
    public String deviceId;
    public String userFullName;
    public String firstName;
    public String lastName;
    public boolean isNeedBind;
    public boolean isNameModified;
    public Map<String, String> secondaryTokenMap;
}
